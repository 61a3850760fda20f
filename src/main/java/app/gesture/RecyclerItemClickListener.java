/*
 * Reports taps on RecyclerView items. Each intercepted event is hit-tested against the children,
 * and when the GestureDetector built on SingleTapListener recognizes a single tap, the tapped
 * item's adapter position is passed to OnItemClickListener. Events are never intercepted, so
 * scrolling and the children's own touch handling go on as usual.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        this.gestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Find the topmost child under the touch point.
        View childViewUnder = null;
        // Walks the children from last to first, since later children draw on top, and adds each
        // child's translation so animated items are hit where they appear.
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            if (x >= ((float) child.getLeft()) + translationX && x <= ((float) child.getRight()) + translationX && y >= ((float) child.getTop()) + translationY && y <= ((float) child.getBottom()) + translationY) {
                childViewUnder = child;
                break;
            }
        }
        // Because of short-circuit order, the detector sees events only when a child is under the
        // touch and a listener exists. It returns true on the up that ends a tap.
        if (!(childViewUnder == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childViewUnder);
            // The position is -1 when no holder is found; getBindingAdapterPosition can also
            // return NO_POSITION, which is -1.
            this.listener.onItemClick(viewHolder != null ? viewHolder.getBindingAdapterPosition() : -1);
        }
        return false;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
