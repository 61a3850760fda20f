/*
 * Coroutine body run from the splash screen that starts Firebase and the Mobile Ads SDK, then
 * fetches remote config. After both are initialized, it sets a five-second minimum fetch interval,
 * calls fetchAndActivate and registers a SplashConfigCallback as the success listener. The splash
 * flow continues from that callback only when the fetch task succeeds, since no failure listener
 * is attached here. create and invoke build a fresh instance bound to the same SplashActivity and
 * run invokeSuspend with Unit.
 */
package app.actions;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.telvinia.photo.views.SplashActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.coroutines.Continuation;
import ads.InitListener;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c = "com.telvinia.photo.views.SplashActivity$initSdks$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class InitSdksTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    public InitSdksTask(SplashActivity splashActivity, Continuation<? super InitSdksTask> continuation) {
        super(2, (Continuation) continuation);
        activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitSdksTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitSdksTask(activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result passed in before any SDK call is made.
        ResultKt.throwOnFailure(obj);
        SplashActivity splashActivity = activity;
        // Every step runs inside one try, so a failure stops the remaining steps and goes to
        // ResultKt.createFailure; invokeSuspend still returns Unit.
        try {
            FirebaseApp.initializeApp(splashActivity);
            // InitListener receives the ads initialization callback; the code below carries on
            // without waiting for it.
            MobileAds.initialize(splashActivity, new InitListener());
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // The fetch interval must be set before the settings are built from the builder.
            settingsBuilder.setMinimumFetchIntervalInSeconds(5);
            FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            // The settings task is not awaited, so fetchAndActivate() is not ordered after it here.
            Task<Void> settingsTask = remoteConfig.setConfigSettingsAsync(settings);
            // The Boolean result reaches the callback, but the callback reads the fetched values
            // from the FirebaseRemoteConfig singleton instead.
            Task<Boolean> fetchTask = remoteConfig.fetchAndActivate();
            SplashConfigCallback splashConfigCallback = new SplashConfigCallback(splashActivity);
            // A method reference adapts the Function1 callback to OnSuccessListener; if the fetch
            // fails, no listener runs and nothing here advances the splash.
            fetchTask.addOnSuccessListener(splashConfigCallback::invoke);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
