/*
 * Stand-in for Android-PickerView 3.x (not served by any registry): a dialog made from the given
 * layout, with one wheel per list put into the layout's optionspicker container.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {
    private final Builder builder;
    private final Dialog dialog;
    private final View view;
    private final List<NumberPicker> wheels = new ArrayList<>();

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        dialog = new Dialog(builder.context);
        dialog.setContentView(view);
        dialog.setCancelable(builder.outSideCancelable);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        if (builder.customListener != null) {
            builder.customListener.customLayout(view);
        }
    }

    /**
     * One wheel for each list that is not null, in the layout's optionspicker container.
     */
    public void setNPicker(List<String> options1, List<String> options2, List<String> options3) {
        int id = builder.context.getResources().getIdentifier("optionspicker", "id", builder.context.getPackageName());
        ViewGroup container = id == 0 ? null : (ViewGroup) view.findViewById(id);
        if (container == null) {
            container = (ViewGroup) view;
        }
        container.removeAllViews();
        wheels.clear();
        for (List<String> options : new List[]{options1, options2, options3}) {
            if (options == null) {
                continue;
            }
            // Wheels are platform NumberPickers, not the library's own wheel views, so their look
            // and scrolling differ from the real picker.
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(0, options.size() - 1));
            if (!options.isEmpty()) {
                wheel.setDisplayedValues(options.toArray(new String[0]));
            }
            wheel.setWrapSelectorWheel(false);
            wheel.setTextColor(builder.textColorCenter);
            container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels.add(wheel);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Tells the listener which option each wheel shows.
     */
    public void returnData() {
        int[] selected = new int[3];
        for (int i = 0; i < wheels.size(); i++) {
            selected[i] = wheels.get(i).getValue();
        }
        builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], view);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean outSideCancelable = true;
        private int textColorCenter = 0xFF2A2A2A;
        private int textColorOut = 0xFFA8A8A8;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        /**
         * textColorOut is stored but never read: wheels get only textColorCenter, unlike the
         * library, which paints the options away from the centre in this colour.
         */
        public Builder setTextColorOut(int color) {
            textColorOut = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
