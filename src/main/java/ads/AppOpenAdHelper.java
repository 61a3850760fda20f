/*
 * Sends the user on from the app-open ad flow and keeps the loaded ad in a shared static field.
 * launchNextScreen picks the language screen or the dashboard from a saved flag, starts that
 * screen and finishes the calling activity.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telvinia.photo.views.DashBoardActivity;
import com.telvinia.photo.views.LanguageActivity;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdHelper {
    public static AppOpenAd appOpenAd;

    public static final void launchNextScreen(Activity activity) {
        // This check sits outside the try, so a null activity throws here instead of being
        // swallowed below.
        Intrinsics.checkNotNullParameter(activity, "context");
        try {
            // The language screen is shown only on the first launch
            if(!activity.getSharedPreferences("App_Preferences", 0).getBoolean("firstTime", false)) {
                Intent intent = new Intent(activity, LanguageActivity.class);
                intent.putExtra("value", "firstTime");
                // Once firstTime is true, every later call takes the dashboard branch. apply()
                // updates the in-memory preferences at once and writes to disk in the background.
                SharedPreferences.Editor editor = activity.getSharedPreferences("App_Preferences", 0).edit();
                editor.putBoolean("firstTime", true);
                editor.apply();
                activity.startActivity(intent);
            }
            else {
                activity.startActivity(new Intent(activity, DashBoardActivity.class));
            }
            activity.finish();
        }
        catch(Throwable throwable) {
            // Any throwable from the preferences or startActivity is wrapped and dropped, so the
            // method returns normally and finish may not have run.
            ResultKt.createFailure(throwable);
        }
    }
}
