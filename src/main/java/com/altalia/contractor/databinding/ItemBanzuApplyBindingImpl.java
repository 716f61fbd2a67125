/*
 * Binds one applicant row. setItemMap and setClick store their value, set a dirty bit and request
 * a rebind; executeBindings later loads the photourl image and shows the wname text. Two action
 * views get fixed click listeners with source ids 1 and 2. On a tap, _internalCallbackOnClick
 * reads the current listener and map and calls onItemClick with 1 or 2 as the last argument.
 * mDirtyFlags is shared between the setters and the binding pass and is guarded by the object's
 * lock.
 */
package com.altalia.contractor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altalia.contractor.generated.callback.OnClickListener;

public class ItemBanzuApplyBindingImpl extends ItemBanzuApplyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view is located by its binding tag, so no id table is needed and mapBindings
        // fills 5 slots.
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
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemBanzuApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBanzuApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.altalia.contractor.custom_view.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.altalia.contractor.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.altalia.contractor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone reaches both the map branch (0x6) and the listener branch (0x4),
                // so a full invalidation updates image, name and listeners.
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
        // Id 1 routes to the listener and id 3 to the item map. Every other id is reported as not
        // handled by returning false.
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
            // Bit 0x1 is not tested in executeBindings, so a listener change updates no view. Taps
            // still pick up the new listener, because the callbacks read mClick when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 test, so the next pass reloads the image and the name.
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
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        java.lang.String itemMapPhotourlJavaLangString = null;
        java.lang.Object itemMapPhotourl = null;
        java.lang.Object itemMapWname = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null map, both values stay null.
                if (itemMap != null) {
                    // read itemMap.get("wname")
                    itemMapWname = itemMap.get("wname");
                    // read itemMap.get("photourl")
                    itemMapPhotourl = itemMap.get("photourl");
                }


                // read ("") + (itemMap.get("photourl"))
                itemMapPhotourlJavaLangString = ("") + (itemMapPhotourl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.altalia.contractor.public_store.ImageUtils.imgUrlRv(this.mboundView1, itemMapPhotourlJavaLangString);
            // wname must be a CharSequence or null, otherwise the cast throws ClassCastException.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) itemMapWname);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are fixed objects, so attaching them on the 0x4 pass is enough. Later
            // map or listener changes are seen when the tap is handled.
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemMap
                java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                // Click != null
                boolean clickJavaLangObjectNull = false;
                // Click
                com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;



                // With no listener set, the tap is ignored. The map passed on may be null if
                // setItemMap was never called or was given null.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // The value 1 identifies a tap on mboundView3 through mCallback6, letting one
                    // listener tell the two actions apart.
                    click.onItemClick(callbackArg_0, itemMap, 1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemMap
                java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                // Click
                com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // The value 2 identifies a tap on mboundView4 through mCallback7.
                    click.onItemClick(callbackArg_0, itemMap, 2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): itemMap
        flag 2 (0x4L): null
    flag mapping end*/
}
