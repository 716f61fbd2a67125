/*
 * Fills BaseActivity's title-bar fields by id from a root view and clears them again in unbind.
 * Every lookup is optional, so a layout missing an id leaves that field null instead of throwing.
 */
package com.altalia.contractor.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.contractor.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // With no source view given, the whole window is searched through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appName = Utils.findOptionalViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.rightText = Utils.findOptionalViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.llRight = Utils.findOptionalViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rightIcon = Utils.findOptionalViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above catch a repeated call.
    this.target = null;

    target.toolbar = null;
    target.appName = null;
    target.rightText = null;
    target.llRight = null;
    target.rightIcon = null;
  }
}
