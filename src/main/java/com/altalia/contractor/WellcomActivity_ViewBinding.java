/*
 * Wires WellcomActivity's "into" view to its no-argument onClick after the parent binding has
 * bound BaseActivity's views. unbind clears this class's listener before letting the parent clear
 * its own.
 */
package com.altalia.contractor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class WellcomActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WellcomActivity target;

    private View intoView;

    public WellcomActivity_ViewBinding(WellcomActivity target) {
        // Without an explicit root, the whole window's decor view is searched, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public WellcomActivity_ViewBinding(final WellcomActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.into, "method 'onClick'");
        intoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws rather than touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        intoView.setOnClickListener(null);
        intoView = null;

        super.unbind();
    }
}
