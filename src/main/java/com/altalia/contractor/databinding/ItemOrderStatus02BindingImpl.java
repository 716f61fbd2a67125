/*
 * Copies an in-progress order's description, address and date from the item map into three text
 * views. It forwards taps on the image and on the fifth view to the click listener with codes 1
 * and 2. Setters set bits in mDirtyFlags and request a rebind. executeBindings clears the bits
 * under the lock, updates text on a map change or full refresh, and attaches listeners only on a
 * full refresh. Listener and map are read fresh at tap time in _internalCallbackOnClick.
 */
package com.altalia.contractor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for an order in progress: description, address and date, the creator's phone button (code 1) and 录用管理 (code 2).
 */
public class ItemOrderStatus02BindingImpl extends ItemOrderStatus02Binding implements com.altalia.contractor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Built once in the constructor with source ids 1 and 2, which route both views' taps into one
     * method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public ItemOrderStatus02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The scan yields 6 views: the root at index 0, text at 1 to 3, the image at 4 and the
        // fifth view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOrderStatus02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        mCallback100 = new com.altalia.contractor.generated.callback.OnClickListener(this, 1);
        mCallback101 = new com.altalia.contractor.generated.callback.OnClickListener(this, 2);
        // Called after the callbacks exist, so the first binding pass can attach them.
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
        boolean variableSet = true;
        // Ids other than 1 and 3 return false and change nothing.
        if (1 == variableId) {
            setClick((com.altalia.contractor.adapter.OnRvItemClickListener) variable);
        }
        else if (3 == variableId) {
            setItemMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.altalia.contractor.adapter.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only the bit is set. No view depends on click, because taps read mClick directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;

        // Fires for bit 0x2 or 0x4. A null map skips the update, and a value that is not a
        // CharSequence throws ClassCastException at the cast. The fifth view gets no text here.
        if ((dirtyFlags & 0x6L) != 0 && itemMap != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) itemMap.get("order_detail"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) itemMap.get("prjaddress"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) itemMap.get("hiredate"));
        }
        // Listeners are attached only on the full-refresh bit, since the callback objects never
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView4.setOnClickListener(mCallback100);
            this.mboundView5.setOnClickListener(mCallback101);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        // No listener means taps are dropped. The map is passed as it stands, possibly null.
        if (click != null) {
            switch(sourceId) {
                case 1:
                    // Image taps pass code 1 and fifth-view taps pass code 2. Any other source id
                    // is ignored.
                    click.onItemClick(callbackArg_0, itemMap, 1);
                    break;
                case 2:
                    click.onItemClick(callbackArg_0, itemMap, 2);
                    break;
            }
        }
    }
    /**
     * Every bit is set at start; the constructor then narrows it to 0x4 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): itemMap
        flag 2 (0x4L): null
    flag mapping end*/
}
