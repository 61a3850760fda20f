package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import com.telvinia.photo.editor.beauty.R;

public abstract class LayoutHelper {
    /**
     * Margin layout params with one gravity value. Only the default constructor sets a gravity
     * other than NO_GRAVITY.
     */
    public static class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * The gravity to apply with the View to which these layout parameters
         * are associated.
         *
         * @see Gravity
         */
        public int gravity = Gravity.NO_GRAVITY;

        public GravityLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            // Gravity is read from index 0 of ActionBarLayout. When the attribute is absent it
            // stays NO_GRAVITY.
            final TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
            this.gravity = a.getInt(0,
                    Gravity.NO_GRAVITY);
            // The TypedArray must not be read after recycle.
            a.recycle();
        }

        /**
         * Wraps content in both directions and centres vertically at the start edge.
         */
        public GravityLayoutParams() {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        /**
         * A plain source carries no gravity, so the field keeps NO_GRAVITY.
         */
        public GravityLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public GravityLayoutParams(GravityLayoutParams source) {
            // Margins come from super. Gravity has to be copied here.
            super(source);
            this.gravity = source.gravity;
        }
    }

    public interface Callback {
        void onDone();
    }
}
