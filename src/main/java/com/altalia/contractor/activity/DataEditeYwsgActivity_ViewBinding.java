/*
 * Connects DataEditeYwsgActivity's fields to the views in its layout and routes clicks on the date
 * and submit views to its single onClick(View) method. The submit view has no field on the
 * activity and is held here only so its listener can be removed. unbind clears every field and
 * listener it set.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class DataEditeYwsgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DataEditeYwsgActivity target;

  /**
   * Held so unbind can detach the listener from the date view.
   */
  private View dateView;

  private View submitView;

  public DataEditeYwsgActivity_ViewBinding(DataEditeYwsgActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DataEditeYwsgActivity_ViewBinding(final DataEditeYwsgActivity target, View source) {
    super(target, source);

    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    View view;
    // The lookup fails with the quoted description if the id is missing, and castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onClick'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because the activity picks the action by switching on its
        // id.
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only the click is bound here, with no cast, since the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    // The debouncing listener ignores a click that comes too soon after the last one, which keeps
    // a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataEditeYwsgActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.date = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer hold the anonymous classes that point back to
    // the activity.
    dateView.setOnClickListener(null);
    dateView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
