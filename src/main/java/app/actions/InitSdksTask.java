package app.actions;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.telvinia.photo.views.SplashActivity;

import coroutines.d_2;
import ads.InitListener;
import cb.e_2;
import cb.h_2;
import f.a_2;
import ib.p_2;
import k9.i_2;
import p3.j_2;
import sb.z_2;
import xa.g_2;

@e_2(c = "com.telvinia.photo.views.SplashActivity$initSdks$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class InitSdksTask extends h_2 implements p_2 {
    public final SplashActivity activity;
    public InitSdksTask(SplashActivity splashActivity, d_2<? super InitSdksTask> continuation) {
        super(2, (d_2) continuation);
        activity = splashActivity;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((InitSdksTask) (Object) o((z_2) obj, (d_2) obj2)).q(g_2.a);
    }

    @Override
    public final d_2<g_2> o(Object obj, d_2<?> continuation) {
        return (d_2<g_2>) (d_2) new InitSdksTask(activity, (d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        a_2.u(obj);
        SplashActivity splashActivity = activity;
        // Every step runs inside one try, so a failure stops the remaining steps and goes to
        // a_2.m; q still returns g_2.a.
        try {
            v7.e_2.e(splashActivity);
            MobileAds.initialize(splashActivity, new InitListener());
            k9.d_2 instance = a6.i_2.s();
            i_2.a_2 settingsBuilder = new i_2.a_2();
            // The builder's b must be set before i_2 is constructed from it.
            settingsBuilder.b = 5;
            g_2 unit = g_2.a;
            i_2 settings = new i_2(settingsBuilder);
            j_2 callable = new j_2(1, instance, settings);
            // Tasks.call schedules the callable on instance.b and returns a Task that is not
            // awaited, so instance.a() is not ordered after it here.
            Tasks.call(instance.b, callable);
            Task continueWithTask = instance.a();
            SplashConfigCallback splashConfigCallback = new SplashConfigCallback(splashActivity);
            // Only success is listened for; a failed task never reaches SplashConfigCallback.
            continueWithTask.addOnSuccessListener(new ma.a_2(1, splashConfigCallback));
        } catch (Throwable th) {
            a_2.m(th);
        }
        return g_2.a;
    }
}
