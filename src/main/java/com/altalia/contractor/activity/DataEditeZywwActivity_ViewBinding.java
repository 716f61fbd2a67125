/*
 * Wires the activity's fields and click handlers to its inflated layout using ButterKnife: the
 * constructor looks up each view by id, casts it into the activity's package-visible fields, and
 * attaches debouncing click listeners that forward to the activity's onClick. unbind reverses this
 * once, clearing fields and listeners before the base class unbinds; a second call throws.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class DataEditeZywwActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DataEditeZywwActivity target;
    /**
     * These hold the clicked views so unbind can remove their listeners.
     */
    private View dateView;
    private View type1View;
    private View type2View;
    private View type3View;
    private View submitView;

    public DataEditeZywwActivity_ViewBinding(DataEditeZywwActivity target) {
        // Without an explicit root the window's decor view is searched, so every id must exist
        // somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public DataEditeZywwActivity_ViewBinding(final DataEditeZywwActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The quoted descriptions only feed the error raised when a required view is missing or of
        // the wrong type.
        target.ivType1 = Utils.findRequiredViewAsType(source, R.id.iv_type1, "field 'ivType1'", ImageView.class);
        target.ivType2 = Utils.findRequiredViewAsType(source, R.id.iv_type2, "field 'ivType2'", ImageView.class);
        target.ivType3 = Utils.findRequiredViewAsType(source, R.id.iv_type3, "field 'ivType3'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.spiner = Utils.findRequiredViewAsType(source, R.id.spiner, "field 'spiner'", Spinner.class);
        target.hosiptial = Utils.findRequiredViewAsType(source, R.id.hosiptial, "field 'hosiptial'", EditText.class);
        // date is both a bound field and a click target, so it is found once, cast for the field
        // and kept in dateView for unbind.
        view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onClick'");
        target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
        dateView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one, which stops a double tap from, for example, submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // type1 to type3 and submit are click-only, so only the view is kept, not a field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.type1, "method 'onClick'");
        type1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.type2, "method 'onClick'");
        type2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.type3, "method 'onClick'");
        type3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        DataEditeZywwActivity target = this.target;
        // A null target means unbind already ran; target is cleared first so a second call fails
        // here instead of touching views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivType1 = null;
        target.ivType2 = null;
        target.ivType3 = null;
        target.name = null;
        target.spiner = null;
        target.hosiptial = null;
        target.date = null;
        target.unit = null;
        target.recyclerView = null;

        // Each listener captured target, so removing it before dropping the reference stops later
        // clicks from reaching onClick.
        dateView.setOnClickListener(null);
        dateView = null;
        type1View.setOnClickListener(null);
        type1View = null;
        type2View.setOnClickListener(null);
        type2View = null;
        type3View.setOnClickListener(null);
        type3View = null;
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
