/*
 * Binds a company row: a round photo and a name come from a string-keyed map, and an image
 * forwards taps with the map to the row's click listener. Setters record changes as bits in
 * mDirtyFlags and request a rebind; executeBindings snapshots and clears the bits, updates the
 * photo and name when the map changed or everything was invalidated, and attaches the listener
 * only on full invalidation. The click listener itself is read when a tap happens.
 */
package com.altalia.contractor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMyJoinFirmBindingImpl extends ItemMyJoinFirmBinding implements com.altalia.contractor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, all four views are located through their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.altalia.contractor.custom_view.RoundImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ItemMyJoinFirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexes 0 to 3, one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyJoinFirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.altalia.contractor.custom_view.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.altalia.contractor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x4 is enough because that bit alone satisfies both tests in
                // executeBindings.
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
        // Id 1 routes to setClick and id 3 to setItemMap; other ids return false so the caller
        // knows the variable is not used here.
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
            // Nothing in executeBindings tests 0x1; the bit only keeps hasPendingBindings true
            // until the next pass.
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
        // Swapping under the lock keeps bits set by a concurrent setter for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMapPhotourlString = null;
        java.lang.Object itemMapCompanyname = null;
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
        java.lang.Object itemMapPhotourl = null;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null map leaves both values null; the photo then becomes the text null through
                // the concatenation below, while the name view receives null.
                if (itemMap != null) {
                    // read itemMap.get("company_name")
                    itemMapCompanyname = itemMap.get("company_name");
                    // read itemMap.get("photourl")
                    itemMapPhotourl = itemMap.get("photourl");
                }


                        // itemMap.get("photourl") as string
                        itemMapPhotourlString = (itemMapPhotourl) + ("");
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.altalia.contractor.public_store.ImageUtils.imgUrlRv(this.mboundView1, itemMapPhotourlString);
            // The cast requires company_name to be a CharSequence or null; any other type throws
            // ClassCastException.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) itemMapCompanyname);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full invalidation, since mCallback12 is final and never changes.
            this.mboundView3.setOnClickListener(mCallback12);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;


        // Reading mClick once into a local keeps it from turning null between the check and the
        // call when setClick runs on another thread.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            // Passes the tapped view, the current map and the constant 1; sourceId is ignored as
            // there is only one callback.
            click.onItemClick(callbackArg_0, mItemMap, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): itemMap
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
