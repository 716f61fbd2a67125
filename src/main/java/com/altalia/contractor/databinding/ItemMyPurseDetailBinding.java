/*
 * Declares the typed binding for the item_my_purse_detail layout: its date, layout and price views
 * are public final fields, and the row's map and click listener are bindable fields whose setters
 * a subclass implements to refresh the views. Static inflate and bind methods create a binding
 * from the layout or attach one to an existing view.
 */
package com.altalia.contractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemMyPurseDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView price;

  /**
   * mItemMap and mClick are written by the subclass setters and returned as they are by the
   * getters; either may be null.
   */
  @Nullable
  @Bindable
  protected Map<java.lang.String, Object> mItemMap;

  @Nullable
  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * View arguments are stored in the order date, layout, price, and each field is set exactly once
   * here.
   */
  protected ItemMyPurseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, LinearLayout layout, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.layout = layout;
    this.price = price;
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
  public static ItemMyPurseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component, then uses the overload that takes it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyPurseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyPurseDetailBinding>inflateInternal(inflater, R.layout.item_my_purse_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyPurseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyPurseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a root view the caller must add to a container.
    return ViewDataBinding.<ItemMyPurseDetailBinding>inflateInternal(inflater, R.layout.item_my_purse_detail, null, false, component);
  }

  public static ItemMyPurseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyPurseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_my_purse_detail, or the cast fails.
    return (ItemMyPurseDetailBinding)bind(component, view, R.layout.item_my_purse_detail);
  }
}
