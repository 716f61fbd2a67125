/*
 * ButterKnife binder that fills the five FragmentTab fields of MainActivity from the layout and
 * clears them again on unbind, on top of the base activity binding.
 */
package com.altalia.contractor;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.altalia.contractor.public_store.fragment.FragmentTab;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view found is not a
    // FragmentTab.
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", FragmentTab.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", FragmentTab.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", FragmentTab.class);
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'tab4'", FragmentTab.class);
    target.tab5 = Utils.findRequiredViewAsType(source, R.id.tab5, "field 'tab5'", FragmentTab.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.tab5 = null;

    // This class's own fields are cleared before the base binding is released.
    super.unbind();
  }
}
