/*
 * Wires an OrderStatus01Fragment to its inflated layout. The constructor looks up three required
 * views and assigns them into the fragment's fields. It also attaches a debounced click listener
 * to the sure view that forwards each click to the fragment's onClick. unbind undoes both steps by
 * nulling the fragment's view fields and detaching that listener, and it may run only once per
 * binding.
 */
package com.altalia.contractor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altalia.contractor.R;

public class OrderStatus01Fragment_ViewBinding implements Unbinder {
  private OrderStatus01Fragment target;

  /**
   * Kept only so unbind can remove the listener set in the constructor and then drop the view
   * reference.
   */
  private View sureView;

  @UiThread
  public OrderStatus01Fragment_ViewBinding(final OrderStatus01Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
    // from the layout or the view has the wrong type.
    target.llEntity = Utils.findRequiredViewAsType(source, R.id.ll_entity, "field 'llEntity'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    sureView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the clicked view
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderStatus01Fragment target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEntity = null;
    target.rv = null;
    target.refreshLayout = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
