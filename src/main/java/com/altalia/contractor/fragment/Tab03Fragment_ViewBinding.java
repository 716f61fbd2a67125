/*
 * Assigns Tab03Fragment's nine view fields from the inflated layout by id. Each lookup is
 * required, so a missing id or a wrong view type fails at bind time with the field's name. There
 * are no click listeners, so unbind only clears the fragment reference and the fields.
 */
package com.altalia.contractor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.contractor.R;

public class Tab03Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses null to reject a second call.
   */
  private Tab03Fragment target;

  @UiThread
  public Tab03Fragment_ViewBinding(Tab03Fragment target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.total1 = Utils.findRequiredViewAsType(source, R.id.total1, "field 'total1'", TextView.class);
    target.total2 = Utils.findRequiredViewAsType(source, R.id.total2, "field 'total2'", TextView.class);
    target.total3 = Utils.findRequiredViewAsType(source, R.id.total3, "field 'total3'", TextView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.price3 = Utils.findRequiredViewAsType(source, R.id.price3, "field 'price3'", TextView.class);
    target.price4 = Utils.findRequiredViewAsType(source, R.id.price4, "field 'price4'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Tab03Fragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.top = null;
    target.total1 = null;
    target.total2 = null;
    target.total3 = null;
    target.price1 = null;
    target.price2 = null;
    target.price3 = null;
    target.price4 = null;
    target.rv = null;
  }
}
