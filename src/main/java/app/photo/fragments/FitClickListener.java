package app.photo.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.InterstitialAds;

/**
 * Two FitFragment buttons share this listener. classId 0 picks the plain color option, and any
 * other value picks the ad branch.
 */
public final class FitClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FitFragment f$0;

    public /* synthetic */ FitClickListener(FitFragment fitFragment, int classId) {
        this.$r8$classId = classId;
        this.f$0 = fitFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                int i = FitFragment.DEFAULT_POSITION;
                FitFragment fitFragment = this.f$0;
                jb.h_2.e(fitFragment, "this$0");
                fitFragment.selectedOption = "r1";
                fitFragment.getViewBinding().controls.setVisibility(8);
                fitFragment.getViewBinding().slider.setVisibility(0);
                // plainColor is stored as well as applied, because option r3 in the slider
                // listener reads this field.
                fitFragment.plainColor = "#242550";
                fitFragment.selectPlainColor("#242550");
                return;
            default:
                FitFragment fitFragment2 = this.f$0;
                int i2 = FitFragment.DEFAULT_POSITION;
                jb.h_2.e(fitFragment2, "this$0");
                FragmentActivity activity = fitFragment2.getActivity();
                if (activity != null) {
                    FirebaseAnalytics analytics = b8.a_2.a;
                    // Double-checked under the lock on b8.a_2.b, so racing threads create only one
                    // analytics instance.
                    if (b8.a_2.a == null) {
                        synchronized (b8.a_2.b) {
                            if (b8.a_2.a == null) {
                                v7.e_2 firebaseApp = v7.e_2.b();
                                firebaseApp.a();
                                b8.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                            }
                        }
                    }
                    FirebaseAnalytics analytics2 = b8.a_2.a;
                    Bundle bundle = androidx.activity.f_2.c(analytics2, "screen_name", "");
                    // The event is logged before the ad is requested. With no activity, neither
                    // happens.
                    analytics2.a.zza("Interstitial_FitF", bundle);
                    InterstitialAds.showInterstitialAd(activity, activity, new FitFragment.ToggleCallback(fitFragment2));
                    return;
                }
                return;
        }
    }
}
