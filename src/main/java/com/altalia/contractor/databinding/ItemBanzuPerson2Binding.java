/*
 * Declares the typed binding for the item_banzu_person2 row layout, holding a bindable item map
 * and a bindable row click listener whose setters a concrete subclass supplies. The inflate
 * overloads create the row from that layout, and bind wraps a row that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component.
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

public abstract class ItemBanzuPerson2Binding extends ViewDataBinding {
  /**
   * Person row data that the subclass reads for name, work type, gender and photo, and that is
   * passed to the listener on a tap.
   */
  @Bindable
  protected Map<String, Object> mItemMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * No views are exposed as fields, so only the root and the count of observed local fields reach
   * the superclass.
   */
  protected ItemBanzuPerson2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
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
  public static ItemBanzuPerson2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBanzuPerson2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout parameters for the row root. With attachToParent true, the row is
    // also added to parent.
    return ViewDataBinding.<ItemBanzuPerson2Binding>inflateInternal(inflater, R.layout.item_banzu_person2, parent, attachToParent, component);
  }

  @NonNull
  public static ItemBanzuPerson2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBanzuPerson2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBanzuPerson2Binding>inflateInternal(inflater, R.layout.item_banzu_person2, null, false, component);
  }

  /**
   * Uses the default component and expects view to be a root inflated from item_banzu_person2.
   */
  public static ItemBanzuPerson2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBanzuPerson2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBanzuPerson2Binding)bind(component, view, R.layout.item_banzu_person2);
  }
}
