/*
 * Fills SignatureSureActivity's four text fields and its LinePathView from the layout. Taps on
 * clear and sure go to the one onClick, which receives the clicked view. unbind nulls the fields,
 * removes both listeners and may run only once.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.custom_view.LinePathView;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

/**
 * Binds the signer's details and the signature pad, and sends clear and sure to onClick.
 */
public class SignatureSureActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; a second unbind throws on it.
   */
  private SignatureSureActivity target;

  private View clearView;

  private View sureView;

  @UiThread
  public SignatureSureActivity_ViewBinding(SignatureSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureSureActivity_ViewBinding(final SignatureSureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so the layout
    // must hold all five.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", TextView.class);
    target.linepath = Utils.findRequiredViewAsType(source, R.id.linepath, "field 'linepath'", LinePathView.class);
    // Clear and sure share a single handler; only the view passed in separates them.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    clearView = view;
    // Debouncing drops rapid repeat taps, so a double tap on sure reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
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
    SignatureSureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.phone = null;
    target.idcard = null;
    target.linepath = null;

    // Listeners are removed before the references are dropped.
    clearView.setOnClickListener(null);
    clearView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    super.unbind();
  }
}
