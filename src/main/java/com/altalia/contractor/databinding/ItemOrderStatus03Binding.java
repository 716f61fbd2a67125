/*
 * Abstract binding base for a finished order row. It exposes the describe text view handed in by
 * its subclass, along with bindable item map and click fields. The setters are abstract, so a
 * subclass decides how values reach the views. The static inflate and bind methods tie it to the
 * item_order_status03 layout, with shorter overloads using the default component.
 */
package com.altalia.contractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altalia.contractor.R;
import com.altalia.contractor.adapter.OnRvItemClickListener;

import java.util.Map;

/**
 * Binding for a finished order row: its description, address and date.
 */
public abstract class ItemOrderStatus03Binding extends ViewDataBinding {
  @NonNull
  public final TextView describe;

  @Bindable
  protected Map<String, Object> mItemMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  protected ItemOrderStatus03Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView describe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describe = describe;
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
  public static ItemOrderStatus03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderStatus03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_order_status03 into parent and attaches it only when
    // attachToParent is true. parent may be null.
    return ViewDataBinding.<ItemOrderStatus03Binding>inflateInternal(inflater, R.layout.item_order_status03, parent, attachToParent, component);
  }

  public static ItemOrderStatus03Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderStatus03Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view already inflated from item_order_status03. The cast assumes
    // that layout matches.
    return (ItemOrderStatus03Binding)bind(component, view, R.layout.item_order_status03);
  }
}
