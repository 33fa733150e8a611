/*
 * Adds drag-to-reorder to a RecyclerView through ItemTouchHelper. getMovementFlags lets only rows
 * that implement ItemTouchViewHolder move, and onMove passes each position swap to the adapter
 * when the adapter implements ItemTouchListener. onSelectedChanged and clearView tell the row when
 * its drag begins and ends. Long-press start and swipe are both off, so a drag begins only when
 * code calls the helper's startDrag for a row.
 */
package com.io.excavating.helper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.io.excavating.callback.ItemTouchListener;
import com.io.excavating.callback.ItemTouchViewHolder;

/**
 * Drag-to-sort for lists whose draggable rows are ItemTouchViewHolders: such a row can be dragged
 * onto another draggable row, and the list's adapter (an ItemTouchListener) moves it. Drags are
 * started by the adapter itself (no long-press start, no swipe).
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A row with no flags cannot be picked up at all, which keeps headers or other plain rows
        // in place.
        if (!(viewHolder instanceof ItemTouchViewHolder)) {
            return makeMovementFlags(0, 0);
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlags;
        // Grid managers allow all four directions because a neighbour can sit beside a cell as
        // well as above or below it. Any other layout manager gets up and down only.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // The swipe flags are 0, which matches isItemViewSwipeEnabled returning false.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false leaves the dragged row where it is. A target that is not an
        // ItemTouchViewHolder cannot be displaced, and an adapter that is not an ItemTouchListener
        // has no way to move the data.
        if (!(target instanceof ItemTouchViewHolder) || !(recyclerView.getAdapter() instanceof ItemTouchListener)) {
            return false;
        }
        ((ItemTouchListener) recyclerView.getAdapter()).onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the dragged
        // row from its new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a drag ends, this method receives ACTION_STATE_IDLE with a null holder, so only the
        // start of a drag reaches onItemSelected. The end of the drag is reported through
        // clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super first resets the drawing state ItemTouchHelper applied to the row, and then the
        // row is told its drag is over.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }
}
