/*
 * Delivers a list built off the UI thread to the matching screen's RecyclerView on the UI thread.
 * run switches on kind, casts target to that screen's fragment and list to an ArrayList, then
 * builds the screen's adapter and passes both to attach. attach supplies a horizontal layout
 * manager only when the recycler has none. Kind 17 also reveals the sticker bottom sheet, kind 26
 * only shows a toast, and every kind without its own case falls to the font list.
 */
package app.core;

import android.app.Activity;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.editor.adapters.AdHostFragment;
import app.editor.adapters.CropFeatureAdapter;
import app.editor.adapters.GlitchFilterAdapter;
import app.editor.adapters.FontAdapter;
import app.editor.adapters.LightEffectAdapter;
import app.editor.adapters.PlainImageAdapter;
import app.editor.adapters.SplashAdapter;
import app.editor.adapters.StickerAdapter;
import app.editor.adapters.TextFeatureAdapter;
import app.photo.fragments.CustomCropFragment;
import app.photo.fragments.FitFragment;
import app.photo.fragments.GlitchFragment;
import app.photo.fragments.LightEffectFragment;
import app.photo.fragments.SquareFragment;
import app.photo.fragments.StickerFragment;
import app.photo.fragments.TextFragment;

/**
 * Hands a list loaded off the UI thread to a screen's recycler; {@code kind} selects the screen
 * and adapter, {@code target} is the screen and {@code list} what was loaded.
 */
public final class ListRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object list;

    public ListRunnable(int kind, Object target, Object list) {
        this.kind = kind;
        this.target = target;
        this.list = list;
    }

    /**
     * A recycler with no layout manager of its own gets a horizontal list.
     */
    private static void attach(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // A layout manager set in XML or by an earlier call, such as a grid, is kept; without any
        // manager a RecyclerView lays out no rows.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // Calling attach again on the same recycler replaces its previous adapter rather than
        // adding a second one.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void run() {
        // Each kind fixes both the cast of target and the adapter type, so a kind paired with the
        // wrong screen fails with a ClassCastException at the cast.
        switch (this.kind) {
            case 12: {
                // Crop ratio presets.
                CustomCropFragment cropFragment = (CustomCropFragment) this.target;
                // Kinds 12 and 15 reach the binding through a public viewBinding field; the other
                // kinds go through getters.
                attach(cropFragment.viewBinding.cropFeatureRecycler, new CropFeatureAdapter(cropFragment, (ArrayList) this.list));
                return;
            }
            case 13: {
                // Fit plain colours or gradients.
                FitFragment fitFragment = (FitFragment) this.target;
                attach(fitFragment.getViewBinding().fitColorRecycler, new PlainImageAdapter(fitFragment, (ArrayList) this.list));
                return;
            }
            case 14: {
                // Light effects.
                LightEffectFragment lightEffectFragment = (LightEffectFragment) this.target;
                attach(lightEffectFragment.getViewBinding().lightEffectRecycler, new LightEffectAdapter(lightEffectFragment, (ArrayList) this.list));
                return;
            }
            case 15: {
                // Text tools: keyboard, font, edit, colour.
                TextFragment textFragment = (TextFragment) this.target;
                attach(textFragment.viewBinding.featureRecycler, new TextFeatureAdapter(textFragment, (ArrayList) this.list));
                return;
            }
            case 17: {
                // The stickers of one category, shown in the bottom sheet.
                StickerFragment stickerFragment = (StickerFragment) this.target;
                attach(stickerFragment.getBinding().stickerSubFeatureRecycler, new StickerAdapter(stickerFragment, (ArrayList) this.list));
                // Called after attach, so when the sheet appears its recycler already holds this
                // category's adapter.
                stickerFragment.showBottomLayout();
                return;
            }
            case 21: {
                // Glitch presets.
                GlitchFragment glitchFragment = (GlitchFragment) this.target;
                attach(glitchFragment.getBinding().GlitchRV, new GlitchFilterAdapter(glitchFragment, (ArrayList) this.list));
                return;
            }
            case 22: {
                // Sticker categories.
                StickerFragment stickerFragment = (StickerFragment) this.target;
                // The category strip here and the per-category strip of kind 17 are two different
                // recyclers on the same StickerFragment.
                attach(stickerFragment.getBinding().stickerFeatureRecycler, new AdHostFragment(stickerFragment, (ArrayList) this.list));
                return;
            }
            case 26: {
                // Saving the light effects failed; the screen stays open.
                Toast.makeText((Activity) this.list, "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                return;
            }
            case 27: {
                // Square splash shapes.
                SquareFragment squareFragment = (SquareFragment) this.target;
                // SplashAdapter alone also takes a Context, read from the fragment at the moment
                // this runs.
                attach(squareFragment.getBinding().recyclerViewBlur, new SplashAdapter(squareFragment.getContext(), squareFragment, (ArrayList) this.list));
                return;
            }
            default: {
                // 28: fonts.
                TextFragment textFragment = (TextFragment) this.target;
                attach(textFragment.viewBinding.fontLayout.recyclerView, new FontAdapter(textFragment, (ArrayList) this.list));
                return;
            }
        }
    }
}
