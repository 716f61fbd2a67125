/*
 * Binds an order row: four money values from a string-keyed map are formatted and shown in four
 * price views, and taps on an inner layout are forwarded with the map to the row's click listener.
 * Setters mark bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears the
 * bits, reformats the prices when the map changes or on full invalidation, and attaches the
 * listener only on full invalidation. The image view is bound by id only and receives no values
 * here.
 */
package com.altalia.contractor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altalia.contractor.R;

public class ItemMyOrderItemBindingImpl extends ItemMyOrderItemBinding implements com.altalia.contractor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image view has an id but no binding expression, so mapBindings finds it by id and
        // stores it in slot 6, after the six tagged views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemMyOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six tagged views plus the id-only image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMyOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 6 is image, 1 price1, 3 price2, 4 price3, 5 price4 and 0 top; slot 2 is the
        // clickable inner layout, kept only in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Tags are cleared on the tagged views only; image was matched by id and is left as it is.
        this.price1.setTag(null);
        this.price2.setTag(null);
        this.price3.setTag(null);
        this.price4.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.altalia.contractor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit alone passes both tests in executeBindings, so dropping other bits
                // here loses nothing.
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
        // Id 1 routes to setClick and id 3 to setItemMap; other ids return false.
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
            // 0x1 is not tested in executeBindings; mClick is read when a tap arrives.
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
            // Taking and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
        java.lang.String itemMapSummoneyText = null;
        java.lang.Object itemMapTrafficfee = null;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        java.lang.Object itemMapManagefee = null;
        java.lang.Object itemMapSummoney = null;
        java.lang.String itemMapSummoneyPrice = null;
        java.lang.String itemMapManagefeePrice = null;
        java.lang.String itemMapWorkerpayPrice = null;
        java.lang.String itemMapTrafficfeePrice = null;
        java.lang.Object itemMapWorkerpay = null;

        // 0x6 means a new map or a full invalidation; a click change alone skips the formatting.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null map all four raw values stay null and are still passed to
                // ConstDefine.conversionPrice, whose handling of null decides what the views show.
                if (itemMap != null) {
                    // read itemMap.get("summoney")
                    itemMapSummoney = itemMap.get("summoney");
                    // read itemMap.get("workerpay")
                    itemMapWorkerpay = itemMap.get("workerpay");
                    // read itemMap.get("managefee")
                    itemMapManagefee = itemMap.get("managefee");
                    // read itemMap.get("trafficfee")
                    itemMapTrafficfee = itemMap.get("trafficfee");
                }


                // read ConstDefine.conversionPrice(itemMap.get("summoney"))
                itemMapSummoneyPrice = com.altalia.contractor.public_store.ConstDefine.conversionPrice(itemMapSummoney);
                // read ConstDefine.conversionPrice(itemMap.get("workerpay"))
                itemMapWorkerpayPrice = com.altalia.contractor.public_store.ConstDefine.conversionPrice(itemMapWorkerpay);
                // read ConstDefine.conversionPrice(itemMap.get("managefee"))
                itemMapManagefeePrice = com.altalia.contractor.public_store.ConstDefine.conversionPrice(itemMapManagefee);
                // read ConstDefine.conversionPrice(itemMap.get("trafficfee"))
                itemMapTrafficfeePrice = com.altalia.contractor.public_store.ConstDefine.conversionPrice(itemMapTrafficfee);


                // read prefix + converted summoney
                itemMapSummoneyText = ("\u672c\u5355\u6536\u5165:  ") + (itemMapSummoneyPrice);
        }
        // The inner layout gets its listener only on a full invalidation; mCallback3 is final, so
        // it never needs replacing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // price1 shows a fixed prefix before the formatted summoney, while the other three
            // show their formatted values bare: trafficfee in price2, managefee in price3,
            // workerpay in price4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price1, itemMapSummoneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price2, itemMapTrafficfeePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price3, itemMapManagefeePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price4, itemMapWorkerpayPrice);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // The local copy of mClick keeps the null check and the call on the same object even if
        // setClick runs concurrently.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            // Passes the tapped view, the current map and the constant 1; sourceId goes unused
            // with a single callback.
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
