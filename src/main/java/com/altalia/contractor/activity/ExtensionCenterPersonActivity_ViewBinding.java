/*
 * Binds the empty-state layout and the list of ExtensionCenterPersonActivity by id, with no click
 * handlers. unbind clears both once and throws on a second call.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class ExtensionCenterPersonActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExtensionCenterPersonActivity target;

  public ExtensionCenterPersonActivity_ViewBinding(ExtensionCenterPersonActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExtensionCenterPersonActivity_ViewBinding(ExtensionCenterPersonActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.llEntity = Utils.findRequiredViewAsType(source, R.id.ll_entity, "field 'llEntity'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExtensionCenterPersonActivity target = this.target;
    // target is null after the first unbind, which is how a repeated call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEntity = null;
    target.rv = null;

    super.unbind();
  }
}
