/*
 * Shows a full-screen dialog where a masked splash sticker is placed in a SquareView over the
 * source bitmap, with a slider whose value feeds a background bitmap job. onCreateView binds the
 * layout. onViewCreated shows the source image and starts jobs on IO-dispatcher scopes. When
 * restoring, it also loads mask and frame assets off the main thread and posts the resulting
 * sticker back through onSplashSelected. The public fields editor, sourceBitmap, blurBitmap and
 * restored are read in onViewCreated, so they need values before the view is created to take
 * effect. onDestroy releases the sticker and recycles blurBitmap.
 */
package app.photo.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.customViews.WrapContentLinearLayoutManager;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.square.SquareView;
import com.telvinia.photo.views.EditingActivity;

import java.io.InputStream;

import app.editor.adapters.SplashAdapter;
import app.listeners.ClickDispatcher;
import com.telvinia.photo.editor.beauty.databinding.FragmentSquareBinding;
import app.sticker.MaskedBitmapSticker;
import app.sticker.Sticker;
import app.ui.clicks.ClickRouter;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import ads.AdConfig;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class SquareFragment extends DialogFragment implements SplashAdapter.SplashSelectionListener {
    /**
     * Shown in the splash view when restoring; onDestroy recycles it, so nothing may draw it after
     * destruction.
     */
    public Bitmap blurBitmap;
    /**
     * Sticker built from the mask and frame assets when restoring, then handed to onSplashSelected
     * on the UI thread.
     */
    public MaskedBitmapSticker effect;
    /**
     * Host activity; ResultCallback takes its fragment manager for the save job and skips saving
     * when this is null.
     */
    public EditingActivity editor;
    /**
     * When true, onViewCreated shows the existing blurBitmap and rebuilds the effect from the mask
     * and frame assets.
     */
    public boolean restored;
    /**
     * Shown as the background image and rendered by ResultCallback; onDestroy only clears this
     * reference and does not recycle the bitmap.
     */
    public Bitmap sourceBitmap;
    /**
     * Stays null until onCreateView has found every required view.
     */
    public FragmentSquareBinding viewBinding;
    /**
     * Cleared in onDestroy so the static reference does not outlive the fragment.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static SquareFragment instance;

    @Override // app.editor.adapters.SplashAdapter.SplashSelectionListener
    public void onSplashSelected(MaskedBitmapSticker splashEffect) {
        // A null effect is ignored, leaving whatever sticker the view already shows.
        if (splashEffect != null) {
            SquareView squareView = getBinding().polishSplashView;
            // Place the sticker right away once the view has been laid out, otherwise after layout
            if (ViewCompat.isLaidOut(squareView)) {
                squareView.placeSticker(splashEffect, 1);
            } else {
                squareView.post(() -> squareView.placeSticker(splashEffect, 1));
            }
        }
    }

    /**
     * Returns the field unchecked, so a caller before onCreateView, or after a failed binding,
     * gets null and fails on its first member access.
     */
    public final FragmentSquareBinding getBinding() {
        FragmentSquareBinding fragmentSquareBinding = this.viewBinding;
        return fragmentSquareBinding;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        WindowManager.LayoutParams layoutParams = null;
        // The animation style is set only if a dialog with a window already exists at attach time;
        // otherwise nothing changes.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                layoutParams = window.getAttributes();
            }
            if (layoutParams != null) {
                layoutParams.windowAnimations = R.style.DialogAnimation;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to viewGroup; the fragment adds the returned root itself.
        View view = inflater.inflate(R.layout.fragment_square, viewGroup, false);
        int id;
        // Leaves the block with the id of the first required view that is missing
        missingId: {
            // Each step stores id before the lookup, so a break leaves id naming the missing view;
            // when several views are absent, the order of checks decides which one is reported.
            id = R.id.banner;
            FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.checkBtn;
            CustomImageView checkBtn = (CustomImageView) ViewBindings.findChildViewById(view, id);
            if (checkBtn == null) {
                break missingId;
            }
            id = R.id.conBottom;
            // conBottom, header and linearLayoutSeekBar only have to exist; the binding does not
            // keep them.
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.crossBtn;
            CustomImageView crossBtn = (CustomImageView) ViewBindings.findChildViewById(view, id);
            if (crossBtn == null) {
                break missingId;
            }
            id = R.id.frame_layout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.header;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.image_view_background;
            CustomImageView background = (CustomImageView) ViewBindings.findChildViewById(view, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.linearLayoutSeekBar;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The inflated root itself must be a ConstraintLayout or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.polishSplashView;
            SquareView splashView = (SquareView) ViewBindings.findChildViewById(view, id);
            if (splashView == null) {
                break missingId;
            }
            id = R.id.recyclerViewBlur;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.seekbar_brush;
            RangeSlider slider = (RangeSlider) ViewBindings.findChildViewById(view, id);
            if (slider == null) {
                break missingId;
            }
            id = R.id.textViewValue;
            TextView textValue = (TextView) ViewBindings.findChildViewById(view, id);
            if (textValue == null) {
                break missingId;
            }
            this.viewBinding = new FragmentSquareBinding(root, banner, checkBtn, crossBtn, frameLayout, background,
                    splashView, recyclerView, slider, textValue);
            // Keeps the screen on while this view is attached to a window.
            getBinding().root.setKeepScreenOn(true);
            ConstraintLayout bindingRoot = getBinding().root;
            return bindingRoot;
        }
        // Reached only through a break; for example, a layout lacking seekbar_brush puts that
        // view's resource name into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        Bitmap bitmap;
        super.onDestroy();
        // All cleanup sits in one try: if viewBinding is null, the NullPointerException skips the
        // rest, so blurBitmap is then neither recycled nor cleared.
        try {
            instance = null;
            Sticker sticker = getBinding().polishSplashView.getSticker();
            if (sticker != null) {
                sticker.release();
            }
            // Recycling frees the pixel memory at once, and drawing a recycled bitmap throws, so
            // the reference is nulled right after.
            if (this.blurBitmap != null && (bitmap = this.blurBitmap) != null) {
                bitmap.recycle();
            }
            this.blurBitmap = null;
            this.sourceBitmap = null;
        } catch (Throwable th) {
            // Failures are wrapped and discarded, so destruction never propagates an exception.
            ResultKt.createFailure(th);
        }
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        Window backgroundWindow;
        Window layoutWindow;
        super.onStart();
        Dialog dialog = getDialog();
        // Stretches the dialog window to MATCH_PARENT (-1) in both directions and fills it with
        // opaque black (0xFF000000), so the editor covers the whole screen.
        if (dialog != null) {
            layoutWindow = dialog.getWindow();
            if (layoutWindow != null) {
                layoutWindow.setLayout(-1, -1);
            }
            backgroundWindow = dialog.getWindow();
            if (backgroundWindow != null) {
                backgroundWindow.setBackgroundDrawable(new ColorDrawable(-16777216));
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        CoroutineDispatcher dispatcher = DefaultIoScheduler.INSTANCE;
        // Each background job gets a new scope on the IO dispatcher, so it is not tied to this
        // fragment's lifecycle.
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(dispatcher), null, new SquareBlurLoader(this, null), 3);
        getBinding().imageViewBackground.setImageBitmap(this.sourceBitmap);
        Context context = getContext();
        // Resets the isCalled flag in the private App_Preferences file; without a context there is
        // no editor and both steps are skipped, and apply writes to disk asynchronously.
        SharedPreferences.Editor edit = context != null ? context.getSharedPreferences("App_Preferences", 0).edit() : null;
        if (edit != null) {
            edit.putBoolean("isCalled", false);
        }
        if (edit != null) {
            edit.apply();
        }
        // A restored dialog shows its kept blurBitmap in the splash view right away.
        if (this.restored && this.blurBitmap != null) {
            FragmentSquareBinding binding = getBinding();
            Bitmap bitmap = this.blurBitmap;
            binding.polishSplashView.setImageBitmap(bitmap);
        }
        FragmentSquareBinding listBinding = getBinding();
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(0);
        listBinding.recyclerViewBlur.setLayoutManager(wrapContentLinearLayoutManager);
        getBinding().recyclerViewBlur.setHasFixedSize(true);
        // Only a restored dialog rebuilds the splash effect from the bundled assets.
        if (this.restored) {
            // Loads the mask and frame assets and builds the splash effect from them
            @DebugMetadata(c = "com.telvinia.photo.fragments.SquareFragment$onViewCreated$3", f = "SquareFragment.kt", l = {}, m = "invokeSuspend")
            final class SquaBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
                // Arity 2 matches the scope and continuation pair that invoke receives.
                public SquaBitmapLoader(Continuation<? super SquaBitmapLoader> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Object invoke(Object scope, Object continuation) {
                    // Each invocation runs on a fresh instance from create, with Unit as the
                    // resume value for the first step.
                    return ((SquaBitmapLoader) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new SquaBitmapLoader((Continuation) continuation);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    // Rethrows if the coroutine was resumed with a failure, before any asset is
                    // read.
                    ResultKt.throwOnFailure(result);
                    SquareFragment fragment = SquareFragment.this;
                    try {
                        Context maskContext = fragment.getContext();
                        InputStream frameStream = null;
                        AssetManager assets;
                        InputStream maskStream;
                        // Without a context or asset manager the stream stays null, the mask
                        // decodes to null, and the dismiss branch below runs.
                        if (maskContext != null && (assets = maskContext.getAssets()) != null) {
                            // A missing asset file makes open throw; the catch below absorbs it,
                            // so the dialog then stays open with no effect.
                            maskStream = assets.open("blur/image_mask_1.webp");
                        } else {
                            maskStream = null;
                        }
                        Bitmap mask = BitmapFactory.decodeStream(maskStream);
                        CloseableKt.closeFinally(maskStream, null);
                        Context frameContext = fragment.getContext();
                        if (frameContext != null) {
                            AssetManager frameAssets = frameContext.getAssets();
                            if (frameAssets != null) {
                                frameStream = frameAssets.open("blur/image_frame_1.webp");
                            }
                        }
                        Bitmap frame = BitmapFactory.decodeStream(frameStream);
                        CloseableKt.closeFinally(frameStream, null);
                        Activity activity;
                        // The sticker needs both bitmaps; if either failed to decode, the dialog
                        // is dismissed instead.
                        if (mask != null && frame != null) {
                            fragment.effect = new MaskedBitmapSticker(mask, frame);
                            activity = fragment.getActivity();
                            if (activity != null) {
                                // View changes must run on the main thread, so the sticker is
                                // posted there; a detached fragment has no activity and nothing is
                                // posted.
                                activity.runOnUiThread(() -> fragment.onSplashSelected(fragment.effect));
                            }
                        } else {
                            activity = fragment.getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(fragment::dismiss);
                            }
                        }
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
            AdConfig.launch(CoroutineScopeKt.CoroutineScope(dispatcher), null, new SquaBitmapLoader(null), 3);
        }
        // The slider starts at 12, and the same 12 goes to BlurBitmapCoroutine, so the first job
        // matches the shown position; the value label is not set here.
        getBinding().seekbarBrush.setValues(Float.valueOf(12.0f));
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(dispatcher), null, new BlurBitmapCoroutine(this, 12.0f, null), 3);
        FragmentSquareBinding sliderBinding = getBinding();
        RangeSlider.OnSliderTouchListener touchListener = new RangeSlider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(RangeSlider slider) {
            }

            @Override
            public void onStopTrackingTouch(RangeSlider slider) {
                // Only the first thumb's value is used, and a job starts once per release rather
                // than on every drag step.
                float floatValue = slider.getValues().get(0).floatValue();
                SquareFragment fragment = SquareFragment.this;
                AdConfig.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null, new BlurBitmapCoroutine(fragment, floatValue, null), 3);
                FragmentSquareBinding binding = fragment.getBinding();
                // The label truncates toward zero, so 12.7 shows as "12".
                String text = String.valueOf((int) slider.getValues().get(0).floatValue());
                binding.textViewValue.setText(text);
            }
        };
        sliderBinding.seekbarBrush.addOnSliderTouchListener(touchListener);
        getBinding().polishSplashView.refreshDrawableState();
        // Layer type 2 is View.LAYER_TYPE_HARDWARE, which renders the view into a GPU-backed
        // layer.
        getBinding().polishSplashView.setLayerType(2, null);
        // Both buttons' actions come from listener classes that receive this fragment.
        getBinding().checkBtn.setOnClickListener(new ClickRouter(this, 10));
        getBinding().crossBtn.setOnClickListener(new ClickDispatcher(this, 10));
    }
}
