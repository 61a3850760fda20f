/*
 * Runs the settings screen: onCreate logs a Setting_Screen analytics event, sets the logo, starts
 * LoadAdCoroutine on an IO scope to fill the banner container, shows the current language and
 * attaches click listeners to the language, close, leave, share, policy and terms views.
 * backPressCallback replaces plain back navigation by opening DashBoardActivity and finishing this
 * one. ShareAppCoroutine sends a plain-text recommendation through a chooser, and
 * OpenStoreCoroutine opens the app's store listing with a web fallback. onDestroy asks the runtime
 * for finalization and garbage collection.
 */
package com.telvinia.photo.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.AnalyticsParams;
import androidx.viewbinding.ViewBindings;

import actions.ClickRelay;

import app.analytics.AnalyticsHolder;

import app.actions.BaseBindingActivity;
import app.actions.SettingClickListener;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.databinding.ActivitySettingBinding;
import com.telvinia.photo.editor.beauty.databinding.LayoutLoadingBinding;

import app.photo.fragments.ClickHandler;

import ads.Banner;
import ads.AdConfig;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.listeners.ClickDispatcher;

import app.ui.clicks.ClickRouter;

public final class SettingActivity extends BaseBindingActivity<ActivitySettingBinding> {
    public static final int $stable = 0;
    /**
     * Enabled from creation; onCreate registers it with the activity as lifecycle owner, so it
     * only intercepts back presses while the activity is started.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            SettingActivity activity = SettingActivity.this;
            // The dashboard is started before finish, which then removes this screen from the back
            // stack.
            activity.startActivity(new Intent(activity, DashBoardActivity.class));
            activity.finish();
        }
    };

    public SettingActivity() {
        // The base class receives the SettingBindingInflater singleton as its way to build the
        // binding.
        super(SettingBindingInflater.INSTANCE);
    }

    // Inflates activity_setting and binds its required child views.
    public static final class SettingBindingInflater extends FunctionReferenceImpl implements Function1 {
        public static final SettingBindingInflater INSTANCE = new SettingBindingInflater();

        public SettingBindingInflater() {
            // Describes ActivitySettingBinding.inflate(LayoutInflater) as a one-argument function
            // reference; invoke below does the inflation and the lookups.
            super(1, ActivitySettingBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;)Lcom/telvinia/photo/editor/beauty/databinding/ActivitySettingBinding;",
                    0);
        }

        @Override
        public final Object invoke(Object p0) {
            LayoutInflater inflater = (LayoutInflater) p0;
            View view = inflater.inflate(com.telvinia.photo.editor.beauty.R.layout.activity_setting, null, false);
            // id is set before each lookup, so the exception names the first view not found; for
            // example, if ImageView through languageIcon exist but languageTV does not, the
            // message names languageTV.
            int id = com.telvinia.photo.editor.beauty.R.id.ImageView;
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.ImageView);
            if (imageView != null) {
                id = com.telvinia.photo.editor.beauty.R.id.LeaveTV;
                TextView leaveTV = (TextView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.LeaveTV);
                if (leaveTV != null) {
                    id = com.telvinia.photo.editor.beauty.R.id.adView;
                    FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.adView);
                    if (adView != null) {
                        id = com.telvinia.photo.editor.beauty.R.id.crossBtn;
                        CustomImageView crossBtn = (CustomImageView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.crossBtn);
                        if (crossBtn != null) {
                            id = com.telvinia.photo.editor.beauty.R.id.forwardBtn;
                            // forwardBtn, languageIcon and textview must exist but are not passed
                            // to the binding.
                            if ((CustomImageView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.forwardBtn) != null) {
                                id = com.telvinia.photo.editor.beauty.R.id.languageIcon;
                                if ((CustomImageView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.languageIcon) != null) {
                                    id = com.telvinia.photo.editor.beauty.R.id.languageTV;
                                    TextView languageTV = (TextView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.languageTV);
                                    if (languageTV != null) {
                                        // The root is cast to LinearLayout; another root type
                                        // throws ClassCastException instead of the missing-view
                                        // message.
                                        LinearLayout root = (LinearLayout) view;
                                        id = com.telvinia.photo.editor.beauty.R.id.loading;
                                        View loadingView = ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.loading);
                                        if (loadingView != null) {
                                            // The loading child is an included layout, so it is
                                            // wrapped in its own LayoutLoadingBinding;
                                            // LoadAdCoroutine later reads its loadingRoot.
                                            LayoutLoadingBinding loading = LayoutLoadingBinding.bind(loadingView);
                                            id = com.telvinia.photo.editor.beauty.R.id.policyTV;
                                            TextView policyTV = (TextView) ViewBindings.findChildViewById(view,
                                                    com.telvinia.photo.editor.beauty.R.id.policyTV);
                                            if (policyTV != null) {
                                                id = com.telvinia.photo.editor.beauty.R.id.shareTV;
                                                TextView shareTV = (TextView) ViewBindings.findChildViewById(view,
                                                        com.telvinia.photo.editor.beauty.R.id.shareTV);
                                                if (shareTV != null) {
                                                    id = com.telvinia.photo.editor.beauty.R.id.termsTV;
                                                    TextView termsTV = (TextView) ViewBindings.findChildViewById(view,
                                                            com.telvinia.photo.editor.beauty.R.id.termsTV);
                                                    if (termsTV != null) {
                                                        id = com.telvinia.photo.editor.beauty.R.id.textview;
                                                        if ((TextView) ViewBindings.findChildViewById(view,
                                                                com.telvinia.photo.editor.beauty.R.id.textview) != null) {
                                                            return new ActivitySettingBinding(root, imageView, leaveTV, adView, crossBtn,
                                                                    languageTV, loading, policyTV, shareTV, termsTV);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            // Throws a NullPointerException carrying the full resource name of the first missing
            // view.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().getRoot().clearFocus();
        // Same double-checked lazy setup of the shared analytics instance as in PreviewActivity:
        // the lock is taken only while it is still null, and the inner test stops a second
        // creation.
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                }
            }
        }
        FirebaseAnalytics tracker = AnalyticsHolder.analytics;
        Bundle params = AnalyticsParams.of(tracker, "screen_name", "");
        tracker.logEvent("Setting_Screen", params);
        getBinding().ImageView.setImageResource(com.telvinia.photo.editor.beauty.R.drawable.ic_splash_logo);
        // The banner load runs in a new IO-dispatcher scope; the rest of onCreate continues
        // without waiting for it.
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new LoadAdCoroutine(null), 3);
        getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
        TextView languageView;
        String language;
        // An unset value defaults to "en". Both an unset value and a
        // stored "en" show the device's language name. Any other stored value is shown as stored.
        // For example, a stored "French" shows "French", while "en" on a German-locale device
        // shows "Deutsch".
        if (!Intrinsics.areEqual(String.valueOf(getSharedPreferences("App_Preferences", MODE_PRIVATE).getString("App_Language_By_Name", "en")),
                "en")) {
            languageView = getBinding().languageTV;
            // The preference is read again with the same key and default, so the text shown is the
            // value just compared against "en".
            language = String.valueOf(getSharedPreferences("App_Preferences", MODE_PRIVATE).getString("App_Language_By_Name", "en"));
        } else {
            languageView = getBinding().languageTV;
            // getDisplayLanguage gives the language's name in the default locale's own language.
            language = Locale.getDefault().getDisplayLanguage();
        }
        languageView.setText(language);
        // Each view gets a listener object built with this activity and a numeric code; the
        // language and terms views share the SettingClickListener class with codes 0 and 1.
        getBinding().languageTV.setOnClickListener(new SettingClickListener(this, 0));
        getBinding().crossBtn.setOnClickListener(new ClickRouter(this, 13));
        getBinding().LeaveTV.setOnClickListener(new ClickRelay(this, 16));
        getBinding().shareTV.setOnClickListener(new ClickDispatcher(this, 16));
        getBinding().policyTV.setOnClickListener(new ClickHandler(this, 15));
        getBinding().termsTV.setOnClickListener(new SettingClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Requests finalization and then collection twice, through Runtime and System; these
            // are hints the VM may ignore, and any Exception or OutOfMemoryError they raise is
            // swallowed so destroy completes.
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception | OutOfMemoryError ignored) {
        }
    }

    // Loads the banner ad into the ad container.
    @DebugMetadata(c = "com.telvinia.photo.views.SettingActivity$onCreate$1", f = "SettingActivity.kt", l = {}, m = "invokeSuspend")
    final class LoadAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        LoadAdCoroutine(Continuation<? super LoadAdCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            // Builds a fresh instance through create and runs its body at once; with no suspension
            // points, one invokeSuspend call finishes it and returns Unit.
            return ((LoadAdCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new LoadAdCoroutine((Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // The binding is read through the base-class type, hence the casts back to
            // ActivitySettingBinding below.
            BaseBindingActivity activity = SettingActivity.this;
            try {
                FrameLayout adView = ((ActivitySettingBinding) activity.getBinding()).adView;
                LinearLayout loading = ((ActivitySettingBinding) activity.getBinding()).loading.loadingRoot;
                // The banner helper gets the ad container and the included loading layout's root
                // together with the activity.
                Banner.loadBanner(activity, adView, activity, loading);
            } catch (Throwable e) {
                // Any error from the binding or the banner helper is wrapped here and the body
                // still returns Unit.
                ResultKt.createFailure(e);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds and sends a plain-text share recommending the app; create carries the captured
     * activity into each new instance so invoke can run a fresh copy.
     */
    @DebugMetadata(c = "com.telvinia.photo.views.SettingActivity$onCreate$4$1", f = "SettingActivity.kt", l = {}, m = "invokeSuspend")
    public static final class ShareAppCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final SettingActivity activity;

        public ShareAppCoroutine(SettingActivity settingActivity, Continuation<? super ShareAppCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.activity = settingActivity;
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            return ((ShareAppCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ShareAppCoroutine(this.activity, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            Context context = this.activity;
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The subject comes from the app_name string resource, while the body below is a
                // fixed string with the package id written into it rather than read from
                // getPackageName.
                intent.putExtra("android.intent.extra.SUBJECT", context.getString(com.telvinia.photo.editor.beauty.R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT",
                        "Let me recommend you this application\nhttps://play.google.com/store/apps/details?id=com.telvinia.photo.editor.beauty");
                // createChooser makes the user pick a target each time instead of using a
                // remembered default.
                context.startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Throwable e) {
                // Any exception from building or starting the intent is absorbed here and the body
                // returns Unit.
                ResultKt.createFailure(e);
            }
            return Unit.INSTANCE;
        }
    }

    // Opens the app's store page, falling back to the web page when no store app handles it.
    @DebugMetadata(c = "com.telvinia.photo.views.SettingActivity$onCreate$5$1", f = "SettingActivity.kt", l = {}, m = "invokeSuspend")
    public static final class OpenStoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final SettingActivity activity;

        public OpenStoreCoroutine(SettingActivity settingActivity, Continuation<? super OpenStoreCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.activity = settingActivity;
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            // Creates a fresh instance holding the same activity and runs its body to completion
            // in one invokeSuspend call.
            return ((OpenStoreCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new OpenStoreCoroutine(this.activity, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            Context context = this.activity;
            try {
                // The store URI's id query is the package name read at run time, so it follows
                // whatever package this build is installed under.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // NO_HISTORY | MULTIPLE_TASK | NEW_DOCUMENT
                intent.addFlags(1208483840);
                // The inner catch handles only ActivityNotFoundException, which is thrown when no
                // installed app takes the market scheme.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The fallback view intent carries none of the added flags and uses the web
                    // store address with the same package id; if it too finds no handler, the
                    // outer catch absorbs the error.
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
            } catch (Throwable e2) {
                // Any other failure, including one from the fallback, is wrapped here and the body
                // still returns Unit.
                ResultKt.createFailure(e2);
            }
            return Unit.INSTANCE;
        }
    }
}
