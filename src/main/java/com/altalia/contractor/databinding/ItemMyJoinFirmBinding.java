/*
 * Declares the typed binding for the item_my_join_firm layout: it holds the row's map and click
 * listener as bindable fields, leaves their setters to a subclass that refreshes the views, and
 * offers static inflate and bind entry points. No views are exposed as fields, so callers reach
 * the layout only through the root view and the two variables.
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

public abstract class ItemMyJoinFirmBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected Map<java.lang.String, Object> mItemMap;

  @Nullable
  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementing subclass passes 0 since it
   * observes no fields.
   */
  protected ItemMyJoinFirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemMap(@Nullable Map<java.lang.String, Object> ItemMap);

  @Nullable
  public Map<java.lang.String, Object> getItemMap() {
    return mItemMap;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener Click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemMyJoinFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads resolve the default binding component and delegate to the
    // deprecated ones that take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyJoinFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyJoinFirmBinding>inflateInternal(inflater, R.layout.item_my_join_firm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyJoinFirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyJoinFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root, which the caller must add to a
    // container itself.
    return ViewDataBinding.<ItemMyJoinFirmBinding>inflateInternal(inflater, R.layout.item_my_join_firm, null, false, component);
  }

  public static ItemMyJoinFirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyJoinFirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_my_join_firm.
    return (ItemMyJoinFirmBinding)bind(component, view, R.layout.item_my_join_firm);
  }
}
