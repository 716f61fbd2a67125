/*
 * Binds a string-keyed map to three TextViews in a LinearLayout row, showing the values under
 * "order_detail", "prjaddress" and "hiredate". A setter stores the new map, sets a dirty bit and
 * asks for a rebind. executeBindings later takes and clears the dirty bits under the object lock
 * and pushes the map values into the views. Bit 0x1 stands for the click listener, 0x2 for the map
 * and 0x4 for a full refresh, and the constructor's invalidateAll call forces the first pass.
 */
package com.altalia.contractor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOrderStatus03BindingImpl extends ItemOrderStatus03Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemOrderStatus03BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the row's four views into an array indexed 0 to 3, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrderStatus03BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; index 3 becomes the describe view held by
        // the base class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.describe.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first executeBindings
        // fills every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier pending bits are replaced by the single
                // full-refresh bit; the 0x6 mask in executeBindings still matches it (0x4 & 0x6 =
                // 0x4).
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
        // Id 1 goes to setClick and id 3 to setItemMap; any other id returns false so the caller
        // knows the value was not taken. A value of the wrong type makes the cast throw
        // ClassCastException.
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
        // Only stores the listener: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mClick.
        this.mClick = Click;
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next executeBindings rewrites all three
            // texts.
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
            // Copying and clearing together under the lock means a setter that runs during the
            // view updates sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemMapHiredate = null;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        java.lang.CharSequence itemMapOrderDetail = null;
        java.lang.CharSequence itemMapPrjaddress = null;
        java.lang.Object itemMapPrjaddressJavaLangObject = null;
        java.lang.Object itemMapHiredateJavaLangObject = null;
        java.lang.Object itemMapOrderDetailJavaLangObject = null;

        // Runs for bit 0x2 or 0x4; with only 0x1 set nothing is read. A null map leaves all three
        // texts null, and a map value that is not a CharSequence makes its cast throw
        // ClassCastException.
        if ((dirtyFlags & 0x6L) != 0) {



                // read itemMap.get("hiredate")
                itemMapHiredateJavaLangObject = ((itemMap != null) ? itemMap.get("hiredate") : null);


                // read (itemMap.get("hiredate")) as itemMapHiredate
                itemMapHiredate = (java.lang.CharSequence) itemMapHiredateJavaLangObject;
                // read itemMap.get("order_detail")
                itemMapOrderDetailJavaLangObject = ((itemMap != null) ? itemMap.get("order_detail") : null);


                // read (itemMap.get("order_detail")) as itemMapOrderDetail
                itemMapOrderDetail = (java.lang.CharSequence) itemMapOrderDetailJavaLangObject;
                // read itemMap.get("prjaddress")
                itemMapPrjaddressJavaLangObject = ((itemMap != null) ? itemMap.get("prjaddress") : null);


                // read (itemMap.get("prjaddress")) as itemMapPrjaddress
                itemMapPrjaddress = (java.lang.CharSequence) itemMapPrjaddressJavaLangObject;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // describe gets "order_detail", the first inner TextView "prjaddress" and the second
            // "hiredate".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describe, itemMapOrderDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemMapPrjaddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMapHiredate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): itemMap
        flag 2 (0x4L): null
    flag mapping end*/
}
