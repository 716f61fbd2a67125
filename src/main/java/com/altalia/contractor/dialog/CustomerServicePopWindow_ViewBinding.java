/*
 * Connects a CustomerServicePopWindow to its inflated layout. It fills the phone field and routes
 * taps on the sure and cancel views into the window's onClick. unbind reverses this exactly once,
 * clearing the field and both listeners; a second call throws IllegalStateException.
 */
package com.altalia.contractor.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;

public class CustomerServicePopWindow_ViewBinding implements Unbinder {
  private CustomerServicePopWindow target;

  private View sureView;

  private View cancelView;

  @UiThread
  public CustomerServicePopWindow_ViewBinding(final CustomerServicePopWindow target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks the id or the view isn't a
    // TextView.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    sureView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets target be cleared first, so any later unbind call fails the null check.
    CustomerServicePopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;

    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
