/*
 * Connects DataEditeWzzjActivity to its layout. It fills the spiner, date and recyclerView fields
 * and sends clicks on the date and submit views to onClick. unbind clears each field and listener
 * once, then calls the base unbind.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class DataEditeWzzjActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DataEditeWzzjActivity target;

    private View dateView;

    private View submitView;

    public DataEditeWzzjActivity_ViewBinding(DataEditeWzzjActivity target) {
        // The decor view of the activity's window is the root used to search for every id.
        this(target, target.getWindow().getDecorView());
    }

    public DataEditeWzzjActivity_ViewBinding(final DataEditeWzzjActivity target, View source) {
        super(target, source);

        this.target = target;

        // The lookup fails with an exception carrying this description if the id is missing or the
        // view is not a Spinner.
        target.spiner = Utils.findRequiredViewAsType(source, R.id.spiner, "field 'spiner'", Spinner.class);
        View view;
        // The date view is found once, cast for the field and kept as dateView so its click
        // listener can be removed on unbind.
        view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onClick'");
        target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
        dateView = view;
        // The debouncing listener drops a click that follows one just handled, so a double tap
        // opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Submit has no field; only the view is kept so its listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DataEditeWzzjActivity target = this.target;
        // A second unbind fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spiner = null;
        target.date = null;
        target.recyclerView = null;

        // Clearing the listeners lets the views release the activity captured by the anonymous
        // listeners.
        dateView.setOnClickListener(null);
        dateView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
