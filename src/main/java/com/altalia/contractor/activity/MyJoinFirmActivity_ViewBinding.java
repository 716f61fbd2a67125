/*
 * Fills MyJoinFirmActivity's llEntity, rv and refreshLayout fields from its layout and nulls them
 * again on unbind. Each lookup throws if its id is missing or the view is not of the expected
 * class.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

/**
 * Binds the empty view, the list and its refresh layout of MyJoinFirmActivity.
 */
public class MyJoinFirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared on unbind; a second unbind throws because it is already null.
   */
  private MyJoinFirmActivity target;

  @UiThread
  public MyJoinFirmActivity_ViewBinding(MyJoinFirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJoinFirmActivity_ViewBinding(final MyJoinFirmActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llEntity = Utils.findRequiredViewAsType(source, R.id.ll_entity, "field 'llEntity'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyJoinFirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these fields are null, so the activity must not use them after unbind.
    target.llEntity = null;
    target.rv = null;
    target.refreshLayout = null;


    super.unbind();
  }
}
