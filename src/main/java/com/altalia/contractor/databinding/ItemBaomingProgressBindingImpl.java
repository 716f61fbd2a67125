/*
 * Binds one list row with a rank, a percentage and a progress bar, taking its values from a
 * String-keyed map. Setting the map marks the binding dirty and asks for a rebind. executeBindings
 * later takes the flags under a lock and reads "index", "count" and "hireworkercount" through
 * NumUtil.getInt. It then pushes a rank label, a whole-number percentage and the bar's max and
 * progress into two text views and a ProgressBar. The click listener is kept for the base class's
 * getter, but no view here reads it.
 */
package com.altalia.contractor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altalia.contractor.adapter.OnRvItemClickListener;
import com.altalia.contractor.public_store.NumUtil;

public class ItemBaomingProgressBindingImpl extends ItemBaomingProgressBinding {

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
     * Bit 0x1 is the click variable, 0x2 the item map and 0x4 a full invalidate. Starting with
     * every bit set keeps hasPendingBindings true until the constructor's invalidateAll narrows
     * the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemBaomingProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the four tagged views of the layout into an array indexed 0 to 3,
        // which the private constructor unpacks; slot 3 is the ProgressBar handed to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBaomingProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker the layout placed on the view once the view
        // has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sees bit 0x4 and fills every view even if no map is ever
        // set.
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
        // The bit is set under the same lock executeBindings uses to take and clear the flags, so
        // a map set during a pass is kept for the next pass rather than lost.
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
            // After this clear, any setter that runs sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        java.util.Map<String, Object> itemMap = mItemMap;
        java.lang.Object hireworkercountObj = null;
        java.lang.Object indexObj = null;
        java.lang.String itemMapIndexText = null;
        java.lang.String countPercentText = null;
        int hireworkercountInt = 0;
        int indexInt = 0;
        java.lang.Object countObj = null;
        int countInt = 0;

        // Mask 0x6 means the map changed or everything was invalidated; a change to bit 0x1 alone
        // updates no view.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null map each lookup stays null, and that null is what NumUtil.getInt
                // receives.
                if (itemMap != null) {
                    // read itemMap.get("hireworkercount")
                    hireworkercountObj = itemMap.get("hireworkercount");
                    // read itemMap.get("index")
                    indexObj = itemMap.get("index");
                    // read itemMap.get("count")
                    countObj = itemMap.get("count");
                }


                // read NumUtil.getInt(itemMap.get("hireworkercount"))
                hireworkercountInt = NumUtil.getInt(hireworkercountObj);
                // read NumUtil.getInt(itemMap.get("index"))
                indexInt = NumUtil.getInt(indexObj);
                // read "第"+NumUtil.getInt(itemMap.get("index"))+"名"
                itemMapIndexText = "第"+indexInt+"名";
                // read NumUtil.getInt(itemMap.get("count"))
                countInt = NumUtil.getInt(countObj);
                // read NumUtil.getInt(itemMap.get("count"))*100/NumUtil.getInt(itemMap.get("hireworkercount"))+"%", 0% of no hire count
                countPercentText = (hireworkercountInt == 0 ? 0 : countInt*100/hireworkercountInt)+"%";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemMapIndexText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, countPercentText);
            // Max is set before progress so the new progress is clamped against the new maximum;
            // with max 8 and progress 3 the bar is three eighths full.
            this.progressBar.setMax(hireworkercountInt);
            this.progressBar.setProgress(countInt);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable field is watched and
        // there is no change to react to.
        return false;
    }
}
