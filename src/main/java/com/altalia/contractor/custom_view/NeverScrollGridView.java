/*
 * Lets the grid grow to the full height of all its rows, so it never scrolls on its own and an
 * enclosing scrolling parent does the scrolling.
 */
package com.altalia.contractor.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NeverScrollGridView extends GridView {

    public NeverScrollGridView(Context context) {
        super(context);
    }

    public NeverScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeverScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Swaps the parent's height spec for an AT_MOST spec with a huge size, so the grid measures
     * every row and reports their total height instead of clipping to the space it was offered.
     */
    @Override
    public void onMeasure(int width, int height) {
        // The size is shifted right by two because MeasureSpec keeps the mode in the top two bits,
        // so a larger value would spill into the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(width, expandSpec);
    }
}
