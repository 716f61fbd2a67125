/*
 * Binds Tab04Fragment's four view fields by id and routes debounced clicks on the withdraw button
 * to its onClick. Required lookups fail at bind time if an id is missing or has the wrong type.
 * unbind clears the fields, detaches the button's listener and drops the fragment reference, and a
 * second call throws.
 */
package com.altalia.contractor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altalia.contractor.R;

public class Tab04Fragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and marks the binding as cleared.
   */
  private Tab04Fragment target;

  private View tixianView;

  @UiThread
  public Tab04Fragment_ViewBinding(final Tab04Fragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws here, naming the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.availMoney = Utils.findRequiredViewAsType(source, R.id.avail_money, "field 'availMoney'", TextView.class);
    target.frozenMoney = Utils.findRequiredViewAsType(source, R.id.frozen_money, "field 'frozenMoney'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The button is kept only in tixianView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onClick'");
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab04Fragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.refreshLayout = null;
    target.availMoney = null;
    target.frozenMoney = null;
    target.rv = null;

    // Detaching the listener releases the anonymous listener's hold on the fragment.
    tixianView.setOnClickListener(null);
    tixianView = null;
  }
}
