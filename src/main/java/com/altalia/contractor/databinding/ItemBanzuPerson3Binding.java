/*
 * Abstract data binding for the item_banzu_person3 layout that holds two bindable variables, a
 * click listener and a string-keyed item map, and offers static inflate and bind overloads that
 * create or attach a binding for that layout. The getters read the protected fields directly,
 * while the setters are abstract so an implementation can store the value and schedule the view
 * refresh. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * on to the deprecated overload that takes one.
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

public abstract class ItemBanzuPerson3Binding extends ViewDataBinding {
  /**
   * Returned by getClick and assigned only through the abstract setClick.
   */
  @Bindable
  protected OnRvItemClickListener mClick;

  @Bindable
  protected Map<String, Object> mItemMap;

  /**
   * _localFieldCount is the number of observable fields the implementation tracks and goes
   * straight to ViewDataBinding.
   */
  protected ItemBanzuPerson3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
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
  public static ItemBanzuPerson3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBanzuPerson3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBanzuPerson3Binding>inflateInternal(inflater, R.layout.item_banzu_person3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBanzuPerson3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBanzuPerson3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root view into a hierarchy
    // itself.
    return ViewDataBinding.<ItemBanzuPerson3Binding>inflateInternal(inflater, R.layout.item_banzu_person3, null, false, component);
  }

  @NonNull
  public static ItemBanzuPerson3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBanzuPerson3Binding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from item_banzu_person3; the cast
    // assumes that layout.
    return (ItemBanzuPerson3Binding)bind(component, view, R.layout.item_banzu_person3);
  }
}
