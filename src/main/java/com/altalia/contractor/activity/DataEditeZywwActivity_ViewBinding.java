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
     * These hold the clicked views so unbind can remove their listeners; the hex suffixes are
     * resource ids.
     */
    private View view7f0900b8;
    private View view7f0902af;
    private View view7f0902b0;
    private View view7f0902b1;
    private View view7f090259;

    public DataEditeZywwActivity_ViewBinding(DataEditeZywwActivity Target) {
        // Uses the window's decor view as the root, so binding must happen after the content view
        // is set.
        this(Target, Target.getWindow().getDecorView());
    }

    public DataEditeZywwActivity_ViewBinding(final DataEditeZywwActivity Target, View source) {
        super(Target, source);
        this.target = Target;

        View view;
        Target.ivType1 = Utils.findRequiredViewAsType(source, R.id.iv_type1, "field 'ivType1'", ImageView.class);
        Target.ivType2 = Utils.findRequiredViewAsType(source, R.id.iv_type2, "field 'ivType2'", ImageView.class);
        Target.ivType3 = Utils.findRequiredViewAsType(source, R.id.iv_type3, "field 'ivType3'", ImageView.class);
        Target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        Target.spiner = Utils.findRequiredViewAsType(source, R.id.spiner, "field 'spiner'", Spinner.class);
        Target.hosiptial = Utils.findRequiredViewAsType(source, R.id.hosiptial, "field 'hosiptial'", EditText.class);
        // date is both a bound field and a click target, hence one lookup serving both roles.
        view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onClick'");
        Target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
        view7f0900b8 = view;
        // Debouncing drops rapid repeat clicks, which keeps submit from sending the same form
        // twice on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Target.onClick(p0);
            }
        });
        Target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", EditText.class);
        Target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The type and submit views are found only to attach the click handler; the activity holds
        // no field for them.
        view = Utils.findRequiredView(source, R.id.type1, "method 'onClick'");
        view7f0902af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.type2, "method 'onClick'");
        view7f0902b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.type3, "method 'onClick'");
        view7f0902b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        view7f090259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Target.onClick(p0);
            }
        });
    }

    /**
     * Clears bindings exactly once; a second call throws because target is already null.
     */
    @Override
    public void unbind() {
        DataEditeZywwActivity Target = target;
        if (Target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so any later call to unbind reaches the exception above.
        target = null;

        Target.ivType1 = null;
        Target.ivType2 = null;
        Target.ivType3 = null;
        Target.name = null;
        Target.spiner = null;
        Target.hosiptial = null;
        Target.date = null;
        Target.unit = null;
        Target.recyclerView = null;

        // Removing listeners drops the anonymous classes' references to the activity.
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f0902af.setOnClickListener(null);
        view7f0902af = null;
        view7f0902b0.setOnClickListener(null);
        view7f0902b0 = null;
        view7f0902b1.setOnClickListener(null);
        view7f0902b1 = null;
        view7f090259.setOnClickListener(null);
        view7f090259 = null;

        // The base class clears its own bindings last, after this subclass's.
        super.unbind();
    }
}
