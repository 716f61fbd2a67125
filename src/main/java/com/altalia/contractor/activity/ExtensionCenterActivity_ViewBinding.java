/*
 * Wires an ExtensionCenterActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. Clicks on the bind, person, order and rule views all
 * go to the activity's one onClick, which must tell them apart by view id. The clicked views are
 * kept here so unbind can detach their listeners. unbind clears the activity's fields and these
 * listeners, then lets the base binding clean up; a second call throws.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.custom_view.RoundImageView;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class ExtensionCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity. It is set to null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private ExtensionCenterActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. Only bind also has a
   * field on the activity.
   */
  private View bindView;
  private View personView;
  private View orderView;
  private View ruleView;

  public ExtensionCenterActivity_ViewBinding(ExtensionCenterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExtensionCenterActivity_ViewBinding(final ExtensionCenterActivity target, View source) {
    // The base binding is built first, so its views are bound before this class's.
    super(target, source);

    this.target = target;

    target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, so every id used here must
    // exist in the content view.
    View view = Utils.findRequiredView(source, R.id.bind, "field 'bind' and method 'onClick'");
    target.bind = Utils.castView(view, R.id.bind, "field 'bind'", ImageView.class);
    bindView = view;
    // DebouncingOnClickListener ignores a click that comes before the re-enable from an earlier
    // click has been posted, across all such listeners, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.price3 = Utils.findRequiredViewAsType(source, R.id.price3, "field 'price3'", TextView.class);
    target.personTotal = Utils.findRequiredViewAsType(source, R.id.person_total, "field 'personTotal'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person, "method 'onClick'");
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExtensionCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avator = null;
    target.name = null;
    target.bind = null;
    target.price1 = null;
    target.price2 = null;
    target.price3 = null;
    target.personTotal = null;
    target.orderTotal = null;

    bindView.setOnClickListener(null);
    bindView = null;
    personView.setOnClickListener(null);
    personView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;

    // The base cleanup runs last, after this class's own fields and listeners are released.
    super.unbind();
  }
}
