/*
 * Connects DataEditeDbjzActivity to its layout. It finds the required RecyclerView and stores it
 * in the activity's field, and it sends clicks on the submit view to the activity's onClick.
 * unbind reverses this wiring once, then hands off to the base binding.
 */
package com.altalia.contractor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class DataEditeDbjzActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DataEditeDbjzActivity target;

    private View submitView;

    public DataEditeDbjzActivity_ViewBinding(DataEditeDbjzActivity target) {
        // Binding to an activity searches from its window's decor view, so every id in the whole
        // content hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    public DataEditeDbjzActivity_ViewBinding(final DataEditeDbjzActivity target, View source) {
        super(target, source);

        this.target = target;

        // If the id is missing or the view is not a RecyclerView, the lookup fails with an
        // exception that carries this description, instead of leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        submitView = view;
        // The debouncing listener drops a click that comes right after one it has just handled, so
        // a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DataEditeDbjzActivity target = this.target;
        // A binding can be cleared only once; a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Removing the listener stops the submit view from holding the old activity through the
        // anonymous class.
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
