/*
 * Fills ProjectDetailActivity's three text fields and two lists by looking up their view ids in
 * the given root view, and clears them in unbind. The superclass binder handles BaseActivity's own
 * fields. Each lookup fails if the id is missing from the layout or belongs to a view of another
 * type.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class ProjectDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProjectDetailActivity target;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // With no explicit root, lookups use the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target. This class clears its own
    // fields before the superclass unbinds its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.time = null;
    target.describe = null;
    target.rv = null;
    target.rv2 = null;

    super.unbind();
  }
}
