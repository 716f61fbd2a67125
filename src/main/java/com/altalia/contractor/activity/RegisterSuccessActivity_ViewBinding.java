/*
 * Sends clicks on the sure view to RegisterSuccessActivity.onClick. It keeps that view so unbind
 * can remove the listener before the base class unbinds.
 */
package com.altalia.contractor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class RegisterSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RegisterSuccessActivity target;
    private View sureView;

    public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
        super(target, source);
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterSuccessActivity target = this.target;
        // Throws if unbind is called twice; the target is cleared before the listener is removed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        sureView.setOnClickListener(null);
        sureView = null;
        super.unbind();
    }
}
