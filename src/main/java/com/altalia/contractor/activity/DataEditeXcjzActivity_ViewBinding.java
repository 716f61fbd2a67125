/*
 * Connects DataEditeXcjzActivity's annotated fields to the views in its layout and wires the
 * submit view to its onClick method. The constructor looks up each view by id and casts it. unbind
 * later reverses every step, so the activity and its views stop referencing each other.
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

public class DataEditeXcjzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DataEditeXcjzActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View submitView;

  public DataEditeXcjzActivity_ViewBinding(DataEditeXcjzActivity target) {
    // With no root given, lookups search the activity window's decor view, which holds the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public DataEditeXcjzActivity_ViewBinding(final DataEditeXcjzActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception that includes the quoted description if the id is
    // missing or the view has another type, so a layout mismatch shows up at bind time.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // Butter Knife's debouncing listener drops a click that comes in right behind another, so a
    // quick double tap does not start two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DataEditeXcjzActivity target = this.target;
    // A second unbind call is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.unit = null;
    target.price = null;
    target.income = null;
    target.recyclerView = null;
    target.submit = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    submitView.setOnClickListener(null);
    submitView = null;

    // The superclass is unbound last, after this class's own bindings.
    super.unbind();
  }
}
