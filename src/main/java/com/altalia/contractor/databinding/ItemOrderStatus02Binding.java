/*
 * Abstract binding base for an in-progress order row. It keeps the item map and click listener as
 * bindable fields and leaves their setters to a subclass that pushes them into views. The static
 * inflate and bind methods resolve the item_order_status02 layout. The overloads without a
 * component fall back to DataBindingUtil's default.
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
 * Binding for an order in progress: description, address and date, the creator's phone button (code 1) and 录用管理 (code 2).
 */
public abstract class ItemOrderStatus02Binding extends ViewDataBinding {
  @Bindable
  protected Map<String, Object> mItemMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  protected ItemOrderStatus02Binding(Object _bindingComponent, View _root, int _localFieldCount) {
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
  public static ItemOrderStatus02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderStatus02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_order_status02 under parent. The view is attached only if attachToParent is
    // true, and parent can be null.
    return ViewDataBinding.<ItemOrderStatus02Binding>inflateInternal(inflater, R.layout.item_order_status02, parent, attachToParent, component);
  }

  public static ItemOrderStatus02Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderStatus02Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_order_status02. The cast relies on
    // that layout id matching.
    return (ItemOrderStatus02Binding)bind(component, view, R.layout.item_order_status02);
  }
}
