/*
 * Connects DataEditeJtccActivity to its layout. It fills the price, date and recyclerView fields
 * and sends clicks on the date and submit views to the activity's onClick. unbind clears each
 * field and listener once, then calls the base unbind.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class DataEditeJtccActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DataEditeJtccActivity target;

    private View dateView;

    private View submitView;

    public DataEditeJtccActivity_ViewBinding(DataEditeJtccActivity target) {
        // The activity's decor view is the root, so ids anywhere in its content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public DataEditeJtccActivity_ViewBinding(final DataEditeJtccActivity target, View source) {
        super(target, source);

        this.target = target;

        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
        View view;
        // The date view is both a field and a click target: it is looked up once, cast to TextView
        // for the field, and kept in dateView so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onClick'");
        target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
        dateView = view;
        // The debouncing listener ignores a click that follows one just handled, so one tap opens
        // only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Submit is only a click target with no field, so only the view reference is kept.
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
        DataEditeJtccActivity target = this.target;
        // The binding is cleared only once; a repeated unbind fails here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.price = null;
        target.date = null;
        target.recyclerView = null;

        // Removing the listeners lets the views release the old activity, which the anonymous
        // listeners capture.
        dateView.setOnClickListener(null);
        dateView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
