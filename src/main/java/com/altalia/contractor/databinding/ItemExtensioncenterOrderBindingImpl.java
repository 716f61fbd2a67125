/*
 * Fills an order row's two text views from a String-keyed map: one shows a fixed label followed by
 * "balance_total_money", the other shows "create_time" as given. setItemMap sets dirty bit 0x2 and
 * asks for a rebind. executeBindings takes and clears the flags under a lock and updates both
 * views when the map changed or everything was invalidated. The click listener is stored, but no
 * view here reads it.
 */
package com.altalia.contractor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altalia.contractor.adapter.OnRvItemClickListener;

public class ItemExtensioncenterOrderBindingImpl extends ItemExtensioncenterOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Bit 0x2 is the item map and 0x4 a full invalidate; starting with every bit set keeps
     * hasPendingBindings true until the constructor narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemExtensioncenterOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views, indexed 0 to 2, are collected for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemExtensioncenterOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sees bit 0x4 and fills both text views even if no map is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 goes to setClick and id 3 to setItemMap; any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((OnRvItemClickListener) variable);
        }
        else if (3 == variableId) {
            setItemMap((java.util.Map<String, Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener: no dirty bit is set and no rebind is requested, and
     * executeBindings never reads mClick.
     */
    public void setClick(@Nullable OnRvItemClickListener Click) {
        this.mClick = Click;
    }

    public void setItemMap(@Nullable java.util.Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        // Set under the lock shared with executeBindings, so a map set during a pass schedules
        // another pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this clear, any setter that runs sets fresh bits for a new pass.
            mDirtyFlags = 0;
        }
        java.util.Map<String, Object> itemMap = mItemMap;
        java.lang.String balanceTotalMoneyText = null;
        java.lang.Object create_timeObj = null;
        java.lang.Object balance_total_moneyObj = null;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null map leaves both values null.
                if (itemMap != null) {
                    // read itemMap.get("balance_total_money")
                    balance_total_moneyObj = itemMap.get("balance_total_money");
                    // read itemMap.get("create_time")
                    create_timeObj = itemMap.get("create_time");
                }


            // String concatenation turns a null or missing balance into the text "null" after the
            // label; a Double of 12.5 appears as "12.5".
            balanceTotalMoneyText = "订单分成："+balance_total_moneyObj;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, balanceTotalMoneyText);
            // create_time must be a CharSequence or null; any other type throws ClassCastException
            // on this cast.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence)create_timeObj);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so there is no observable field to
        // react to.
        return false;
    }
}
