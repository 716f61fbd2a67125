/*
 * Fills PolicyListActivity's banner and list fields by looking up their view ids in the given root
 * view, and clears them again in unbind. The superclass binder handles the fields declared in
 * BaseActivity.
 */
package com.altalia.contractor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class PolicyListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PolicyListActivity target;

  public PolicyListActivity_ViewBinding(PolicyListActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyListActivity_ViewBinding(PolicyListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'bgaBanner'", BGABanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PolicyListActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgaBanner = null;
    target.recyclerView = null;

    super.unbind();
  }
}
