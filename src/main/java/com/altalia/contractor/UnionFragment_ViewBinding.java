/*
 * Connects UnionFragment's twelve clickable views to its onClick. The constructor finds each id
 * under the inflated root, keeps the view in a field and gives it a debouncing listener that
 * forwards the clicked view. unbind reverses this using the same fields and may run only once.
 * Each listener captures the constructor's final target parameter rather than the field, so
 * clearing the field alone would not release the fragment; the listeners themselves must be
 * removed.
 */
package com.altalia.contractor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and also serves as the flag that the bindings are
     * still live.
     */
    private UnionFragment target;

    /**
     * These view references are kept only so unbind can detach their listeners later.
     */
    private View union01View;
    private View union02View;
    private View union03View;
    private View union04View;
    private View union05View;
    private View union06View;
    private View union07View;
    private View union08View;
    private View union09View;
    private View union10View;
    private View union11View;
    private View union12View;

    /**
     * source is the root view returned by inflation in onCreateView, and target is the fragment
     * whose onClick receives the taps.
     */
    public UnionFragment_ViewBinding(final UnionFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source; the description string only names
        // what needed the view, for that error message.
        view = Utils.findRequiredView(source, R.id.union01, "method 'onClick'");
        union01View = view;
        // The debouncing listener collapses rapid repeat taps into one call, so a quick double tap
        // starts one activity rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so that onClick can switch on its id and pick
                // the destination.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.union02, "method 'onClick'");
        union02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.union03, "method 'onClick'");
        union03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.union04, "method 'onClick'");
        union04View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.union05, "method 'onClick'");
        union05View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.union06, "method 'onClick'");
        union06View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.union07, "method 'onClick'");
        union07View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.union08, "method 'onClick'");
        union08View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.union09, "method 'onClick'");
        union09View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.union10, "method 'onClick'");
        union10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.union11, "method 'onClick'");
        union11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Like the eleven blocks above, this one differs only in its id and the field that stores
        // the view.
        view = Utils.findRequiredView(source, R.id.union12, "method 'onClick'");
        union12View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind, or one after a failed construction, throws here instead of
        // dereferencing null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the binding counts as released even if a later line throws.
        target = null;

        // Removing the listener breaks the path from the view back to the fragment through the
        // captured target.
        union01View.setOnClickListener(null);
        union01View = null;
        union02View.setOnClickListener(null);
        union02View = null;
        union03View.setOnClickListener(null);
        union03View = null;
        union04View.setOnClickListener(null);
        union04View = null;
        union05View.setOnClickListener(null);
        union05View = null;
        union06View.setOnClickListener(null);
        union06View = null;
        union07View.setOnClickListener(null);
        union07View = null;
        union08View.setOnClickListener(null);
        union08View = null;
        union09View.setOnClickListener(null);
        union09View = null;
        union10View.setOnClickListener(null);
        union10View = null;
        union11View.setOnClickListener(null);
        union11View = null;
        union12View.setOnClickListener(null);
        union12View = null;
    }
}
