/*
 * Binds the prompt text view and sends sure taps to PromptActivity.onClick through a debouncing
 * listener; unbind clears the field and the listener, once only.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class PromptActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PromptActivity target;

  private View view;

  @UiThread
  public PromptActivity_ViewBinding(PromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptActivity_ViewBinding(final PromptActivity target, View source) {
    super(target, source);

    this.target = target;

    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    // sure has no field in the activity, so its view is kept here only so unbind can remove the
    // click listener.
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PromptActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prompt = null;

    view.setOnClickListener(null);
    view = null;

    super.unbind();
  }
}
