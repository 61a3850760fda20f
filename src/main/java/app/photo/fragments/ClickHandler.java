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

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.CameraActivity;
import com.telvinia.photo.views.FinishOnResult;
import com.telvinia.photo.views.GalleryActivity;
import com.telvinia.photo.views.PreviewActivity;
import com.telvinia.photo.views.SettingActivity;

import java.util.ArrayList;

import ads.InterstitialAds;
import app.beauty.BlushAdListener;
import app.beauty.BlushFragment;
import app.beauty.EyeEditorFragment;
import app.beauty.WhiteFragment;
import app.databinding.BeautyBinding;
import app.databinding.CameraBinding;
import app.drawing.EditorView;
import app.models.LayerItem;

/**
 * One click listener shared by many screens; type picks the action and the class that target must
 * have, and a mismatched target fails with a ClassCastException on the cast.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.target;
        // Any type not listed here falls to the default branch, which treats the target as a
        // SettingActivity.
        switch (type) {
            case 0:
                AdjustFragment adjustFragment = (AdjustFragment) obj;
                int adjustIndex = AdjustFragment.initialIndex;
                jb.h_2.e(adjustFragment, "this$0");
                FragmentManager parentFragmentManager = adjustFragment.getParentFragmentManager();
                jb.h_2.d(parentFragmentManager, "this.parentFragmentManager");
                parentFragmentManager.M();
                return;
            case 1:
                BodyFragment bodyFragment = (BodyFragment) obj;
                int bodyMode = BodyFragment.DEFAULT_MODE;
                jb.h_2.e(bodyFragment, "this$0");
                FragmentManager parentFragmentManager2 = bodyFragment.getParentFragmentManager();
                jb.h_2.d(parentFragmentManager2, "parentFragmentManager");
                parentFragmentManager2.M();
                return;
            case 2:
                CustomCropFragment cropFragment = (CustomCropFragment) obj;
                int cropState = CustomCropFragment.DEFAULT_STATE;
                jb.h_2.e(cropFragment, "this$0");
                FragmentManager parentFragmentManager3 = cropFragment.getParentFragmentManager();
                jb.h_2.d(parentFragmentManager3, "this.parentFragmentManager");
                parentFragmentManager3.M();
                return;
            case 3:
                DripFragment dripFragment = (DripFragment) obj;
                int dripPosition = DripFragment.DEFAULT_POSITION;
                jb.h_2.e(dripFragment, "this$0");
                dripFragment.popBackStack();
                return;
            case 4:
                EditingMainFragment editingFragment = (EditingMainFragment) obj;
                int editingFlag = EditingMainFragment.DEFAULT_FLAG;
                jb.h_2.e(editingFragment, "this$0");
                // This click does not run the action itself; it only installs a listener on
                // actionButton, so the action needs a further tap.
                editingFragment.getViewBinding().actionButton.setOnClickListener(new EditingActionListener(editingFragment, 1));
                return;
            case 5:
                FiltersFragment filtersFragment = (FiltersFragment) obj;
                int filtersIndex = FiltersFragment.initialIndex;
                jb.h_2.e(filtersFragment, "this$0");
                FragmentManager parentFragmentManager4 = filtersFragment.getParentFragmentManager();
                jb.h_2.d(parentFragmentManager4, "this.parentFragmentManager");
                parentFragmentManager4.M();
                return;
            case 6:
                NeonFragment neonFragment = (NeonFragment) obj;
                int neonIndex = NeonFragment.INITIAL_INDEX;
                jb.h_2.e(neonFragment, "this$0");
                neonFragment.getViewBinding().neonImage.setImageResource(0);
                neonFragment.getViewBinding().neonOverlayImage.setImageResource(0);
                return;
            case 7:
                RemovalFragment removalFragment = (RemovalFragment) obj;
                int removalIndex = RemovalFragment.defaultIndex;
                jb.h_2.e(removalFragment, "this$0");
                FragmentManager parentFragmentManager5 = removalFragment.getParentFragmentManager();
                jb.h_2.d(parentFragmentManager5, "this.parentFragmentManager");
                parentFragmentManager5.M();
                return;
            case 8:
                StickerFragment stickerFragment = (StickerFragment) obj;
                int stickerPosition = StickerFragment.NO_POSITION;
                jb.h_2.e(stickerFragment, "this$0");
                // Only the most recently added sticker is removed; an empty list leaves everything
                // unchanged.
                if (stickerFragment.stickerArrayList.size() > 0) {
                    ArrayList<LayerItem> arrayList = stickerFragment.stickerArrayList;
                    LayerItem layerItem = arrayList.get(arrayList.size() - 1);
                    jb.h_2.d(layerItem, "stickerArrayList[stickerArrayList.size - 1]");
                    LayerItem stickerItem = layerItem;
                    arrayList.remove(stickerItem);
                    // The layer's container may be null, in which case the item is still removed
                    // from the list.
                    ViewGroup viewGroup = stickerItem.container;
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                        return;
                    }
                    return;
                }
                return;
            case 9:
                EyeEditorFragment eyeEditorFragment = (EyeEditorFragment) obj;
                int eyeIndex = EyeEditorFragment.initialIndex;
                jb.h_2.e(eyeEditorFragment, "this$0");
                // The size slider is reset to its maximum on every click, before either path below
                // is taken.
                eyeEditorFragment.getBinding().sizeSlider.setValues(Float.valueOf((float) eyeEditorFragment.sliderMax));
                // Visibility 0 is View.VISIBLE: with the slider already showing, the click leaves
                // the screen instead.
                if (eyeEditorFragment.getBinding().sliderLayout.getVisibility() == 0) {
                    FragmentManager parentFragmentManager6 = eyeEditorFragment.getParentFragmentManager();
                    jb.h_2.d(parentFragmentManager6, "this@EyeEditorFragment.parentFragmentManager");
                    parentFragmentManager6.M();
                    return;
                }
                eyeEditorFragment.getBinding().toolbar.container.setVisibility(0);
                EditorView editorView = eyeEditorFragment.eyeView;
                jb.h_2.b(editorView);
                Canvas filterCanvas = editorView.getFilterCanvas();
                EditorView sessionView = eyeEditorFragment.eyeView;
                jb.h_2.b(sessionView);
                // Redraws the saved session bitmap over the filter canvas at the origin before the
                // slider opens.
                filterCanvas.drawBitmap(sessionView.getSavedSessionBitmap(), 0f, 0f, null);
                // Visibility 8 is View.GONE; the menu is hidden while the slider slides up in its
                // place.
                eyeEditorFragment.getBinding().menuLayout.setVisibility(8);
                eyeEditorFragment.getBinding().sliderLayout.setVisibility(0);
                eyeEditorFragment.getBinding().sliderLayout.startAnimation(eyeEditorFragment.slideUpAnimation);
                return;
            case 10:
                BlushFragment blushFragment = (BlushFragment) obj;
                int blushIndex = BlushFragment.initialIndex;
                jb.h_2.e(blushFragment, "this$0");
                FragmentActivity activity = blushFragment.getActivity();
                if (activity != null) {
                    FirebaseAnalytics cachedAnalytics = b8.a_2.a;
                    // Lazily creates the shared analytics instance.
                    if (b8.a_2.a == null) {
                        // The second null check inside the lock stops two threads that both saw
                        // null from each creating an instance.
                        synchronized (b8.a_2.b) {
                            if (b8.a_2.a == null) {
                                v7.e_2 firebaseApp = v7.e_2.b();
                                firebaseApp.a();
                                b8.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                            }
                        }
                    }
                    FirebaseAnalytics analytics = b8.a_2.a;
                    Bundle bundle = androidx.activity.f_2.c(analytics, "screen_name", "");
                    // The event is logged before the interstitial is requested, so it is recorded
                    // whether or not an ad then shows.
                    analytics.a.zza("Interstitial_LEF", bundle);
                    // BlushAdListener receives the ad result; when the fragment has no activity,
                    // neither event nor ad happens.
                    InterstitialAds.showInterstitialAd(activity, activity, new BlushAdListener(blushFragment));
                    return;
                }
                return;
            case 11:
                final WhiteFragment whiteFragment = (WhiteFragment) obj;
                int whiteIndex = WhiteFragment.initialIndex;
                jb.h_2.e(whiteFragment, "this$0");
                Context context = whiteFragment.getContext();
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        // Index 1 of getCompoundDrawables is the top drawable; that slot must hold
                        // a drawable or setTint throws.
                        Drawable drawable2 = whiteFragment.getBinding().brushTab.getCompoundDrawables()[1];
                        Context context2 = whiteFragment.getContext();
                        // The theme falls back to null if the fragment loses its context between
                        // these calls.
                        drawable2.setTint(resources.getColor(R.color.feature_text_color, context2 == null ? null : context2.getTheme()));
                        BeautyBinding binding = whiteFragment.getBinding();
                        Context context3 = whiteFragment.getContext();
                        int color = resources.getColor(R.color.feature_text_color, context3 == null ? null : context3.getTheme());
                        binding.brushTab.setTextColor(color);
                        Drawable drawable3 = whiteFragment.getBinding().eraseTab.getCompoundDrawables()[1];
                        Context context4 = whiteFragment.getContext();
                        drawable3.setTint(resources.getColor(R.color.feature_text_color, context4 == null ? null : context4.getTheme()));
                        BeautyBinding binding2 = whiteFragment.getBinding();
                        Context context5 = whiteFragment.getContext();
                        int color2 = resources.getColor(R.color.feature_text_color, context5 == null ? null : context5.getTheme());
                        binding2.eraseTab.setTextColor(color2);
                        // Brush and erase get the normal text color while zoom gets the selected
                        // color, marking zoom as the active tab.
                        Drawable drawable4 = whiteFragment.getBinding().zoomTab.getCompoundDrawables()[1];
                        Context context6 = whiteFragment.getContext();
                        drawable4.setTint(resources.getColor(R.color.selected_icon_color2, context6 == null ? null : context6.getTheme()));
                        BeautyBinding binding3 = whiteFragment.getBinding();
                        Context context7 = whiteFragment.getContext();
                        int color3 = resources.getColor(R.color.selected_icon_color2, context7 == null ? null : context7.getTheme());
                        binding3.zoomTab.setTextColor(color3);
                        // Setting the flag is one-way here: this click only turns zoom mode on,
                        // never off.
                        if (!whiteFragment.zoomMode) {
                            whiteFragment.zoomMode = true;
                        }
                    }
                    return;
                }
                return;
            case 12:
                CameraActivity cameraActivity = (CameraActivity) obj;
                String[] permissions = CameraActivity.PERMISSIONS;
                jb.h_2.e(cameraActivity, "this$0");
                ((CameraBinding) cameraActivity.getBinding()).flashBar.offText.setTextColor(cameraActivity.getResources().getColor(R.color.white, cameraActivity.getTheme()));
                ((CameraBinding) cameraActivity.getBinding()).flashBar.onText.setTextColor(cameraActivity.getResources().getColor(R.color.selected_icon_color2, cameraActivity.getTheme()));
                ((CameraBinding) cameraActivity.getBinding()).flashBar.autoText.setTextColor(cameraActivity.getResources().getColor(R.color.white, cameraActivity.getTheme()));
                ((CameraBinding) cameraActivity.getBinding()).flashBar.alwaysText.setTextColor(cameraActivity.getResources().getColor(R.color.white, cameraActivity.getTheme()));
                x.i_2 cameraControl = cameraActivity.cameraControl;
                // The label colors change even when no camera control exists yet.
                if (cameraControl != null) {
                    cameraControl.d(true);
                    return;
                }
                return;
            case 13:
                GalleryActivity galleryActivity = (GalleryActivity) obj;
                int galleryIndex = GalleryActivity.defaultIndex;
                jb.h_2.e(galleryActivity, "this$0");
                galleryActivity.finish();
                return;
            case 14:
                PreviewActivity previewActivity = (PreviewActivity) obj;
                int previewIndex = PreviewActivity.defaultIndex;
                jb.h_2.e(previewActivity, "this$0");
                FirebaseAnalytics cachedAnalytics2 = b8.a_2.a;
                // Lazily creates the shared analytics instance.
                if (b8.a_2.a == null) {
                    // Same double-checked creation as the blush branch, guarded by the same lock
                    // object.
                    synchronized (b8.a_2.b) {
                        if (b8.a_2.a == null) {
                            v7.e_2 firebaseApp2 = v7.e_2.b();
                            firebaseApp2.a();
                            b8.a_2.a = FirebaseAnalytics.getInstance(firebaseApp2.a);
                        }
                    }
                }
                FirebaseAnalytics analytics2 = b8.a_2.a;
                Bundle bundle2 = androidx.activity.f_2.c(analytics2, "screen_name", "");
                analytics2.a.zza("Interstitial_PA", bundle2);
                // FinishOnResult is handed the activity so it can react when the interstitial flow
                // ends.
                InterstitialAds.showInterstitialAd(previewActivity, previewActivity, new FinishOnResult(previewActivity));
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) obj;
                int settingIndex = SettingActivity.defaultIndex;
                jb.h_2.e(settingActivity, "this$0");
                // ACTION_VIEW throws ActivityNotFoundException when no app can open the link; the
                // catch keeps the click from crashing.
                try {
                    settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://photoeditor.example/privacy-policy")));
                    return;
                } catch (Throwable e) {
                    f.a_2.m(e);
                    return;
                }
        }
    }
}
