/*
 * Connects RegisterActivity to its layout. The two-argument constructor finds the phone, car,
 * check, privacy and agress views and stores them in the activity's fields, and sends clicks on
 * agress, icon_back and register to its onClick. Each clickable view is also kept here so that
 * unbind can remove its listener.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RegisterActivity target;
    private View agressView;
    private View iconBackView;
    private View registerView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the search root, so it must be called after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        super(target, source);
        this.target = target;
        target.phone = Utils.findRequiredViewAsType(source,R.id.phone,"field 'phone'", EditText.class);
        target.car = Utils.findRequiredViewAsType(source,R.id.car,"field 'car'", EditText.class);
        target.check = Utils.findRequiredViewAsType(source,R.id.check,"field 'check'", ImageView.class);
        target.privacy = Utils.findRequiredViewAsType(source,R.id.privacy,"field 'privacy'", TextView.class);
        // agress is both a field and a click target, so it is found once as a plain View and then
        // cast. findRequiredView throws if the layout lacks the id.
        View view = Utils.findRequiredView(source, R.id.agress, "field 'agress' and method 'onClick'");
        target.agress = Utils.castView(view, R.id.agress, "field 'agress'",LinearLayout.class);
        agressView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, which
        // guards against a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
        iconBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws. The first call clears the target, then the fields, then detaches
        // and drops each kept view before the base class unbinds.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.phone = null;
        target.car = null;
        target.check = null;
        target.privacy = null;
        target.agress = null;
        agressView.setOnClickListener(null);
        agressView = null;
        iconBackView.setOnClickListener(null);
        iconBackView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        super.unbind();
    }
}
