/*
 * Binds a contractor order card. Text views are filled from a String-keyed map, and one label
 * switches its text, its background and a sibling's visibility on "recruit_kind". The setters mark
 * dirty bits and ask for a rebind. executeBindings takes the flags under a lock and applies the
 * map-driven values when bit 0x2 or 0x4 is set, and applies the fixed values only on the
 * full-invalidate bit 0x4. A tap on the label goes through mCallback4 to _internalCallbackOnClick,
 * which reads the current listener and map at tap time and forwards them.
 */
package com.altalia.contractor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altalia.contractor.R;
import com.altalia.contractor.adapter.OnRvItemClickListener;
import com.altalia.contractor.generated.callback.OnClickListener;
import com.altalia.contractor.public_store.NumUtil;

public class ItemCanContractorBindingImpl extends ItemCanContractorBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id but no binding expression, so it is found by id and placed in
        // slot 9, after the tagged views 0 to 8.
        sViewsWithIds.put(R.id.rv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * The single click callback of this layout; its id 1 is the sourceId handed back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Bit 0x1 is the click variable, 0x2 the item map and 0x4 a full invalidate. Starting with
     * every bit set keeps hasPendingBindings true until the constructor narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemCanContractorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: views 0 to 8 found by tag, plus the RecyclerView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCanContractorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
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
        // Variable id 1 goes to setClick and id 3 to setItemMap; any other id returns false.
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

    public void setClick(@Nullable OnRvItemClickListener Click) {
        // Sets 0x1, yet executeBindings acts only on 0x2 and 0x4, because the tap path reads
        // mClick when the tap happens instead of caching it in a view.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItemMap(@Nullable java.util.Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so a map set during a pass schedules
            // another pass instead of being cleared.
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
            // Clearing while holding the lock means any setter that runs afterwards sets fresh
            // bits for a new pass.
            mDirtyFlags = 0;
        }
        // Both variables are copied once so the whole pass works on one consistent pair.
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
        java.util.Map<String, Object> itemMap = mItemMap;
        java.lang.Object fee2Obj = null;
        java.lang.Object hiredateObj = null;
        java.lang.Object recruitKindObj = null;
        java.lang.Object prjaddressObj = null;
        java.lang.CharSequence mboundView8Text = null;
        java.lang.Object feeObj = null;
        int recruitKindgetInt = 0;
        java.lang.Object orderDetailObj = null;
        android.graphics.drawable.Drawable mboundView8Background = null;
        int mboundView7Visibility = 0;

        // Runs when the map changed or everything was invalidated. A recruit_kind of 1 selects the
        // green drawable and the first label and hides mboundView7. Any other value, for example
        // 2, selects the red drawable and the second label and shows mboundView7.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null map leaves every value null, so the text views are set to null and
                // recruit_kind reaches NumUtil.getInt as null.
                if (itemMap != null) {
                    // read itemMap.get("hiredate")
                    hiredateObj = itemMap.get("hiredate");
                    // read itemMap.get("order_detail")
                    orderDetailObj = itemMap.get("order_detail");
                    // read itemMap.get("fee2")
                    fee2Obj = itemMap.get("fee2");
                    // read itemMap.get("fee")
                    feeObj = itemMap.get("fee");
                    // read itemMap.get("prjaddress")
                    prjaddressObj = itemMap.get("prjaddress");
                    // read itemMap.get("recruit_kind")
                    recruitKindObj = itemMap.get("recruit_kind");
                }


                // read NumUtil.getInt(itemMap.get("recruit_kind"))
                recruitKindgetInt = NumUtil.getInt(recruitKindObj);


                // read (NumUtil.getInt(itemMap.get("recruit_kind")) == 1) ? drawable_green_radius_4 : drawable_red_radius_4
        mboundView8Background = ((recruitKindgetInt == 1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.drawable_green_radius_4)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.drawable_red_radius_4)));
                // read (NumUtil.getInt(itemMap.get("recruit_kind")) == 1) ? "抢单" : "定向承接"
        mboundView8Text = ((recruitKindgetInt == 1) ? "抢单" : "定向承接");
                // read (NumUtil.getInt(itemMap.get("recruit_kind")) == 1) ? View.GONE : View.VISIBLE
        mboundView7Visibility = ((recruitKindgetInt == 1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Records in the local copy of the flags which side of the recruit_kind choice was
            // taken.
            if((dirtyFlags & 0x6L) != 0) {
                if(recruitKindgetInt == 1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each cast requires the map value under that key to be a CharSequence or null; any
            // other type, such as a Number under "fee", throws ClassCastException here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence)orderDetailObj);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence)feeObj);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence)fee2Obj);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence)prjaddressObj);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence)hiredateObj);
            // Visibility uses the value chosen above, so mboundView7 is hidden exactly when
            // recruit_kind is 1.
            this.mboundView7.setVisibility(mboundView7Visibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, mboundView8Background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mboundView8Text);
        }
        // Bit 0x4 comes only from invalidateAll, which the constructor calls, so the fixed amount
        // text and the click listener are applied on the first pass and after each full
        // invalidate, never on a map change alone.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, "￥100");
            this.mboundView8.setOnClickListener(mCallback4);
        }
    }

    /**
     * Called through mCallback4 with sourceId 1; this layout has a single callback, so sourceId is
     * not checked.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
        // itemMap
        java.util.Map<String, Object> itemMap = mItemMap;



        // A null listener makes the tap do nothing. Otherwise the map is passed as it is at tap
        // time, possibly null, with the constant 1 as the last argument.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.onItemClick(callbackArg_0, itemMap, 1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so there is no observable field to
        // react to.
        return false;
    }
}
