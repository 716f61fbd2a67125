/*
 * Stand-in for Android-PickerView 3.x (not served by any registry): a dialog made from the given
 * layout, with one wheel per list put into the layout's optionspicker container.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
