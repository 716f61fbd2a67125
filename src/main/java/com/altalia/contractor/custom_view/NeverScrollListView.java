/*
 * Makes the list measure as tall as all its rows together, so it has nothing left to scroll
 * internally.
 */
package com.altalia.contractor.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NeverScrollListView extends ListView {
    public NeverScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeverScrollListView(Context context) {
        super(context);
    }

    public NeverScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重写该方法，达到使ListView适应ScrollView的效果
     */
   @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits
        // MeasureSpec packs into the int.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
