/*
 * Shows an image named by the "uri" string extra and lets the user share it as a JPEG. onCreate
 * disables the share button, then starts LoadPreviewBitmapCoroutine on an IO-dispatcher scope,
 * which requests a native ad and asks Glide for the bitmap. PreviewBitmapTarget receives the
 * bitmap, stores it in savedBitmap and re-enables sharing. ShareBitmapCoroutine reads that shared
 * field and, when it is set, hands it to shareBitmap, which writes it into the cache and opens a
 * chooser. The back button logs an analytics event, shows an interstitial and finishes the
 * activity when the ad callback fires.
 */
package com.telvinia.photo.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.AnalyticsParams;
import androidx.activity.UiCallbackRunnable;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBindings;

import app.analytics.AnalyticsHolder;

import app.actions.BaseBindingActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.databinding.ActivityPreviewBinding;

import kotlin.io.FilesKt;

import app.photo.fragments.ClickHandler;

import ads.AdConfig;
import ads.InterstitialAds;
import ads.NativeAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import listeners.ClickDispatcher;

public final class PreviewActivity extends BaseBindingActivity<ActivityPreviewBinding> {
    public static final int $stable = 0;
    /**
     * Written by PreviewBitmapTarget once Glide delivers and read by ShareBitmapCoroutine; it
     * stays null until then, which is why sharing checks it and the share button starts disabled.
     */
    public Bitmap savedBitmap;

    public PreviewActivity() {
        // The base class receives the PreviewBindingInflater singleton below as its way to build
        // the binding, so the layout's required views are checked there.
        super(PreviewBindingInflater.INSTANCE);
    }

    // Writes the bitmap to the cache as a JPEG and offers it through a share chooser.
    public static final void shareBitmap(PreviewActivity activity, Bitmap bitmap) {
        try {
            // Clears the old images folder so only one file is ever there. Each share overwrites
            // image.jpg. A failed write is reported and nothing is shared.
            FilesKt.deleteRecursively(new File(activity.getCacheDir(), "images"));
            File imageDirectory = new File(activity.getCacheDir(), "images");
            imageDirectory.mkdirs();
            // The stream path is the directory's toString plus "/image.jpg", so it names the same
            // file the content URI below is made from.
            FileOutputStream fileOutputStream = new FileOutputStream(imageDirectory + "/image.jpg");
            // Quality is 90 on the 0–100 scale; compress returns false rather than throwing when
            // encoding fails, and the check below turns that into an IOException so it takes the
            // same path as a write error.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.close();
            if (!written) {
                throw new IOException("image.jpg was not written");
            }
        } catch (Exception e) {
            // The failure path posts a runnable built with code 17 to the UI thread and returns
            // before any URI or intent is made.
            activity.runOnUiThread(new UiCallbackRunnable(activity, 17));
            return;
        }
        File fileDirectory = new File(activity.getCacheDir(), "images");
        // File(parent, child) joins the leading slash onto the directory, so this resolves to the
        // same images/image.jpg written above.
        File newFile = new File(fileDirectory, "/image.jpg");
        // FileProvider maps the cache file to a content URI under the given authority; the file
        // must lie inside a path the provider exposes, otherwise this call throws, and it sits
        // outside the try above.
        Uri fileUri = FileProvider.getUriForFile(activity, "com.humbbles.camera.android.fileprovider", newFile);
        if (fileUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            // The read grant lets the receiving app open the content URI without needing storage
            // access of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
            shareIntent.putExtra("android.intent.extra.TEXT", "This is a file for share");
            // createChooser wraps the send intent so the user picks the target app each time.
            activity.startActivity(Intent.createChooser(shareIntent, "Choose app"));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stays off until PreviewBitmapTarget has a bitmap; because onLoadFailed does nothing, a
        // failed load leaves sharing off for the rest of this screen.
        getBinding().share.setEnabled(false);
        // Starts LoadPreviewBitmapCoroutine in a fresh scope on the IO dispatcher; the listeners
        // below are attached without waiting for it.
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new LoadPreviewBitmapCoroutine(null), 3);
        getBinding().share.setOnClickListener(new ClickDispatcher(this, 15));
        getBinding().crossBtn.setOnClickListener(new ClickHandler(this, 14));
        // Registered with this activity as lifecycle owner, so the callback only receives back
        // presses while the activity is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Double-checked lazy creation of the shared analytics instance: the unlocked test
                // skips the lock once it exists, and the repeated test inside the lock keeps two
                // threads from both creating it.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                Bundle params = AnalyticsParams.of(firebaseAnalytics, "screen_name", "");
                firebaseAnalytics.logEvent("Interstitial_PA", params);
                PreviewActivity activity = PreviewActivity.this;
                // FinishOnResult is the completion callback; it finishes the screen whatever
                // Boolean the ad flow reports back.
                InterstitialAds.showInterstitialAd(activity, activity, new FinishOnResult(activity));
            }
        });
    }

    // Loads the native ad and the image passed in the "uri" extra.
    @DebugMetadata(c = "com.telvinia.photo.views.PreviewActivity$onCreate$1", f = "PreviewActivity.kt", l = {}, m = "invokeSuspend")
    final class LoadPreviewBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        LoadPreviewBitmapCoroutine(Continuation<? super LoadPreviewBitmapCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            // Builds a fresh instance through create and runs its body at once; the body has no
            // suspension points, so one invokeSuspend call runs it to the end and returns Unit.
            return ((LoadPreviewBitmapCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new LoadPreviewBitmapCoroutine((Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure result, before any view is
            // touched.
            ResultKt.throwOnFailure(obj);
            PreviewActivity activity = PreviewActivity.this;
            try {
                FrameLayout nativeAd = activity.getBinding().NativeAd;
                // The native ad is requested first, so it is attempted even when the image request
                // below fails.
                NativeAds.loadNativeAd(activity, activity, nativeAd, false);
                RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap();
                Intent intent = activity.getIntent();
                // A missing extra gives Uri.parse a null, which it rejects with an exception; the
                // catch below absorbs it, leaving the image empty and sharing disabled.
                RequestBuilder<Bitmap> request = requestBuilder.load(Uri.parse(intent != null ? intent.getStringExtra("uri") : null))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // This returns without waiting; the bitmap arrives later through the target's
                // onResourceReady.
                request.into(new PreviewBitmapTarget(activity));
            } catch (Throwable e) {
                // Any error thrown above is wrapped here and the body still returns Unit, so
                // nothing propagates to the scope.
                ResultKt.createFailure(e);
            }
            return Unit.INSTANCE;
        }
    }

    // Shows the loaded bitmap and enables sharing.
    public static final class PreviewBitmapTarget extends CustomTarget<Bitmap> {
        public final PreviewActivity activity;

        public PreviewBitmapTarget(PreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            PreviewActivity activity = this.activity;
            try {
                // Glide calls this on the main thread, so the field, the image view and the button
                // are updated together there; the stored bitmap is the one later compressed for
                // sharing.
                activity.savedBitmap = resource;
                activity.getBinding().image.setImageBitmap(activity.savedBitmap);
                activity.getBinding().share.setEnabled(true);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }

        @Override
        public final void onLoadCleared(Drawable placeholder) {
        }

        @Override
        public final void onLoadFailed(Drawable errorDrawable) {
        }
    }

    /**
     * One-argument callback that unboxes its Boolean argument and finishes the held activity
     * whatever the value is; a non-Boolean argument fails the cast before finish is reached.
     */
    public static final class FinishAfterAd extends Lambda implements Function1 {
        public final PreviewActivity activity;

        public FinishAfterAd(PreviewActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object result) {
            ((Boolean) result).booleanValue();
            this.activity.finish();
            return Unit.INSTANCE;
        }
    }

    /**
     * Completion callback handed to the interstitial on back press; its body matches
     * FinishAfterAd, finishing the activity whatever Boolean it receives.
     */
    public static final class FinishOnResult extends Lambda implements Function1 {
        public final PreviewActivity activity;

        public FinishOnResult(PreviewActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object result) {
            ((Boolean) result).booleanValue();
            this.activity.finish();
            return Unit.INSTANCE;
        }
    }

    // Inflates activity_preview and binds its required child views.
    public static final class PreviewBindingInflater extends FunctionReferenceImpl implements Function1 {
        public static final PreviewBindingInflater INSTANCE = new PreviewBindingInflater();

        public PreviewBindingInflater() {
            // Describes ActivityPreviewBinding.inflate(LayoutInflater) as a one-argument function
            // reference; invoke below performs the inflation and lookups itself.
            super(1, ActivityPreviewBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;)Lcom/telvinia/photo/editor/beauty/databinding/ActivityPreviewBinding;",
                    0);
        }

        @Override
        public final Object invoke(Object p0) {
            LayoutInflater inflater = (LayoutInflater) p0;
            // Inflated with no parent and not attached, so the caller decides where the root view
            // goes.
            View view = inflater.inflate(com.telvinia.photo.editor.beauty.R.layout.activity_preview, null, false);
            // id is set before each lookup, so on a miss the message names that view; for example,
            // with NativeAd found but crossBtn absent, it reports crossBtn.
            int id = com.telvinia.photo.editor.beauty.R.id.NativeAd;
            FrameLayout nativeAd = (FrameLayout) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.NativeAd);
            if (nativeAd != null) {
                id = com.telvinia.photo.editor.beauty.R.id.crossBtn;
                CustomImageView crossBtn = (CustomImageView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.crossBtn);
                if (crossBtn != null) {
                    // The image and title ids are the app's own R ids; the layout must use them.
                    id = com.telvinia.photo.editor.beauty.R.id.image;
                    CustomImageView image = (CustomImageView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.image);
                    if (image != null) {
                        // The root is cast to RelativeLayout; a layout with another root type
                        // fails here with a ClassCastException instead of the missing-view
                        // message.
                        RelativeLayout root = (RelativeLayout) view;
                        id = com.telvinia.photo.editor.beauty.R.id.share;
                        CustomImageView share = (CustomImageView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.share);
                        if (share != null) {
                            id = com.telvinia.photo.editor.beauty.R.id.title;
                            // The title view must exist but is not kept in the binding.
                            if ((TextView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.title) != null) {
                                return new ActivityPreviewBinding(root, nativeAd, crossBtn, image, share);
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Shares the activity's saved bitmap when one has been loaded; create copies the captured
     * activity into each new instance so invoke can run a fresh copy.
     */
    @DebugMetadata(c = "com.telvinia.photo.views.PreviewActivity$onCreate$2$1", f = "PreviewActivity.kt", l = {}, m = "invokeSuspend")
    public static final class ShareBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final PreviewActivity activity;

        public ShareBitmapCoroutine(PreviewActivity activity, Continuation<? super ShareBitmapCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            return ((ShareBitmapCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ShareBitmapCoroutine(this.activity, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            PreviewActivity activity = this.activity;
            try {
                Bitmap bitmap = activity.savedBitmap;
                // With no bitmap yet the body does nothing; otherwise the file writing in
                // shareBitmap happens on the thread running this body.
                if (bitmap != null) {
                    PreviewActivity.shareBitmap(activity, bitmap);
                }
            } catch (Throwable e) {
                // Errors escaping shareBitmap's own catch, such as from building the URI or
                // starting the chooser, end here and the body still returns Unit.
                ResultKt.createFailure(e);
            }
            return Unit.INSTANCE;
        }
    }
}
