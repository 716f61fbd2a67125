package com.altalia.contractor.adapter;

import android.view.View;

/**
 * A tap in a list row. code tells which part of the row was tapped (as the row layout numbers
 * them), not the row's position.
 */
public interface OnRvItemClickListener {
    /**
     * item is the object bound to the row; the receiver casts it to that type.
     */
    void onItemClick(View view, Object item, int code);
}
