/*
 * Wires SetActivity's settings rows to its single onClick. The two-argument constructor looks up
 * each id under the source view, stores the view in a field, and installs a debouncing listener
 * that forwards the clicked view, so onClick can branch on its id. No field of SetActivity is set
 * here, so unbind clears only its own target and views.
 */
package com.altalia.contractor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

/**
 * Binds the nine settings rows to SetActivity.onClick; each view is kept so unbind can detach it.
 */
public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a second call.
     */
    private SetActivity target;
    /**
     * Each view is held only so unbind can remove its listener; SetActivity keeps no reference to
     * them.
     */
    private View personalView;
    private View aqView;
    private View phoneView;
    private View wqView;
    private View privacyAgreementView;
    private View termsServiceView;
    private View aboutView;
    private View cancellationView;
    private View exitView;


    public SetActivity_ViewBinding(SetActivity target) {
        // Binds against the window's decor view, which exists only once the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        super(target, source);
        this.target = target;
        // One local is reused for each lookup; the matching field takes the value before the next
        // lookup overwrites it.
        View view;
        // findRequiredView throws if no view under the source has this id, so every id bound here
        // must be present in the activity's layout.
        view = Utils.findRequiredView(source, R.id.personal, "method 'onClick'");
        personalView = view;
        // DebouncingOnClickListener ignores clicks until its posted reset runs, so a quick second
        // tap is dropped before it reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on, which is what the switch on getId in
                // onClick needs.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aq, "method 'onClick'");
        aqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wq, "method 'onClick'");
        wqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_agreement, "method 'onClick'");
        privacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.terms_service, "method 'onClick'");
        termsServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancellation is debounced too, which helps keep a fast double tap from opening two
        // confirmation dialogs.
        view = Utils.findRequiredView(source, R.id.cancellation, "method 'onClick'");
        cancellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


    }
    /**
     * Throws on a second call; otherwise detaches all nine listeners before the base unbind.
     */
    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so if a later step throws, a further call still reports the
            // bindings as cleared.
            this.target = null;
            this.personalView.setOnClickListener(null);
            this.personalView = null;
            this.aqView.setOnClickListener(null);
            this.aqView = null;
            this.phoneView.setOnClickListener(null);
            this.phoneView = null;
            this.wqView.setOnClickListener(null);
            this.wqView = null;
            this.privacyAgreementView.setOnClickListener(null);
            this.privacyAgreementView = null;
            this.termsServiceView.setOnClickListener(null);
            this.termsServiceView = null;
            this.aboutView.setOnClickListener(null);
            this.aboutView = null;
            this.cancellationView.setOnClickListener(null);
            this.cancellationView = null;
            this.exitView.setOnClickListener(null);
            this.exitView = null;

            // The base class unbinds last, after this class has released its own views.
            super.unbind();
        }
    }
}
