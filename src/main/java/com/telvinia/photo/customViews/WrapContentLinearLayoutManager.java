/*
 * Lays out RecyclerView items in a line, as LinearLayoutManager does, but swallows any
 * IndexOutOfBoundsException thrown while children are laid out instead of letting it crash the
 * app.
 */
package com.telvinia.photo.customViews;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that survives a list changed under it between notify calls: the
 * IndexOutOfBoundsException RecyclerView then throws during layout is swallowed.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(int orientation) {
        // No context is passed on, and the layout is never reversed.
        super(null, orientation, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The next layout pass picks up the new item count.
        }
    }
}
