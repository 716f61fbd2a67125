/*
 * Declares the binding type for a person row layout that exposes no views and carries two bindable
 * variables, a String-keyed item map and a row click listener. The inflate and bind factories
 * resolve layout item_extensioncenter_person and return the concrete subclass. That subclass's
 * setters decide how a change marks dirty state and triggers a rebind.
 */
package com.altalia.contractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altalia.contractor.R;
import com.altalia.contractor.adapter.OnRvItemClickListener;

import java.util.Map;

public abstract class ItemExtensioncenterPersonBinding extends ViewDataBinding {
  /**
   * Holds the row data as last passed to setItemMap; getItemMap returns the same reference.
   */
  @Bindable
  protected Map<String, Object> mItemMap;

  /**
   * Holds the listener as last passed to setClick; getClick returns it unchanged.
   */
  @Bindable
  protected OnRvItemClickListener mClick;

  protected ItemExtensioncenterPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemMap(@Nullable Map<String, Object> ItemMap);

  @Nullable
  public Map<String, Object> getItemMap() {
    return mItemMap;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener Click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemExtensioncenterPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the row gets root's layout params but
    // is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtensioncenterPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExtensioncenterPersonBinding>inflateInternal(inflater, R.layout.item_extensioncenter_person, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExtensioncenterPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root takes no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtensioncenterPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExtensioncenterPersonBinding>inflateInternal(inflater, R.layout.item_extensioncenter_person, null, false, component);
  }

  public static ItemExtensioncenterPersonBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExtensioncenterPersonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library can choose the implementation that matches this view.
    return (ItemExtensioncenterPersonBinding)bind(component, view, R.layout.item_extensioncenter_person);
  }
}
