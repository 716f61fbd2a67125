/*
 * Binds the three views MyJoinBanzuActivity uses for its list screen: the empty-state container,
 * the RecyclerView and the pull-to-refresh layout. Each is looked up by id under the given root,
 * and binding fails if one is missing or of another type. unbind clears them once and then
 * releases the base binding; a second call throws IllegalStateException.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class MyJoinBanzuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyJoinBanzuActivity target;

  public MyJoinBanzuActivity_ViewBinding(MyJoinBanzuActivity target) {
    // The window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyJoinBanzuActivity_ViewBinding(MyJoinBanzuActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llEntity = Utils.findRequiredViewAsType(source, R.id.ll_entity, "field 'llEntity'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyJoinBanzuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEntity = null;
    target.rv = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
