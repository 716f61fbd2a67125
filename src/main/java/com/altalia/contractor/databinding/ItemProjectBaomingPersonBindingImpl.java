/*
 * Binds a string-keyed map and a click listener to a row whose first three TextViews show
 * "enlistusername", "workergender" and "workermemo". A further TextView shows "status" on a gray
 * or green rounded background chosen from "statusInt". Setters store a value, set a dirty bit and
 * request a rebind, and executeBindings takes and clears the bits under the object lock, derives
 * extra bits for the status branches and updates the views. Clicks on the ImageView and on the
 * status TextView reach _internalCallbackOnClick, which forwards the current map to the current
 * listener with code 3 or 4.
 */
package com.altalia.contractor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altalia.contractor.R;
import com.altalia.contractor.generated.callback.OnClickListener;

public class ItemProjectBaomingPersonBindingImpl extends ItemProjectBaomingPersonBinding implements OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemProjectBaomingPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the six views into an array indexed 0 to 5; index 4 is the
        // ImageView, index 0 the LinearLayout root and the rest are TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemProjectBaomingPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Each OnClickListener passes its source id back to _internalCallbackOnClick: 1 for the
        // ImageView and 2 for the status TextView. Both are built before invalidateAll so the
        // first pass can attach them.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits; 0x4 matches both the 0x6 text mask and
                // the 0x4 listener mask, so a full pass rewrites texts, background and click
                // listeners.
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
        // Id 1 goes to setClick and id 3 to setItemMap; other ids return false. A value of the
        // wrong type makes the cast throw ClassCastException.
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
            // Bit 0x1 lies outside every mask tested in executeBindings, so a rebind caused only
            // by this setter changes no view; the new listener still takes effect because the
            // click callback reads mClick at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 lies in the 0x6 mask, so all four texts and the status background are
            // recomputed.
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
            // Taking and clearing the bits together under the lock keeps a setter that runs during
            // the update from being lost: its bits wait for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
        int statusInt = 0;
        boolean statusIntEquals1Or2 = false;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        boolean statusIntEquals1 = false;
        boolean statusIntEquals2 = false;
        android.graphics.drawable.Drawable mboundView5Background = null;
        java.lang.Object itemMapStatusInt = null;
        java.lang.Object itemMapWorkermemoJavaLangObject = null;
        java.lang.Object itemMapEnlistusernameJavaLangObject = null;
        java.lang.Object itemMapStatusJavaLangObject = null;
        java.lang.Object itemMapWorkergenderJavaLangObject = null;

        // With a null map every value read here stays null, and statusInt is whatever
        // NumUtil.getInt returns for null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (itemMap != null) {
                // read itemMap.get("workergender")
                itemMapWorkergenderJavaLangObject = itemMap.get("workergender");
                // read itemMap.get("statusInt")
                itemMapStatusInt = itemMap.get("statusInt");
                // read itemMap.get("workermemo")
                itemMapWorkermemoJavaLangObject = itemMap.get("workermemo");
                // read itemMap.get("enlistusername")
                itemMapEnlistusernameJavaLangObject = itemMap.get("enlistusername");
                // read itemMap.get("status")
                itemMapStatusJavaLangObject = itemMap.get("status");
            }
            // read (itemMap.get("statusInt")) as statusInt
            statusInt = com.altalia.contractor.public_store.NumUtil.getInt(itemMapStatusInt);
            // read statusInt == 1
            statusIntEquals1 = statusInt == 1;



            // Bits 0x10 and 0x8 live only in this local copy and record which side of statusInt ==
            // 1 was taken, so the == 2 test below runs only when the first test failed.
            if ((dirtyFlags & 0x6L) != 0) {
                if (statusIntEquals1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Example: statusInt 2 gives statusIntEquals1 false, bit 0x8, then statusIntEquals2 true;
        // statusInt 1 sets 0x10 instead, skips this block and leaves statusIntEquals2 false.
        if ((dirtyFlags & 0x8L) != 0) {

                // read statusInt == 2
                statusIntEquals2 = statusInt == 2;
        }

        // Values 1 and 2 make statusIntEquals1Or2 true and select the gray drawable; any other
        // value, such as 0 or 3, selects the green one. Bits 0x40 and 0x20 only record which was
        // chosen.
        if ((dirtyFlags & 0x6L) != 0) {

                // read statusInt == 1 || statusInt == 2
                statusIntEquals1Or2 = statusIntEquals1 || statusIntEquals2;

                if ((dirtyFlags & 0x6L) != 0) {
                    if (statusIntEquals1Or2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read (statusInt == 1 || statusInt == 2) ? @drawable/drawable_gray_raduis_4 : @drawable/drawable_green_radius_4
                mboundView5Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), (statusIntEquals1Or2) ? R.drawable.drawable_gray_raduis_4 : R.drawable.drawable_green_radius_4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each cast throws ClassCastException if the map holds a non-CharSequence value under
            // that key; a missing key passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) itemMapEnlistusernameJavaLangObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) itemMapWorkergenderJavaLangObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) itemMapWorkermemoJavaLangObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) itemMapStatusJavaLangObject);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, mboundView5Background);
        }
        // Listeners are attached only when bit 0x4 is set, which the constructor's invalidateAll
        // guarantees once; map or listener changes alone do not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("for-statement")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // verify non-null arguments if callback not disabled for lambda

        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
        // Reading both fields at click time means the listener and map current at the click are
        // used, not those of the last bind.
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;

        boolean callbackNonNull = false;

        // Source 1 (ImageView) reports code 3 and source 2 (status TextView) code 4, each with the
        // clicked view and the current map. With no listener set the click is ignored, and other
        // ids do nothing.
        switch(sourceId) {
            case 1: {

                callbackNonNull = click != null;
                if(callbackNonNull) {


                    click.onItemClick(callbackArg_0, itemMap, 3);
                }
                break;
            }
            case 2: {

                callbackNonNull = click != null;
                if(callbackNonNull) {


                    click.onItemClick(callbackArg_0, itemMap, 4);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): itemMap
        flag 2 (0x4L): null
        flag 3 (0x8L): statusInt != 1
        flag 4 (0x10L): statusInt == 1
        flag 5 (0x20L): green background
        flag 6 (0x40L): gray background
    flag mapping end*/
}
