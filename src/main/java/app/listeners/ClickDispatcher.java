/*
 * Routes a view click to one of fifteen handlers, chosen by the integer action fixed at
 * construction and applied to the stored target object. Each handler casts the target to the one
 * screen type it expects, then edits that screen's fields and views, changes the fragment back
 * stack, moves the shared BitmapHistory index, or starts work through AdConfig.launch on a scope
 * built on DefaultIoScheduler. One instance holds one action and one target, and the same pair is
 * used on every click, so a listener always runs the same branch.
 */
package app.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ads.AdConfig;
import ads.InterstitialAds;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.DashBoardActivity;
import com.telvinia.photo.views.LanguageActivity;
import com.telvinia.photo.views.SettingActivity;

import androidx.core.content.ContextCompat;


import app.photo.fragments.AdjustFragment;
import app.photo.fragments.BodyFragment;
import app.photo.fragments.ColorRecyclerCoroutine;
import app.photo.fragments.DripFragment;
import com.telvinia.photo.fragments.EditingMainFragment;
import app.photo.fragments.FiltersFragment;
import app.photo.fragments.FitFragment;
import app.photo.fragments.GlitchFragment;
import app.photo.fragments.LightEffectFragment;
import app.photo.fragments.SquareFragment;
import app.photo.fragments.StickerFragment;

import app.beauty.BeautyFragment;
import app.beauty.BlushFragment;
import app.beauty.WhiteFragment;

import app.sticker.DrawableSticker;

import app.catalog.BitmapHistory;



import java.util.ArrayList;

import com.telvinia.photo.views.NavigateOnResult;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

/**
 * Shared click listener: {@code action} selects the handler and {@code target} is the
 * object (fragment, activity, etc.) that the handler acts on.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch; it is final, so a listener cannot be moved to another handler
     * after it is built.
     */
    public final int action;
    /**
     * Typed as Object so one listener class can serve fragments and activities alike; only the
     * branch for the stored action decides the real type.
     */
    public final Object target;

    /**
     * No type check happens here; pairing a target with the wrong action is only detected at click
     * time by the cast in that branch.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The cast in each branch must match the action; a mismatched target throws
        // ClassCastException. Any action outside 2 to 15 falls to the default branch and is
        // treated as a SettingActivity.
        switch (action) {
            case 2:
                AdjustFragment adjustFragment = (AdjustFragment) target;
                // A new CoroutineScope is created on every click, so repeated taps each pass a
                // fresh AdjustPreviewCoroutine to AdConfig.launch.
                AdConfig.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null, new AdjustFragment.AdjustPreviewCoroutine(adjustFragment, null), 3);
                return;
            case 3:
                BodyFragment bodyFragment = (BodyFragment) target;
                Context context = bodyFragment.getContext();
                // Without an attached context the click does nothing at all, including the state
                // save below.
                if (context != null) {
                    // The save runs before the seek bar, circle point and stickers are changed, so
                    // it sees the screen as it was before this click.
                    bodyFragment.saveCurrentState();
                    bodyFragment.getBinding().degreeSeekBar.setVisibility(0);
                    // The seek bar is set to a symmetric range from -100 to 100 and centred at 0
                    // right after, so each use starts from the neutral middle.
                    bodyFragment.getBinding().degreeSeekBar.setRange(-100, 100);
                    bodyFragment.getBinding().photoEditorView.setDrawCirclePoint(false);
                    bodyFragment.getBinding().degreeSeekBar.setCurrentDegrees(0);
                    bodyFragment.deformMode = 9;
                    // Existing stickers are cleared first so only the single hip sticker added
                    // next is on the photo.
                    bodyFragment.getBinding().photoEditorView.getStickers().clear();
                    bodyFragment.getBinding().photoEditorView.addSticker(new DrawableSticker(context, 2, ContextCompat.getDrawable(context, R.drawable.hip_1)));
                    return;
                }
                return;
            case 4:
                DripFragment dripFragment = (DripFragment) target;
                // When the fragment is not attached to an activity the theme argument is null, and
                // the colour is resolved with no theme.
                dripFragment.getBinding().imageViewColor.setColorFilter(dripFragment.getResources().getColor(R.color.selected_icon_color2, dripFragment.getActivity() != null ? dripFragment.getActivity().getTheme() : null));
                dripFragment.getBinding().imageViewStyle.setColorFilter(dripFragment.getResources().getColor(R.color.feature_text_color, dripFragment.getActivity() != null ? dripFragment.getActivity().getTheme() : null));
                dripFragment.getBinding().imageViewBg.setColorFilter(dripFragment.getResources().getColor(R.color.feature_text_color, dripFragment.getActivity() != null ? dripFragment.getActivity().getTheme() : null));
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so only the colour list stays
                // shown and the chosen tab icon takes the highlight colour.
                dripFragment.getBinding().recyclerViewStyle.setVisibility(8);
                dripFragment.getBinding().recyclerViewBackground.setVisibility(8);
                dripFragment.getBinding().recyclerViewColor.setVisibility(0);
                return;
            case 5:
                EditingMainFragment editingMainFragment = (EditingMainFragment) target;
                // Step back one entry in the bitmap history if the new index is in range
                Integer currentIndex = BitmapHistory.Companion.normalizeIndex();
                // A null current index gives a null previous index, which the checks below read as
                // 0.
                Integer previousIndex = currentIndex != null ? Integer.valueOf(currentIndex.intValue() - 1) : null;
                // Example: current index 3 gives previous 2, which passes; current index 0 gives
                // -1, which fails and leaves the index as it was.
                if ((previousIndex != null ? previousIndex.intValue() : 0) >= 0) {
                    int index = previousIndex != null ? previousIndex.intValue() : 0;
                    ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
                    // A null bitmap list counts as size 0, so only a resolved index of 0 can pass;
                    // with five bitmaps, index 2 passes because 2 <= 5.
                    if (index <= (bitmaps != null ? bitmaps.size() : 0)) {
                        // The value stored is previousIndex, not the resolved int, so a null
                        // previous index is written back as null.
                        BitmapHistory.currentIndex = previousIndex;
                    }
                }
                // The image is redrawn from currentBitmap whether or not the index moved, so a
                // failed step back just shows the same bitmap again.
                var viewBinding = editingMainFragment.getViewBinding();
                Bitmap currentBitmap = BitmapHistory.Companion.currentBitmap();
                viewBinding.imageView.setImageBitmap(currentBitmap);
                return;
            case 6:
                FiltersFragment filtersFragment = (FiltersFragment) target;
                FragmentManager parentFragmentManager = filtersFragment.getParentFragmentManager();
                // Pops the top entry of the parent manager's back stack; cases 8, 9 and 11 do the
                // same for their own fragments.
                parentFragmentManager.popBackStack();
                return;
            case 7:
                FitFragment fitFragment = (FitFragment) target;
                // The option string is stored before the colour work starts so later code on the
                // fragment can read it.
                fitFragment.selectedOption = "r4";
                // ColorRecyclerCoroutine receives the fragment and the "gradient" string, so the
                // colour list is set up for gradients.
                AdConfig.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null, new ColorRecyclerCoroutine(fitFragment, "gradient", 1, null), 3);
                fitFragment.getViewBinding().fitColorRecycler.setVisibility(0);
                // The two hex colours are stored on the fragment and then passed to
                // selectGradientColor, so the stored pair matches the one just applied.
                fitFragment.firstColor = "#FFA776";
                fitFragment.secondColor = "#FF8038";
                fitFragment.selectGradientColor("#FFA776", "#FF8038");
                return;
            case 8:
                GlitchFragment glitchFragment = (GlitchFragment) target;
                FragmentManager parentFragmentManager2 = glitchFragment.getParentFragmentManager();
                parentFragmentManager2.popBackStack();
                return;
            case 9:
                LightEffectFragment lightEffectFragment = (LightEffectFragment) target;
                FragmentManager parentFragmentManager3 = lightEffectFragment.getParentFragmentManager();
                parentFragmentManager3.popBackStack();
                return;
            case 10:
                SquareFragment squareFragment = (SquareFragment) target;
                // This branch closes the fragment with dismiss rather than popping the back stack.
                squareFragment.dismiss();
                return;
            case 11:
                StickerFragment stickerFragment = (StickerFragment) target;
                FragmentManager parentFragmentManager4 = stickerFragment.getParentFragmentManager();
                parentFragmentManager4.popBackStack();
                return;
            case 12:
                BeautyFragment beautyFragment = (BeautyFragment) target;
                Fragment blushFragment = new BlushFragment();
                Bundle bundle = new Bundle();
                // BlushFragment reads its mode from this argument, here the key "isBlushChecked"
                // set to "FOUNDATION".
                bundle.putString("isBlushChecked", "FOUNDATION");
                blushFragment.setArguments(bundle);
                FragmentManager fragmentManager = beautyFragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replace swaps whatever sits in R.id.container for the new fragment, tagged with
                // the localized face string.
                transaction.replace(R.id.container, blushFragment, beautyFragment.getString(R.string.face));
                // Adding to the back stack under the Beauty name lets the Back button undo this
                // replace.
                transaction.addToBackStack(beautyFragment.getString(R.string.Beauty));
                transaction.commit();
                return;
            case 13:
                WhiteFragment whiteFragment = (WhiteFragment) target;
                // A missing context or resources object ends the click with no change.
                Context context2 = whiteFragment.getContext();
                if (context2 != null) {
                    Resources resources = context2.getResources();
                    if (resources != null) {
                        // Index 1 of getCompoundDrawables is the top drawable, so the icon above
                        // the white label takes the selected colour and the eraser and zoom icons
                        // below take the plain one.
                        whiteFragment.getViewBinding().selectWhite.getCompoundDrawables()[1].setTint(resources.getColor(R.color.selected_icon_color2, whiteFragment.getContext() != null ? whiteFragment.getContext().getTheme() : null));
                        whiteFragment.getViewBinding().selectWhite.setTextColor(resources.getColor(R.color.selected_icon_color2, whiteFragment.getContext() != null ? whiteFragment.getContext().getTheme() : null));
                        whiteFragment.getViewBinding().selectEraser.getCompoundDrawables()[1].setTint(resources.getColor(R.color.feature_text_color, whiteFragment.getContext() != null ? whiteFragment.getContext().getTheme() : null));
                        whiteFragment.getViewBinding().selectEraser.setTextColor(resources.getColor(R.color.feature_text_color, whiteFragment.getContext() != null ? whiteFragment.getContext().getTheme() : null));
                        whiteFragment.getViewBinding().selectZoom.getCompoundDrawables()[1].setTint(resources.getColor(R.color.feature_text_color, whiteFragment.getContext() != null ? whiteFragment.getContext().getTheme() : null));
                        whiteFragment.getViewBinding().selectZoom.setTextColor(resources.getColor(R.color.feature_text_color, whiteFragment.getContext() != null ? whiteFragment.getContext().getTheme() : null));
                        // Zoom mode is turned off along with the highlight change, so the white
                        // tool is not left in a zoomed state.
                        whiteFragment.zoomStatus = false;
                        // Called last, after the buttons and zoom flag are updated.
                        whiteFragment.setDisplayBitmap(1, 1);
                        return;
                    }
                    return;
                }
                return;
            case 14:
                DashBoardActivity dashBoardActivity = (DashBoardActivity) target;
                // selectedFeature and imageSource are assigned before launchImageSource runs, so they are already
                // set whenever that call uses them.
                dashBoardActivity.selectedFeature = "Filter";
                dashBoardActivity.imageSource = "gallery";
                // The feature name and image source are both fixed here, so this listener always
                // opens the gallery for the filter feature.
                dashBoardActivity.launchImageSource();
                return;
            case 15:
                LanguageActivity languageActivity = (LanguageActivity) target;
                // The activity is passed twice and also wrapped in NavigateOnResult, which
                // receives the result once the interstitial call is done.
                InterstitialAds.showInterstitialAd(languageActivity, languageActivity, new NavigateOnResult(languageActivity));
                return;
            default:
                // Every action outside 2 to 15, including 0 and 1, must be given a SettingActivity
                // target, or the cast throws.
                SettingActivity settingActivity = (SettingActivity) target;
                // ShareAppCoroutine receives the activity and a null second argument, and is
                // started the same way as the adjust preview in case 2.
                AdConfig.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null, new SettingActivity.ShareAppCoroutine(settingActivity, null), 3);
                return;
        }
    }
}
