/*
 * Assigns OrderStatus02Fragment's three required views from the inflated layout in the constructor
 * and nulls them in unbind. It sets no click listeners. A second unbind throws.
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

public class OrderStatus02Fragment_ViewBinding implements Unbinder {
  private OrderStatus02Fragment target;

  @UiThread
  public OrderStatus02Fragment_ViewBinding(OrderStatus02Fragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // LinearLayout.
    target.llEntity = Utils.findRequiredViewAsType(source, R.id.ll_entity, "field 'llEntity'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderStatus02Fragment target = this.target;
    // Clearing target first makes any repeated call fail here rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEntity = null;
    target.rv = null;
    target.refreshLayout = null;
  }
}
