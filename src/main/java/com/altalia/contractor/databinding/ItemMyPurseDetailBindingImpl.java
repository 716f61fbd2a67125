/*
 * Fills a wallet row's memo, date and amount text views from a string-keyed map. Each setter
 * stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock, then copies map values into the views. Bit 0x1
 * stands for click, 0x2 for the map, and 0x4 for the full refresh that invalidateAll requests.
 */
package com.altalia.contractor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one wallet record: what it was, when, and the amount.
 */
public class ItemMyPurseDetailBindingImpl extends ItemMyPurseDetailBinding {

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
    private final android.widget.TextView mboundView2;

    public ItemMyPurseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned for 5 tagged views, which are returned in the bindings array by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyPurseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 3, 1 and 4 become the base fields date, layout and price. Index 0 is the root
        // layout and 2 is the memo text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags the view lookup relied on, now that each view is held in a field.
        this.date.setTag(null);
        this.layout.setTag(null);
        this.price.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first pass to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced rather than added to, so any pending per-variable bits
                // fold into one full refresh.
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
        // Only ids 1 and 3 are handled. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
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
            // No view here reads click, so a change to click alone updates nothing on screen.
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

        // 0x6 matches either a map change or a full refresh. With a null map the views keep their
        // previous text. Each value is cast to CharSequence, so a non-text value such as a number
        // throws ClassCastException.
        if ((dirtyFlags & 0x6L) != 0 && itemMap != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) itemMap.get("memo"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, (java.lang.CharSequence) itemMap.get("create_time"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, (java.lang.CharSequence) itemMap.get("money"));
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): itemMap
        flag 2 (0x4L): null
    flag mapping end*/
}
