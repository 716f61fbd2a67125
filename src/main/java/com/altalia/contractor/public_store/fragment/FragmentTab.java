package com.altalia.contractor.public_store.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab button under a fragment host: its text and top icon come from the layout, and it shows as
 * selected while its fragment is the one on screen.
 */
public class FragmentTab extends AppCompatTextView {

    public FragmentTab(Context context) {
        this(context, null);
    }

    public FragmentTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Clickable so presses reach its click listener; FragmentVisitor sets its selected state.
        setClickable(true);
    }
}
