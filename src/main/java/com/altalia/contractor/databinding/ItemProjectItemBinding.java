/*
 * Declares the row binding for the item_project_item layout: a map of the row's fields and a click
 * listener. Each is held in a @Bindable field and set through an abstract setter, which the
 * concrete class implements to mark the binding dirty. The static inflate and bind methods fall
 * back to DataBindingUtil's default component and return the concrete binding for that layout.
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

/**
 * Binding for one work type of an open project.
 */
public abstract class ItemProjectItemBinding extends ViewDataBinding {
  @Bindable
  protected Map<String, Object> mItemMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * The count is the number of observable fields the subclass watches; the concrete class passes
   * zero.
   */
  protected ItemProjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemMap(@Nullable Map<String, Object> itemMap);

  @Nullable
  public Map<String, Object> getItemMap() {
    return mItemMap;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_project_item and returns its binding, attached to parent only
    // when attachToParent is true.
    return ViewDataBinding.<ItemProjectItemBinding>inflateInternal(inflater, R.layout.item_project_item, parent, attachToParent, component);
  }

  public static ItemProjectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_project_item layout for the cast to hold.
    return (ItemProjectItemBinding)bind(component, view, R.layout.item_project_item);
  }
}
