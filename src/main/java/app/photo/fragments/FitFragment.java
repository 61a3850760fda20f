/*
 * Shows the current photo and frames it with a border whose width is the slider value, either a
 * solid color or a vertical two-color gradient. onCreateView binds the views and onViewCreated
 * starts LoadImageTask, which stores the loaded image in originalBitmap, then wires the buttons,
 * the four option cards and the slider. selectPlainColor and selectGradientColor each start a
 * background task that copies originalBitmap, frames the copy and stores it in resultBitmap;
 * UndoPlainColorTask later pushes resultBitmap to the history. The public fields are shared state,
 * written on IO threads and read on the UI thread, and the tasks need viewBinding to exist because
 * they read the slider.
 */
package app.photo.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

import app.listeners.ClickDispatcher;
import app.photo.listeners.FragmentClickListener;
import app.ui.clicks.ClickRouter;
import com.telvinia.photo.editor.beauty.databinding.FragmentFitBinding;
import com.telvinia.photo.editor.beauty.databinding.HeaderBinding;
import com.telvinia.photo.editor.beauty.databinding.OptionsBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FitFragment extends Fragment {
    /**
     * Set only in onCreateView; until then it is null and getViewBinding returns it without a
     * check.
     */
    public FragmentFitBinding viewBinding;
    /**
     * Color strings stored by the tasks just before they are parsed with Color.parseColor, so a
     * value that cannot be parsed ends that task as a failure.
     */
    public String firstColor;
    public String plainColor;
    public String secondColor;
    /**
     * The unframed image set by LoadImageTask. Each color task copies it rather than reusing
     * resultBitmap, so picking a second color replaces the frame instead of nesting a new frame
     * around the old one.
     */
    public Bitmap originalBitmap;
    /**
     * The latest framed output; it is null when no original existed, and UndoPlainColorTask pushes
     * it to BitmapHistory.
     */
    public Bitmap resultBitmap;
    /**
     * Starts as "r1", which matches the id name of the first option card.
     */
    public String selectedOption = "r1";

    /**
     * Draws the bitmap onto a larger canvas framed by a vertical gradient stroke.
     * Returns the source unchanged when memory runs out, and null (after a toast) when there is no source.
     */
    public static final Bitmap createGradientBorderedBitmap(FitFragment fragment, Bitmap bitmap, int borderWidth,
            int startColor, int endColor) {
        if (bitmap == null) {
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
            }
        } else {
            try {
                // The output grows by the border on every side. Example: a 100×50 image with
                // borderWidth 80 gives a 260×210 canvas.
                int width = bitmap.getWidth();
                int doubled = borderWidth * 2;
                Bitmap bordered = Bitmap.createBitmap(width + doubled, bitmap.getHeight() + doubled,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bordered);
                // The gradient spans only the source height, from y 0 to 50 in the example, and
                // CLAMP repeats the end color below that, so the bottom border band, y 130 to 210,
                // is entirely endColor.
                LinearGradient gradient = new LinearGradient(0.0f, 0.0f, 0.0f, bitmap.getHeight(), startColor,
                        endColor, Shader.TileMode.CLAMP);
                Paint paint = new Paint();
                paint.setShader(gradient);
                // A stroke is centered on its path, so insetting the rectangle by half the width
                // makes the stroke fill exactly the outer band. Example: borderWidth 80 puts the
                // edges at 40 and the stroke covers 0 to 80.
                paint.setStyle(Paint.Style.STROKE);
                float strokeWidth = borderWidth;
                paint.setStrokeWidth(strokeWidth);
                paint.setAntiAlias(true);
                canvas.drawRect(new Rect(borderWidth / 2, borderWidth / 2, canvas.getWidth() - borderWidth / 2,
                        canvas.getHeight() - borderWidth / 2), paint);
                // The image is drawn after the stroke and offset by the full border width, so it
                // covers anything inside the band.
                canvas.drawBitmap(bitmap, strokeWidth, strokeWidth, null);
                bitmap = bordered;
            } catch (OutOfMemoryError e) {
                // Keep the unframed source when the larger bitmap cannot be allocated.
            }
        }
        // Holds the framed bitmap on success, the unframed source after OutOfMemoryError, or null
        // when there was no source.
        return bitmap;
    }

    /**
     * Used by the tasks from IO threads as well as from the UI thread.
     */
    public final FragmentFitBinding getViewBinding() {
        return viewBinding;
    }

    /**
     * Each call starts a new coroutine on a new IO scope with no job kept. Calls made in quick
     * succession can therefore overlap, and whichever finishes last sets resultBitmap.
     */
    public final void selectGradientColor(String first, String second) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GradientColorTask(this, first, second, null));
    }

    /**
     * Same launch pattern as selectGradientColor, but it runs the solid-fill task.
     */
    public final void selectPlainColor(String plain) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlainColorTask(this, plain, null));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Required views are looked up one at a time. id, and optionId for ids inside the options layout,
        // hold the id last tried, so the exception names the view that is absent.
        View view = layoutInflater.inflate(R.layout.fragment_fit, viewGroup, false);
        int id = R.id.Imageview;
        CustomImageView imageView = (CustomImageView) ViewBindings.findChildViewById(view, R.id.Imageview);
        if (imageView != null) {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout);
            if (bottomLayout != null) {
                id = R.id.fitColorRecycler;
                RecyclerView fitColorRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.fitColorRecycler);
                if (fitColorRecycler != null) {
                    id = R.id.frame_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_layout);
                    if (frameLayout != null) {
                        id = R.id.header;
                        View headerView = ViewBindings.findChildViewById(view, R.id.header);
                        if (headerView != null) {
                            // The header is bound by its own binding class, which performs its own
                            // child lookups.
                            HeaderBinding header = HeaderBinding.bind(headerView);
                            // The inflated layout's root must be a RelativeLayout; it becomes the
                            // binding's root.
                            RelativeLayout root = (RelativeLayout) view;
                            id = R.id.options;
                            View optionsView = ViewBindings.findChildViewById(view, R.id.options);
                            if (optionsView != null) {
                                int optionId = R.id.r1;
                                CardView r1 = (CardView) ViewBindings.findChildViewById(optionsView, R.id.r1);
                                if (r1 != null) {
                                    optionId = R.id.r2;
                                    CardView r2 = (CardView) ViewBindings.findChildViewById(optionsView, R.id.r2);
                                    if (r2 != null) {
                                        optionId = R.id.r3;
                                        CardView r3 = (CardView) ViewBindings.findChildViewById(optionsView, R.id.r3);
                                        if (r3 != null) {
                                            optionId = R.id.r4;
                                            CardView r4 = (CardView) ViewBindings.findChildViewById(optionsView, R.id.r4);
                                            if (r4 != null) {
                                                // Built only once all four cards have been found.
                                                // The options view itself must be a LinearLayout.
                                                OptionsBinding optionsBinding = new OptionsBinding((LinearLayout) optionsView, r1, r2, r3, r4);
                                                id = R.id.plain_undo;
                                                CustomImageView plainUndo = (CustomImageView) ViewBindings.findChildViewById(view, R.id.plain_undo);
                                                if (plainUndo != null) {
                                                    id = R.id.seekbar;
                                                    Slider seekbar = (Slider) ViewBindings.findChildViewById(view, R.id.seekbar);
                                                    if (seekbar != null) {
                                                        viewBinding = new FragmentFitBinding(root, imageView, bottomLayout, fitColorRecycler, frameLayout, header, optionsBinding, plainUndo, seekbar);
                                                        // Keeps the display on while this root is shown.
                                                        getViewBinding().root.setKeepScreenOn(true);
                                                        RelativeLayout bindingRoot = getViewBinding().root;
                                                        return bindingRoot;
                                                    }
                                                }
                                                // Reached when plain_undo or seekbar is not found; id
                                                // holds that id.
                                                String resourceName = view.getResources().getResourceName(id);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                            }
                                        }
                                    }
                                }
                                // One of the cards r1 to r4 is not found. optionId is resolved through
                                // optionsView, the options layout.
                                String resourceName = optionsView.getResources().getResourceName(optionId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                }
            }
        }
        // Reached when Imageview, bottom_layout, fitColorRecycler, frame_layout, header or options
        // is not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Errors from the collection request are swallowed here, and anything else is passed to
        // kotlin.ResultKt.createFailure, so destruction never throws from this block.
        try {
            try {
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();
            } catch (Exception | OutOfMemoryError unused) {
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The image loads in the background while the listeners are wired, so a color can be
        // picked before originalBitmap is set; the task then gets a null copy.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadImageTask(this, null));
        getViewBinding().header.backButton.setOnClickListener(new ClickListener(this, 0));
        // The slider value becomes the border width in pixels in both color tasks, so a pick made
        // before the slider moves gives an 80-pixel frame.
        getViewBinding().seekbar.setValue(80.0f);
        // 8 is View.GONE, so the slider is hidden and takes no space.
        getViewBinding().seekbar.setVisibility(8);
        // Each listener receives the fragment and an integer, and the listener class uses that
        // integer to choose its action.
        getViewBinding().options.r1.setOnClickListener(new FitClickListener(this, 0));
        getViewBinding().options.r2.setOnClickListener(new FragmentClickListener(this, 6));
        getViewBinding().options.r3.setOnClickListener(new ClickRouter(this, 5));
        getViewBinding().options.r4.setOnClickListener(new ClickDispatcher(this, 7));
        getViewBinding().plainUndo.setOnClickListener(new ClickListener(this, 1));
        getViewBinding().header.doneButton.setOnClickListener(new FitClickListener(this, 1));
        getViewBinding().seekbar.addOnChangeListener(new ColorSliderListener(this));
        getViewBinding().seekbar.addOnSliderTouchListener(new SliderListener());
    }
}
