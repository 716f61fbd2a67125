package com.altalia.contractor.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * A popup that closes on a tap outside it or on back, over a plain background.
 */
public class BasePopupWindow extends PopupWindow {
    protected Context mContext;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        // Focusable so back closes the popup and its EditTexts can take the keyboard. Older
        // platform versions dismiss on an outside tap only when a background is set.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public Context getContext() {
        return mContext;
    }
}
