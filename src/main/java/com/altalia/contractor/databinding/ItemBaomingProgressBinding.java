/*
 * Abstract data binding for the item_baoming_progress layout that, besides the bindable click
 * listener and item map, exposes the layout's progressBar view as a public final field for direct
 * use by callers. The getters return the protected fields, the setters are abstract for an
 * implementation to supply, and the static inflate and bind overloads without a component argument
 * fall back to DataBindingUtil.getDefaultComponent().
 */
package com.altalia.contractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altalia.contractor.R;
import com.altalia.contractor.adapter.OnRvItemClickListener;

import java.util.Map;

public abstract class ItemBaomingProgressBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so it points at the same ProgressBar
   * for the whole life of the binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected OnRvItemClickListener mClick;

  @Bindable
  protected Map<String, Object> mItemMap;

  /**
   * The caller passes the ProgressBar already found in the inflated layout; this constructor only
   * stores it after the base class is set up.
   */
  protected ItemBaomingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * Abstract, so storing the map and scheduling the view update are left to the implementation.
   */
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
  public static ItemBaomingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaomingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemBaomingProgressBinding>inflateInternal(inflater, R.layout.item_baoming_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaomingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaomingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to add the returned view to a hierarchy.
    return ViewDataBinding.<ItemBaomingProgressBinding>inflateInternal(inflater, R.layout.item_baoming_progress, null, false, component);
  }

  @NonNull
  public static ItemBaomingProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaomingProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding stored on the view or creates one; the cast assumes the view was inflated
    // from item_baoming_progress.
    return (ItemBaomingProgressBinding)bind(component, view, R.layout.item_baoming_progress);
  }
}
