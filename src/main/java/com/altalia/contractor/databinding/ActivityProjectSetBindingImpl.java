/*
 * Fills the project detail screen from a string-keyed map. setDetailMap stores the map, marks it
 * dirty and requests a rebind; executeBindings later copies the values under order_detail, fee,
 * prjaddress and hiredate into five text views, showing fee twice. A sixth text view gets a fixed
 * amount, written only on a full invalidation. mDirtyFlags is the state shared between the setters
 * and executeBindings, and it is read and cleared under the object's lock. The click listener is
 * stored but drives no view here.
 */
package com.altalia.contractor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altalia.contractor.R;

public class ActivityProjectSetBindingImpl extends ActivityProjectSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rv has an id but no binding expression, so it is found through R.id.rv and stored at
        // slot 7, after the seven tagged views at slots 0 to 6. That is why mapBindings is asked
        // for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 7);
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

    public ActivityProjectSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProjectSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the binding marker the layout placed on the view, which is only
        // needed to locate it.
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
        setRootTag(root);
        // Schedules the first pass, so the views show map data without waiting for a variable to
        // be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just bit 0x4. executeBindings tests 0x6
                // for the map texts and 0x4 for the fixed text, so this single bit refreshes every
                // view; for example, 0x4 & 0x6 = 0x4, which is non-zero.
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
        // Id 1 is the click listener and id 2 the detail map. Any other id returns false, so the
        // caller knows this layout has no such variable.
        if (1 == variableId) {
            setClick((com.altalia.contractor.adapter.OnRvItemClickListener) variable);
        }
        else if (2 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.altalia.contractor.adapter.OnRvItemClickListener Click) {
        // Only stores the listener: no dirty bit is set and no rebind is requested, because no
        // binding in this layout reads it.
        this.mClick = Click;
    }
    @Override
    public void setDetailMap(@Nullable java.util.Map<String, Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            // Bit 0x2 marks the map as changed. notifyPropertyChanged(2) informs property
            // observers before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object detailMapFee = null;
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object detailMapHiredate = null;
        java.lang.Object detailMapPrjaddress = null;
        java.lang.Object detailMapOrderDetail = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null map leaves all four values null, so each text view is given null text.
                if (detailMap != null) {
                    // read detailMap.get("fee")
                    detailMapFee = detailMap.get("fee");
                    // read detailMap.get("hiredate")
                    detailMapHiredate = detailMap.get("hiredate");
                    // read detailMap.get("prjaddress")
                    detailMapPrjaddress = detailMap.get("prjaddress");
                    // read detailMap.get("order_detail")
                    detailMapOrderDetail = detailMap.get("order_detail");
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each cast requires the map value to be a CharSequence or null. Any other type, such
            // as a number stored under fee, throws ClassCastException here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) detailMapOrderDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) detailMapFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) detailMapFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) detailMapPrjaddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) detailMapHiredate);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The fixed text is set only when bit 0x4 is present, that is after invalidateAll,
            // never on a map change alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, "￥100");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): detailMap
        flag 2 (0x4L): null
    flag mapping end*/
}
