package com.io.excavating.callback;

/**
 * Told by ItemTouchCallback when a dragged item passes over another one.
 */
public interface ItemTouchListener {
    void onItemMove(int fromPosition, int toPosition);
}
