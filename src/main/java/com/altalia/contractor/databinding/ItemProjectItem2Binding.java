/*
 * Abstract binding base for one work type of a taken order. It holds the item map and click
 * listener as bindable fields, with setters a subclass must implement to refresh the views. The
 * static inflate and bind methods resolve the item_project_item2 layout. The shorter overloads
 * supply DataBindingUtil's default component.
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
 * Binding for one work type of a taken order, with its day pay and the difference money.
 */
public abstract class ItemProjectItem2Binding extends ViewDataBinding {
  @Bindable
  protected Map<String, Object> mItemMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  protected ItemProjectItem2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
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
  public static ItemProjectItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_project_item2 under parent and attaches it only when attachToParent is true.
    // parent may be null.
    return ViewDataBinding.<ItemProjectItem2Binding>inflateInternal(inflater, R.layout.item_project_item2, parent, attachToParent, component);
  }

  public static ItemProjectItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding of a view already inflated from item_project_item2. The cast depends on
    // that layout matching.
    return (ItemProjectItem2Binding)bind(component, view, R.layout.item_project_item2);
  }
}
