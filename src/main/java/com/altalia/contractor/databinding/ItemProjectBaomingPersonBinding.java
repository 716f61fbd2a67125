/*
 * Declares the bindable state and factory methods for the item_project_baoming_person layout: a
 * click listener and a string-keyed map, held in protected fields that subclasses set and the
 * getters return. Every static inflate and bind method ends in a ViewDataBinding call keyed by
 * R.layout.item_project_baoming_person. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemProjectBaomingPersonBinding extends ViewDataBinding {
  @Bindable
  protected OnRvItemClickListener mClick;

  @Bindable
  protected Map<String, Object> mItemMap;

  /**
   * _localFieldCount is the number of observable local fields and is passed straight to
   * ViewDataBinding.
   */
  protected ItemProjectBaomingPersonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable OnRvItemClickListener Click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  public abstract void setItemMap(@Nullable Map<String, Object> ItemMap);

  @Nullable
  public Map<String, Object> getItemMap() {
    return mItemMap;
  }

  @NonNull
  public static ItemProjectBaomingPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; with attachToRoot true the
    // new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectBaomingPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProjectBaomingPersonBinding>inflateInternal(inflater, R.layout.item_project_baoming_person, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectBaomingPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectBaomingPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is attached nowhere and takes no layout
    // params from a parent.
    return ViewDataBinding.<ItemProjectBaomingPersonBinding>inflateInternal(inflater, R.layout.item_project_baoming_person, null, false, component);
  }

  public static ItemProjectBaomingPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectBaomingPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for this layout id to this type.
    return (ItemProjectBaomingPersonBinding)bind(component, view, R.layout.item_project_baoming_person);
  }
}
