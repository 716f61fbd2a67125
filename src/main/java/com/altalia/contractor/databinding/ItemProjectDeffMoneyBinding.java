/*
 * Declares the bindable state and factory methods for the item_project_deff_money layout: a
 * protected click listener and string-keyed map that a subclass sets through the abstract setters
 * and the getters return. Every inflate and bind path ends in a ViewDataBinding call keyed by
 * R.layout.item_project_deff_money. Overloads without a component use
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

public abstract class ItemProjectDeffMoneyBinding extends ViewDataBinding {
  @Bindable
  protected OnRvItemClickListener mClick;

  @Bindable
  protected Map<String, Object> mItemMap;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding as the number of observable local
   * fields.
   */
  protected ItemProjectDeffMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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
  public static ItemProjectDeffMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; whether the view joins root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectDeffMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProjectDeffMoneyBinding>inflateInternal(inflater, R.layout.item_project_deff_money, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectDeffMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the detached overload below, only with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectDeffMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemProjectDeffMoneyBinding>inflateInternal(inflater, R.layout.item_project_deff_money, null, false, component);
  }

  public static ItemProjectDeffMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectDeffMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding's bind returns for this layout id to this type.
    return (ItemProjectDeffMoneyBinding)bind(component, view, R.layout.item_project_deff_money);
  }
}
