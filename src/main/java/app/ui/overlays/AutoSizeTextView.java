/*
 * Shrinks a text view's font so its text fits inside the view's padded box. Changes to the text,
 * text size or line limit, and changes to the view's size, call resizeText. resizeText
 * binary-searches pixel sizes from 20 up to just under maxTextSize, uses sizeTester to lay the
 * text out at each candidate, and stores the answer in textSizeCache keyed by text length. The
 * cache is cleared whenever the box or maxTextSize changes, since either changes what fits. The
 * chosen size is applied through the superclass so that it does not overwrite maxTextSize.
 */
package app.ui.overlays;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import kotlin.jvm.internal.Intrinsics;

public final class AutoSizeTextView extends AppCompatTextView {

    public final RectF textRect = new RectF();

    public float lineSpacingAdd;

    public float lineSpacingMultiplier = 1.0F;

    /**
     * Returns -1 when the text laid out at textSize fits availableSpace and 1 otherwise.
     * Single-line text is measured as one run. Multi-line text is wrapped at availableWidth and
     * counts as too big if it needs more lines than getMaxLines allows, where -1 means no limit.
     */
    public final SizeFitter sizeTester = new SizeFitter() {
        @Override
        public final int fits(int textSize, RectF availableSpace) {
            AutoSizeTextView.this.textPaint.setTextSize(textSize);
            Intrinsics.checkNotNull(textPaint);
            String text = AutoSizeTextView.this.getText().toString();
            boolean singleLine = AutoSizeTextView.this.getMaxLines() == 1;
            if (singleLine) {
                textRect.bottom = textPaint.getFontSpacing();
                textRect.right = textPaint.measureText(text);
            } else {
                StaticLayout layout = new StaticLayout(text, AutoSizeTextView.this.textPaint,
                    AutoSizeTextView.this.availableWidth, Layout.Alignment.ALIGN_NORMAL, AutoSizeTextView.this.lineSpacingMultiplier,
                    AutoSizeTextView.this.lineSpacingAdd, true);
                if (AutoSizeTextView.this.getMaxLines() != -1 && layout.getLineCount() > AutoSizeTextView.this.getMaxLines()) {
                    return 1;
                }

                textRect.bottom = layout.getHeight();
                int maxWidth = -1;
                for (int i = 0; i < layout.getLineCount(); ++i)
                    if (maxWidth < layout.getLineWidth(i))
                        maxWidth = (int) layout.getLineWidth(i);
                textRect.right = (float) maxWidth;
            }
            // The measured box is moved to the origin so that contains compares only its size with
            // availableSpace, whose left and top stay at 0.
            textRect.offsetTo(0.0F, 0.0F);
            if (availableSpace != null && availableSpace.contains(textRect))
                return -1;
            else
                return 1;
        }
    };

    public TextPaint textPaint = new TextPaint(getPaint());

    /**
     * Upper bound for the search, in pixels, taken from the text size the view has once its fields
     * are set.
     */
    public float maxTextSize = getTextSize();

    public RectF availableSpace = new RectF();

    /**
     * Maps a text length to its fitted size; a length with no entry reads as 0, which resizeText
     * treats as a miss.
     */
    public SparseIntArray textSizeCache = new SparseIntArray();

    /**
     * Line limit used by sizeTester, where -1 means unlimited; getMaxLines returns this field
     * rather than the superclass value.
     */
    public int maxLines;

    public int availableWidth;

    public boolean initialized;

    @Override
    public final void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        resizeText();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        maxLines = singleLine ? 1 : -1;
        resizeText();
    }

    public AutoSizeTextView(Context context) {
        super(context, null);
        Intrinsics.checkNotNull(context);
        if (maxLines == 0)
            maxLines = -1;
        // Field initializers run only after the superclass constructor, which may already call
        // setText, so until this flag is set resizeText returns early instead of touching the
        // still-null cache and paint.
        initialized = true;
    }

    @Override
    public int getMaxLines() {
        return this.maxLines;
    }

    public final void resizeText() {
        if (!initialized)
            return;

        int low = (int) 20.0F;
        int targetHeight = getMeasuredHeight() - getCompoundPaddingBottom()
            - getCompoundPaddingTop();
        availableWidth = getMeasuredWidth() - getCompoundPaddingLeft()
            - getCompoundPaddingRight();
        availableSpace.right = (float) this.availableWidth;
        availableSpace.bottom = (float) targetHeight;

        int high = (int) maxTextSize;
        RectF space = availableSpace;

        int textLength = getText().toString().length();
        SparseIntArray cache = this.textSizeCache;
        Intrinsics.checkNotNull(cache);
        // A cache hit skips the search, so texts of equal length reuse one size until something
        // clears the cache.
        int targetTextSize = cache.get(textLength);

        if (targetTextSize == 0) {
            // binary search for the largest size whose text still fits the available space
            high--;
            targetTextSize = low;

            while (low <= high) {
                // For example, with maxTextSize 50 the range is 20..49 and the first probe is
                // (20+49)>>>1 = 34; a fit moves low to 35, and a miss moves high to 33.
                int mid = low + high >>> 1;
                int result = sizeTester.fits(mid, space);
                if (result < 0) {
                    targetTextSize = low;
                    low = mid + 1;
                } else {
                    if (result <= 0) {
                        targetTextSize = mid;
                        break;
                    }

                    high = mid - 1;
                    targetTextSize = high;
                }
            }

            SparseIntArray sizes = textSizeCache;
            Intrinsics.checkNotNull(sizes);
            sizes.put(textLength, targetTextSize);
        }

        // Unit 0 is pixels, and calling the superclass setter avoids the override below, which
        // would reset maxTextSize and clear the cache.
        super.setTextSize(0, (float) targetTextSize);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        SparseIntArray sizes = textSizeCache;
        Intrinsics.checkNotNull(sizes);
        // The cached sizes were found for the old box, so they are dropped before any resize.
        sizes.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh)
            resizeText();
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int after) {
        Intrinsics.checkNotNullParameter(text, "text");
        super.onTextChanged(text, start, before, after);
        resizeText();
    }

    @Override
    public final void setLineSpacing(float add, final float multiplier) {
        super.setLineSpacing(add, multiplier);
        lineSpacingMultiplier = multiplier;
        // This does not resize; the new spacing takes effect at the next resizeText call.
        lineSpacingAdd = add;
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        maxLines = lines;
        resizeText();
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        maxLines = maxlines;
        resizeText();
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(type, "type");
        super.setText(text, type);
        resizeText();
    }

    @Override
    public void setTextSize(float size) {
        // This overload takes the size as raw pixels, with no unit conversion.
        maxTextSize = size;
        SparseIntArray sizes = textSizeCache;
        Intrinsics.checkNotNull(sizes);
        sizes.clear();
        resizeText();
    }

    @Override
    public final void setTextSize(int unit, float size) {
        Context context = getContext();
        Resources resources;
        String expression;
        if (context == null) {
            resources = Resources.getSystem();
            expression = "getSystem()";
        } else {
            resources = context.getResources();
            expression = "c.resources";
        }
        Intrinsics.checkNotNullExpressionValue(resources, expression);
        // applyDimension converts to pixels, e.g. 20 in unit SP on a display whose scaled density
        // is 2 gives 40.
        maxTextSize = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
        SparseIntArray sizes = textSizeCache;
        Intrinsics.checkNotNull(sizes);
        sizes.clear();
        resizeText();
    }

    // Returns -1 when the text fits the given space at this size, 1 when it does not.
    private interface SizeFitter {
        int fits(int textSize, RectF availableSpace);
    }
}
