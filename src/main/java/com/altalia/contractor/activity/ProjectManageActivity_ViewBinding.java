/*
 * Links the order screen's fields to its layout. It looks up each view by id in the source view,
 * assigns it to the activity field, and sends taps on sure to onClick through a debouncing
 * listener. unbind reverses this and may run only once.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class ProjectManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProjectManageActivity target;

  private View sureView;

  @UiThread
  public ProjectManageActivity_ViewBinding(ProjectManageActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManageActivity_ViewBinding(final ProjectManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    // sure is both a field and a click source, so its view is also kept in sureView for unbind to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectManageActivity target = this.target;
    // A second unbind throws because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.time = null;
    target.describe = null;
    target.rv = null;
    target.rv2 = null;
    target.sure = null;

    sureView.setOnClickListener(null);
    sureView = null;

    super.unbind();
  }
}
