package com.elledor.webtv.module_microvideo.shortvideo.play.player;

import android.view.View;

/**
 * Taps on the buttons inside a list item, with the item's data and position.
 */
public interface OnItemChildClickListener<T> {

    void onItemChildClick(View view, T item, int position);

    /**
     * For toggles (like): isChecked is the state shown when the toggle was tapped.
     */
    void onItemChildCheckedChange(View view, T item, int position, boolean isChecked);
}
