/*
 * Connects NewListFragment's recyclerView and refreshLayout to the matching views under the given
 * root; unbind clears both fields and the stored target.
 */
package com.altalia.contractor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altalia.contractor.R;

public class NewListFragment_ViewBinding implements Unbinder {
  private NewListFragment target;

  public NewListFragment_ViewBinding(NewListFragment target, View source) {
    this.target = target;

    // Each lookup is by id with a cast to the field's type, and it fails right away if the layout
    // lacks that view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewListFragment target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
