/*
 * Declares the typed binding for the item_my_order_item layout, exposing its views with ids as
 * public final fields and holding the row's map and click listener as bindable fields. A subclass
 * implements the setters and fills the views; the static inflate and bind methods create a binding
 * for this layout or attach one to an existing view.
 */
package com.altalia.contractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altalia.contractor.R;
import com.altalia.contractor.adapter.OnRvItemClickListener;

import java.util.Map;

public abstract class ItemMyOrderItemBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from the array the subclass builds.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  @NonNull
  public final TextView price4;

  @NonNull
  public final LinearLayout top;

  @Nullable
  @Bindable
  protected Map<java.lang.String, Object> mItemMap;

  @Nullable
  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * View arguments arrive in field order: image, the four price text views, then top, and each is
   * stored exactly once.
   */
  protected ItemMyOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView price1, TextView price2, TextView price3, TextView price4,
      LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.price4 = price4;
    this.top = top;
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
  public static ItemMyOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the overload that accepts one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyOrderItemBinding>inflateInternal(inflater, R.layout.item_my_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached root view.
    return ViewDataBinding.<ItemMyOrderItemBinding>inflateInternal(inflater, R.layout.item_my_order_item, null, false, component);
  }

  public static ItemMyOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_my_order_item for the cast to hold.
    return (ItemMyOrderItemBinding)bind(component, view, R.layout.item_my_order_item);
  }
}
