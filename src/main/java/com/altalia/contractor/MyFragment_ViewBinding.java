/*
 * Binder for MyFragment that finds the five annotated views and attaches a debouncing click
 * listener to ten views. Each listener forwards the click to target.onClick, which switches on the
 * view id. The clickable views are kept in fields so that unbind can detach their listeners.
 * unbind nulls the fragment's fields, then removes the listeners and drops the view references,
 * and it throws if it is called twice.
 */
package com.altalia.contractor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null target marks the binding as already released.
   */
  private MyFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener; the other View fields below
   * serve the same purpose for their views.
   */
  private View imageMemberView;

  private View imageMember2View;

  private View setView;

  private View personalView;

  private View welfareView;

  private View jzView;

  private View pxView;

  private View jsView;

  private View wtView;

  private View flView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw if an id is missing or a view has an unexpected type, so the layout must
    // contain every id bound here.
    target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // image_member is both a field and a click source, so it is found once as a plain View, cast
    // for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.image_member, "field 'imageMember' and method 'onClick'");
    target.imageMember = Utils.castView(view, R.id.image_member, "field 'imageMember'", ImageView.class);
    imageMemberView = view;
    // The listener only forwards the view to the fragment; which action runs is decided there by
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as image_member: one lookup serves both the imageMember2 field and its click
    // listener.
    view = Utils.findRequiredView(source, R.id.image_member2, "field 'imageMember2' and method 'onClick'");
    target.imageMember2 = Utils.castView(view, R.id.image_member2, "field 'imageMember2'", RelativeLayout.class);
    imageMember2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // Views bound only for clicks have no fragment field; the reference stored here exists only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.set, "method 'onClick'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal, "method 'onClick'");
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare, "method 'onClick'");
    welfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jz, "method 'onClick'");
    jzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.px, "method 'onClick'");
    pxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.js, "method 'onClick'");
    jsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wt, "method 'onClick'");
    wtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl, "method 'onClick'");
    flView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avator = null;
    target.name = null;
    target.imageMember = null;
    target.imageMember2 = null;
    target.phone = null;

    // Each listener is removed and its reference dropped, so the views no longer call into the
    // released fragment.
    imageMemberView.setOnClickListener(null);
    imageMemberView = null;
    imageMember2View.setOnClickListener(null);
    imageMember2View = null;
    setView.setOnClickListener(null);
    setView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    welfareView.setOnClickListener(null);
    welfareView = null;
    jzView.setOnClickListener(null);
    jzView = null;
    pxView.setOnClickListener(null);
    pxView = null;
    jsView.setOnClickListener(null);
    jsView = null;
    wtView.setOnClickListener(null);
    wtView = null;
    flView.setOnClickListener(null);
    flView = null;
  }
}
