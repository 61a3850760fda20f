/*
 * Routes clicks from many editor, camera, gallery, preview and settings screens through one
 * listener class. The int chosen at construction picks a single branch of onClick, and that branch
 * casts the stored target to the screen type it expects. Most branches pop the parent fragment
 * back stack. The others clear images, undo the last sticker, toggle the eye editor slider,
 * restyle tool buttons, turn on the torch, finish an activity, log an analytics event before
 * showing an interstitial ad, or open a web page. A type whose branch expects a different class
 * from the target throws ClassCastException only when the click arrives.
 */
package app.photo.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.CameraControl;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.fragments.EditingMainFragment;
import com.telvinia.photo.views.CameraActivity;
import com.telvinia.photo.views.PreviewActivity.FinishOnResult;
import com.telvinia.photo.views.GalleryActivity;
import com.telvinia.photo.views.PreviewActivity;
import com.telvinia.photo.views.SettingActivity;

import java.util.ArrayList;

import ads.InterstitialAds;
import app.analytics.AnalyticsHolder;
import app.beauty.BlushAdListener;
import app.beauty.BlushFragment;
import app.beauty.WhiteFragment;
import app.beauty.EyeEditorFragment;
import app.beauty.eye.EditorView;
import com.telvinia.photo.editor.beauty.databinding.ActivityCameraBinding;
import app.models.LayerItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless apart from the two final fields, so one instance can be set on a view and reused for
 * every click on it.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 14 each have their own case, and every other value
     * falls to the default branch, which expects a SettingActivity.
     */
    public final int type;
    /**
     * The screen this listener acts on, held as a plain Object and cast per branch. A view holding
     * this listener also keeps the screen reachable for as long as it keeps the listener.
     */
    public final Object target;

    /**
     * The caller must pair obj with the class its type expects, for example a BodyFragment with
     * type 1. Nothing is checked here, so a mismatch only shows up at click time.
     */
    public ClickHandler(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.target;
        // Every case returns straight away, so exactly one action runs per click.
        switch (type) {
            case 0:
                AdjustFragment adjustFragment = (AdjustFragment) obj;
                // Throws if the target is null, before any cast member is touched. The same check
                // opens every branch.
                Intrinsics.checkNotNullParameter(adjustFragment, "this$0");
                FragmentManager parentFragmentManager = adjustFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "this.parentFragmentManager");
                // popBackStack only queues the pop, so the fragment is still attached when onClick
                // returns.
                parentFragmentManager.popBackStack();
                return;
            case 1:
                BodyFragment bodyFragment = (BodyFragment) obj;
                Intrinsics.checkNotNullParameter(bodyFragment, "this$0");
                FragmentManager bodyFragmentManager = bodyFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(bodyFragmentManager, "parentFragmentManager");
                bodyFragmentManager.popBackStack();
                return;
            case 2:
                CustomCropFragment cropFragment = (CustomCropFragment) obj;
                Intrinsics.checkNotNullParameter(cropFragment, "this$0");
                FragmentManager cropFragmentManager = cropFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(cropFragmentManager, "this.parentFragmentManager");
                cropFragmentManager.popBackStack();
                return;
            case 3:
                DripFragment dripFragment = (DripFragment) obj;
                Intrinsics.checkNotNullParameter(dripFragment, "this$0");
                // Goes through the fragment's own popBackStack rather than its parent manager,
                // unlike the neighbouring cases.
                dripFragment.popBackStack();
                return;
            case 4:
                EditingMainFragment editingFragment = (EditingMainFragment) obj;
                Intrinsics.checkNotNullParameter(editingFragment, "this$0");
                // Performs no action on this click. It replaces checkBtn's listener with an
                // EditingMainClickListener of kind 1, so the real effect comes on the next tap of
                // that button.
                editingFragment.getViewBinding().checkBtn.setOnClickListener(new EditingMainClickListener(editingFragment, 1));
                return;
            case 5:
                FiltersFragment filtersFragment = (FiltersFragment) obj;
                Intrinsics.checkNotNullParameter(filtersFragment, "this$0");
                FragmentManager filtersFragmentManager = filtersFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(filtersFragmentManager, "this.parentFragmentManager");
                filtersFragmentManager.popBackStack();
                return;
            case 6:
                NeonFragment neonFragment = (NeonFragment) obj;
                Intrinsics.checkNotNullParameter(neonFragment, "this$0");
                // Resource id 0 clears the image, so both the front and back neon layers become
                // empty.
                neonFragment.getViewBinding().imageViewFont.setImageResource(0);
                neonFragment.getViewBinding().imageViewBack.setImageResource(0);
                return;
            case 7:
                RemovalFragment removalFragment = (RemovalFragment) obj;
                Intrinsics.checkNotNullParameter(removalFragment, "this$0");
                FragmentManager removalFragmentManager = removalFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(removalFragmentManager, "this.parentFragmentManager");
                removalFragmentManager.popBackStack();
                return;
            case 8:
                StickerFragment stickerFragment = (StickerFragment) obj;
                Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                // Undoes the newest sticker only. An empty list makes the click do nothing.
                if (stickerFragment.stickers.size() > 0) {
                    ArrayList<LayerItem> arrayList = stickerFragment.stickers;
                    // The last element is the most recently added layer, so repeated clicks remove
                    // stickers newest first.
                    LayerItem layerItem = arrayList.get(arrayList.size() - 1);
                    Intrinsics.checkNotNullExpressionValue(layerItem, "stickerArrayList[stickerArrayList.size - 1]");
                    arrayList.remove(layerItem);
                    ViewGroup viewGroup = layerItem.container;
                    // A layer with no container is still dropped from the list, but no views are
                    // removed from the screen.
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                        return;
                    }
                    return;
                }
                return;
            case 9:
                EyeEditorFragment eyeEditorFragment = (EyeEditorFragment) obj;
                Intrinsics.checkNotNullParameter(eyeEditorFragment, "this$0");
                // The size slider is reset to sliderMax on every click, before the visibility
                // check, so both paths leave it at its maximum.
                eyeEditorFragment.getBinding().seekBarSize.setValues(Float.valueOf((float) eyeEditorFragment.sliderMax));
                // Visibility 0 is View.VISIBLE. If the slider is already showing, this click acts
                // as back and leaves the screen. Otherwise it moves on to the slider editing
                // state.
                if (eyeEditorFragment.getBinding().seekBarSize.getVisibility() == 0) {
                    FragmentManager eyeFragmentManager = eyeEditorFragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(eyeFragmentManager, "this@EyeEditorFragment.parentFragmentManager");
                    eyeFragmentManager.popBackStack();
                    return;
                }
                eyeEditorFragment.getBinding().beautyLayout.setVisibility(0);
                EditorView editorView = eyeEditorFragment.eyeView;
                // Throws if eyeView was never set. The second read below is checked again because
                // the field could change between the two reads.
                Intrinsics.checkNotNull(editorView);
                Canvas filterCanvas = editorView.getSessionCanvas();
                EditorView sessionView = eyeEditorFragment.eyeView;
                Intrinsics.checkNotNull(sessionView);
                // Redraws the saved session bitmap onto the session canvas at the origin, so
                // editing resumes from the saved state.
                filterCanvas.drawBitmap(sessionView.getSavedSessionBitmap(), 0f, 0f, null);
                // 8 is View.GONE. The tool list is removed from the layout while the slider slides
                // up in its place, which makes the next click on this button take the back path.
                eyeEditorFragment.getBinding().recyclerViewTools.setVisibility(8);
                eyeEditorFragment.getBinding().seekBarSize.setVisibility(0);
                eyeEditorFragment.getBinding().seekBarSize.startAnimation(eyeEditorFragment.slideUpAnimation);
                return;
            case 10:
                BlushFragment blushFragment = (BlushFragment) obj;
                Intrinsics.checkNotNullParameter(blushFragment, "this$0");
                FragmentActivity activity = blushFragment.getActivity();
                // With no activity the fragment is detached, so there is no logging and no ad.
                if (activity != null) {
                    // Lazily creates the shared analytics instance.
                    if (AnalyticsHolder.analytics == null) {
                        // The second null check inside the lock stops a thread that waited on the
                        // lock from creating another instance after the first thread has set it.
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                firebaseApp.getApplicationContext();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    // The bundle, built from a screen_name key with an empty value, becomes the
                    // parameters of the event logged next.
                    Bundle bundle = androidx.activity.AnalyticsParams.of(analytics, "screen_name", "");
                    AnalyticsHolder.analytics.logEvent("Interstitial_LEF", bundle);
                    // BlushAdListener receives the outcome of the ad, so anything that follows the
                    // ad happens there and not in this method.
                    InterstitialAds.showInterstitialAd(activity, activity, new BlushAdListener(blushFragment));
                    return;
                }
                return;
            case 11:
                final WhiteFragment whiteFragment = (WhiteFragment) obj;
                Intrinsics.checkNotNullParameter(whiteFragment, "this$0");
                Context context = whiteFragment.getContext();
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        // Index 1 of getCompoundDrawables is the top drawable. Each of the three
                        // buttons must have one, or setTint fails on null.
                        Drawable whiteIcon = whiteFragment.getViewBinding().selectWhite.getCompoundDrawables()[1];
                        Context whiteIconContext = whiteFragment.getContext();
                        // The theme is null if the fragment has lost its context in the meantime.
                        // The colour is then resolved without a theme.
                        whiteIcon.setTint(resources.getColor(R.color.feature_text_color, whiteIconContext == null ? null : whiteIconContext.getTheme()));
                        var whiteBinding = whiteFragment.getViewBinding();
                        Context whiteTextContext = whiteFragment.getContext();
                        int whiteColor = resources.getColor(R.color.feature_text_color, whiteTextContext == null ? null : whiteTextContext.getTheme());
                        whiteBinding.selectWhite.setTextColor(whiteColor);
                        Drawable eraserIcon = whiteFragment.getViewBinding().selectEraser.getCompoundDrawables()[1];
                        Context eraserIconContext = whiteFragment.getContext();
                        eraserIcon.setTint(resources.getColor(R.color.feature_text_color, eraserIconContext == null ? null : eraserIconContext.getTheme()));
                        var eraserBinding = whiteFragment.getViewBinding();
                        Context eraserTextContext = whiteFragment.getContext();
                        int eraserColor = resources.getColor(R.color.feature_text_color, eraserTextContext == null ? null : eraserTextContext.getTheme());
                        eraserBinding.selectEraser.setTextColor(eraserColor);
                        // White and eraser take the normal text colour, while zoom takes the
                        // selected colour, so this click marks zoom as the active tool.
                        Drawable zoomIcon = whiteFragment.getViewBinding().selectZoom.getCompoundDrawables()[1];
                        Context zoomIconContext = whiteFragment.getContext();
                        zoomIcon.setTint(resources.getColor(R.color.selected_icon_color2, zoomIconContext == null ? null : zoomIconContext.getTheme()));
                        var zoomBinding = whiteFragment.getViewBinding();
                        Context zoomTextContext = whiteFragment.getContext();
                        int zoomColor = resources.getColor(R.color.selected_icon_color2, zoomTextContext == null ? null : zoomTextContext.getTheme());
                        zoomBinding.selectZoom.setTextColor(zoomColor);
                        // After this line zoomStatus is always true. The check only avoids writing
                        // a value that is already set.
                        if (!whiteFragment.zoomStatus) {
                            whiteFragment.zoomStatus = true;
                        }
                    }
                    return;
                }
                return;
            case 12:
                CameraActivity cameraActivity = (CameraActivity) obj;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                ((ActivityCameraBinding) cameraActivity.getBinding()).flashOptions.off.setTextColor(cameraActivity.getResources().getColor(R.color.white, cameraActivity.getTheme()));
                ((ActivityCameraBinding) cameraActivity.getBinding()).flashOptions.torch.setTextColor(cameraActivity.getResources().getColor(R.color.selected_icon_color2, cameraActivity.getTheme()));
                ((ActivityCameraBinding) cameraActivity.getBinding()).flashOptions.auto.setTextColor(cameraActivity.getResources().getColor(R.color.white, cameraActivity.getTheme()));
                ((ActivityCameraBinding) cameraActivity.getBinding()).flashOptions.on.setTextColor(cameraActivity.getResources().getColor(R.color.white, cameraActivity.getTheme()));
                CameraControl cameraControl = cameraActivity.cameraControl;
                // The torch turns on only once the camera control exists. Before that the click
                // changes the colours and nothing else.
                if (cameraControl != null) {
                    cameraControl.enableTorch(true);
                    return;
                }
                return;
            case 13:
                GalleryActivity galleryActivity = (GalleryActivity) obj;
                Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
                // Closes the gallery and returns to whichever activity started it.
                galleryActivity.finish();
                return;
            case 14:
                PreviewActivity previewActivity = (PreviewActivity) obj;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                // Lazily creates the shared analytics instance.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp previewFirebaseApp = FirebaseApp.getInstance();
                            previewFirebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(previewFirebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics previewAnalytics = AnalyticsHolder.analytics;
                Bundle previewBundle = androidx.activity.AnalyticsParams.of(previewAnalytics, "screen_name", "");
                // Same lazy analytics setup as the blush case, but with its own event name.
                // FinishOnResult then reacts to the ad's outcome for the preview screen.
                AnalyticsHolder.analytics.logEvent("Interstitial_PA", previewBundle);
                InterstitialAds.showInterstitialAd(previewActivity, previewActivity, new FinishOnResult(previewActivity));
                return;
            default:
                // Reached for every type that is not 0 to 14.
                SettingActivity settingActivity = (SettingActivity) obj;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                try {
                    // ACTION_VIEW lets the system choose an app for the web page. If no app can
                    // handle it, startActivity throws.
                    settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://photoeditor.example/privacy-policy")));
                    return;
                } catch (Throwable e) {
                    // The failure is wrapped and the result thrown away, so a failed launch does
                    // nothing visible and does not crash.
                    kotlin.ResultKt.createFailure(e);
                    return;
                }
        }
    }
}
