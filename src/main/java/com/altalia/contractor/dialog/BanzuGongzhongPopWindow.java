/*
 * Builds a full-width popup with one tappable TextView per entry of the gongzhong string array, in
 * array order, plus a cancel button. Tapping an entry closes the popup and passes that entry's
 * text to the listener, if one is set; cancel only closes.
 */
package com.altalia.contractor.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altalia.contractor.R;

/**
 * Picks a member's work type from the list of trades; the popup closes on the pick.
 */
public class BanzuGongzhongPopWindow extends BasePopupWindow {
    private OnSureListener onSureListener;

    public BanzuGongzhongPopWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_banzu_gongzhong, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        LinearLayout list = contentView.findViewById(R.id.list);
        // workType is final, so each click listener keeps its own entry.
        for (final String workType : context.getResources().getStringArray(R.array.gongzhong)) {
            // Inflating with the list as parent but not attached gives the item the list's layout
            // params; addView below attaches it.
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_gongzhong, list, false);
            item.setText(workType);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onSureListener != null) {
                        onSureListener.onItemClick(workType);
                    }
                }
            });
            list.addView(item);
        }
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener {
        void onItemClick(String str);
    }
}
