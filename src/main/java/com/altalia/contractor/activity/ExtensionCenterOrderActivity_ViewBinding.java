/*
 * Binds the three views ExtensionCenterOrderActivity uses: the empty-state layout, the list and
 * the refresh layout. It binds them by id and adds no click handlers. unbind clears them once and
 * throws if it is called again.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class ExtensionCenterOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExtensionCenterOrderActivity target;

  public ExtensionCenterOrderActivity_ViewBinding(ExtensionCenterOrderActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExtensionCenterOrderActivity_ViewBinding(ExtensionCenterOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llEntity = Utils.findRequiredViewAsType(source, R.id.ll_entity, "field 'llEntity'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExtensionCenterOrderActivity target = this.target;
    // target is null after the first unbind, so a second call fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEntity = null;
    target.rv = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
