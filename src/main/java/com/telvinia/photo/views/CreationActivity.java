/*
 * Shows the app's saved creations, using the layout inflated by BindingInflater. On creation it
 * starts a main-thread coroutine that loads a native ad, logs a screen event and then launches
 * CreationGalleryLoadJob on the IO scope. The shared FirebaseAnalytics instance in AnalyticsHolder
 * is created lazily on first use, from either the startup job or the back-press handler. Back
 * press logs an event and shows an interstitial, and the activity finishes through
 * FinishOnBackPressed. queryImages lists stored images whose path contains the app name.
 */
package com.telvinia.photo.views;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.AnalyticsParams;

import app.actions.BaseBindingActivity;
import app.actions.CreationGalleryLoadJob;

import ads.AdConfig;
import ads.InterstitialAds;
import ads.NativeAds;

import app.analytics.AnalyticsHolder;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import com.telvinia.photo.editor.beauty.databinding.ActivityCreationBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.functions.Function2;

import app.photo.listeners.FragmentClickListener;

import app.ui.overlays.AlbumItem;

import kotlin.ResultKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CreationActivity extends BaseBindingActivity<ActivityCreationBinding> {
    /**
     * Assigned 0 in the static block and never changed in this class.
     */
    public static final int EMPTY_COUNT;

    static {
        EMPTY_COUNT = 0;
    }

    public CreationActivity() {
        // Supplies the inflater the base class uses to build the binding that getBinding() later
        // returns.
        super(BindingInflater.INSTANCE);
    }

    // Lists the stored images whose path contains the app name, newest first
    public static final ArrayList queryImages(CreationActivity activity, CreationActivity context) {
        ArrayList mediaList = new ArrayList();
        Cursor cursor = null;
        ContentResolver contentResolver;

        // With a null context or resolver the cursor stays null, and an empty list is returned.
        if (context != null && (contentResolver = context.getContentResolver()) != null) {
            // Asks for bucket_id and _data with no selection arguments, sorted by date_added
            // ascending.
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"bucket_id", "_data"}, "", (String[]) null, "date_added");
        }

        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            while (cursor.moveToNext()) {
                String imagePath = cursor.getString(columnIndex);
                // Rows with an empty or null path are skipped.
                if (!Intrinsics.areEqual(imagePath, "") && imagePath != null) {
                    String appName = activity.getString(com.telvinia.photo.editor.beauty.R.string.app_name);
                    // Case-sensitive substring test (ignoreCase is false), so only paths
                    // containing the exact app name string, such as a folder named after the app,
                    // are kept.
                    if (StringsKt.contains(imagePath, appName, false)) {
                        File file = new File(imagePath);
                        Uri fileUri = Uri.fromFile(file);
                        // File.lastModified() returns 0 for a file that no longer exists, so such
                        // an entry shows the epoch date.
                        String text = new Date(file.lastModified()).toString();
                        mediaList.add(new AlbumItem(imagePath, String.valueOf(fileUri), text));
                    }
                }
            }
            // Rows come oldest first, so reversing them puts the newest first.
            Collections.reverse(mediaList);

            cursor.close();
        }

        return mediaList;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Body of the coroutine launched on the MAIN scope at the end of onCreate; it touches
        // views, so it runs there.
        @DebugMetadata(c = "com.telvinia.photo.views.CreationActivity$onCreate$1", f = "CreationActivity.kt", l = {}, m = "invokeSuspend")
        final class StartupJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public StartupJob(Continuation<? super StartupJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                // Builds a fresh job for the given completion and runs it at once with Unit as the
                // input.
                return ((StartupJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new StartupJob((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt.throwOnFailure($result);
                BaseBindingActivity activity = CreationActivity.this;
                FrameLayout nativeAd = ((ActivityCreationBinding) activity.getBinding()).NativeAd;
                // Loads a native ad into the binding's NativeAd container.
                NativeAds.loadNativeAd(activity, activity, nativeAd, false);

                // Lazily creates the shared analytics instance
                // The outer check skips the lock once the instance exists. The inner check stops
                // two threads from both creating one.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            app.getName();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                Bundle params = AnalyticsParams.of(analytics, "screen_name", "");
                // The screen event is logged once per startup job, after the analytics instance is
                // known to exist.
                analytics.logEvent("Creation_Screen", params);

                CreationActivity creationActivity = CreationActivity.this;
                // Loading the gallery list is started on the IO scope only after the ad request
                // and analytics logging.
                AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.IO), null, new CreationGalleryLoadJob(creationActivity, null), 3);
                return Unit.INSTANCE;
            }
        }

        // Starts the startup job; onCreate returns without waiting for it.
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.MAIN), null, new StartupJob(null), 3);
        ((ActivityCreationBinding) this.getBinding()).crossBtn.setOnClickListener(new FragmentClickListener(this, 15));

        // The callback is enabled from the start and tied to this activity's lifecycle, so it
        // replaces the default back behaviour while the activity is alive.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Same double-checked creation as in the startup job, because the user may press
                // back before that job has run.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            app.getName();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                Bundle params = AnalyticsParams.of(analytics, "screen_name", "");
                // The event is logged before the ad is requested, whatever the ad outcome.
                analytics.logEvent("Interstitial_CA", params);

                CreationActivity activity = CreationActivity.this;
                // The activity is not finished here; FinishOnBackPressed finishes it once
                // showInterstitialAd invokes that callback.
                InterstitialAds.showInterstitialAd(activity, activity, new FinishOnBackPressed(activity));
            }
        });
    }
}
