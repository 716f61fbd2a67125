/*
 * Assigns OrderStatus03Fragment's three required views from the inflated layout in the constructor
 * and nulls them in unbind. It sets no listeners, and a second unbind throws.
 */
package com.altalia.contractor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altalia.contractor.R;

public class OrderStatus03Fragment_ViewBinding implements Unbinder {
  private OrderStatus03Fragment target;

  @UiThread
  public OrderStatus03Fragment_ViewBinding(OrderStatus03Fragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing or the view type does
    // not match.
    target.llEntity = Utils.findRequiredViewAsType(source, R.id.ll_entity, "field 'llEntity'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderStatus03Fragment target = this.target;
    // target is cleared before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEntity = null;
    target.rv = null;
    target.refreshLayout = null;
  }
}
