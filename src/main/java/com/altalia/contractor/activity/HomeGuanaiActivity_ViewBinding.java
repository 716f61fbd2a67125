/*
 * Looks up six required tile views in HomeGuanaiActivity's layout and routes a click on any of
 * them to the activity's single onClick, passing the clicked view. Each view is kept in a field so
 * that unbind can remove its listener. unbind may run only once; afterwards target is null and a
 * second call throws.
 */
package com.altalia.contractor.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

/**
 * Sends the six aid tiles to HomeGuanaiActivity.onClick.
 */
public class HomeGuanaiActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; its null state is what rejects a second unbind.
   */
  private HomeGuanaiActivity target;

  /**
   * The tile views are held only so unbind can clear their listeners.
   */
  private View union01View;

  private View union02View;

  private View union03View;

  private View union04View;

  private View union05View;

  private View union06View;

  @UiThread
  public HomeGuanaiActivity_ViewBinding(HomeGuanaiActivity target) {
    // Uses the window's decor view as the search root, so the tiles must already be in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGuanaiActivity_ViewBinding(final HomeGuanaiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the text given is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.union01, "method 'onClick'");
    union01View = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a tile reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.union02, "method 'onClick'");
    union02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.union03, "method 'onClick'");
    union03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.union04, "method 'onClick'");
    union04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.union05, "method 'onClick'");
    union05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.union06, "method 'onClick'");
    union06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeGuanaiActivity target = this.target;
    // Fails fast on a second unbind instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the activity.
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

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
