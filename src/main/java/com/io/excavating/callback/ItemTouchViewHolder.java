package com.io.excavating.callback;

/**
 * A row that can be dragged; told when its drag starts and ends.
 */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
