/*
 * Declares the binding type for a row layout that holds a RecyclerView. It exposes that view plus
 * two bindable variables, a String-keyed item map and a row click listener. Callers get an
 * instance through the inflate or bind factories, which resolve item_clan_contractor's layout
 * resource and return the concrete subclass. The setters are abstract so that the subclass marks
 * its own dirty state and requests its own rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.R;
import com.altalia.contractor.adapter.OnRvItemClickListener;

import java.util.Map;

public abstract class ItemCanContractorBinding extends ViewDataBinding {
  /**
   * The nested list view, supplied once by the subclass constructor and fixed for the life of the
   * binding.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Written only by the subclass setter; getItemMap returns the same reference as stored.
   */
  @Bindable
  protected Map<String, Object> mItemMap;

  /**
   * Written only by the subclass setter; getClick returns it unchanged.
   */
  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * The local field count tells the base class how many observable fields the subclass tracks.
   */
  protected ItemCanContractorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setItemMap(@Nullable Map<String, Object> ItemMap);

  @Nullable
  public Map<String, Object> getItemMap() {
    return mItemMap;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener Click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the row gets root's layout params
   * but is not added to root.
   */
  @NonNull
  public static ItemCanContractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCanContractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCanContractorBinding>inflateInternal(inflater, R.layout.item_can_contractor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCanContractorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root takes no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCanContractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCanContractorBinding>inflateInternal(inflater, R.layout.item_can_contractor, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static ItemCanContractorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCanContractorBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can choose the implementation that matches this view.
    return (ItemCanContractorBinding)bind(component, view, R.layout.item_can_contractor);
  }
}
