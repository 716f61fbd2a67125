/*
 * Declares the typed binding for the activity_project_set layout. It exposes the layout's
 * RecyclerView as rv and holds two bindable values, a detail map and an item click listener, whose
 * setters a concrete subclass supplies. The static inflate methods build the view tree from that
 * layout and return its binding, and bind wraps a view tree that already exists. The overloads
 * without a component pass DataBindingUtil's default component.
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

public abstract class ActivityProjectSetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Read back through getDetailMap. The subclass assigns it in setDetailMap, which also decides
   * whether a rebind follows.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * Receives the RecyclerView that the subclass has already located in the inflated tree, so rv is
   * set before any binding pass runs.
   */
  protected ActivityProjectSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityProjectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is forwarded unchanged. When it is false, parent only supplies layout
    // parameters and the returned root is not added to it.
    return ViewDataBinding.<ActivityProjectSetBinding>inflateInternal(inflater, R.layout.activity_project_set, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityProjectSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectSetBinding>inflateInternal(inflater, R.layout.activity_project_set, null, false, component);
  }

  public static ActivityProjectSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from activity_project_set, since the result is
    // cast to this binding type.
    return (ActivityProjectSetBinding)bind(component, view, R.layout.activity_project_set);
  }
}
