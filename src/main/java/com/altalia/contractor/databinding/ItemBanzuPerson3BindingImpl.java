/*
 * Concrete binding for item_banzu_person3 that fills a row from a string-keyed item map: a
 * background and round avatar chosen by gender, a name text, a work type text hidden when empty,
 * and a switch icon chosen by the isblack value. Setters record dirty bits under a lock and
 * request a rebind; executeBindings later snapshots and clears those bits and updates only the
 * views they cover. The switch image gets its click listener once, and that listener reads the
 * current click and item map only when tapped.
 */
package com.altalia.contractor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altalia.contractor.R;

/**
 * Implementing the callback Listener lets the OnClickListener created with source id 1 route taps
 * back into _internalCallbackOnClick.
 */
public class ItemBanzuPerson3BindingImpl extends ItemBanzuPerson3Binding implements com.altalia.contractor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.altalia.contractor.custom_view.RoundImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemBanzuPerson3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 6 tagged views in tag order, which the
        // private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBanzuPerson3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view's binding tag has already been consumed by mapBindings, so it is
        // cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.altalia.contractor.custom_view.RoundImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so a later bind(view) on the same view finds it
        // instead of building another.
        setRootTag(root);
        // listeners
        mCallback14 = new com.altalia.contractor.generated.callback.OnClickListener(this, 1);
        // Sets the initial-bind bit so the first executeBindings pass writes every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone passes both the 0x6 view check and the
                // 0x4 listener check in executeBindings, so a full rebind follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the click bit 0x1 that executeBindings
            // otherwise ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 and 3 map to setClick and setItemMap; any other id returns false so the caller
        // knows the variable is not part of this layout, and a value of the wrong type fails its
        // cast.
        boolean variableSet = true;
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

    public void setClick(@Nullable com.altalia.contractor.adapter.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 drives no view in executeBindings, because the tap callback reads mClick at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable accepts for click.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass refreshes the data-driven views
            // but leaves the listener as it is.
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
        // Read and clear under the lock: a setter running after this point sets its bit on the
        // cleared field and calls requestRebind, so its change lands in a later pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep every read in this pass on the same values even if a setter replaces
        // the fields meanwhile.
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        java.lang.String itemMapWorkTypeJavaLangString = null;
        android.graphics.drawable.Drawable mboundView1Background = null;
        java.lang.Object itemMapWorkType = null;
        boolean itemMapGenderEqualsStringWoman = false;
        java.lang.Object itemMapWname = null;
        boolean itemMapWorkTypeEqualsStringEmpty = false;
        java.lang.Object itemMapGender = null;
        java.lang.String itemMapPhotourlJavaLangString = null;
        java.lang.Object itemMapPhotourl = null;
        android.graphics.drawable.Drawable mboundView5SwitchIcon = null;
        java.lang.Object itemMapIsblack = null;
        int itemMapIsblackInt = 0;
        boolean itemMapIsblackEquals1 = false;
        int mboundView2GenderIcon = 0;
        int mboundView4Visibility = 0;

        // Example: after only setItemMap, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so this
        // block runs; after only setClick, 0x1 & 0x6 is zero and no view changes.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null map every read value stays null and the steps below run on those nulls.
            if(itemMap != null) {
                // read itemMap.get("work_type")
                itemMapWorkType = itemMap.get("work_type");
                // read itemMap.get("wname")
                itemMapWname = itemMap.get("wname");
                // read itemMap.get("gender")
                itemMapGender = itemMap.get("gender");
                // read itemMap.get("photourl")
                itemMapPhotourl = itemMap.get("photourl");
                // read itemMap.get("isblack")
                itemMapIsblack = itemMap.get("isblack");
            }

                // read ("" + itemMap.get("work_type"))
                itemMapWorkTypeJavaLangString = ("" + itemMapWorkType);
                // read "女".equals(itemMap.get("gender"))
                itemMapGenderEqualsStringWoman = "女".equals(itemMapGender);
                // read ("" + itemMap.get("photourl"))
                itemMapPhotourlJavaLangString = ("" + itemMapPhotourl);
                // read NumUtil.getInt(itemMap.get("isblack"))
                itemMapIsblackInt = com.altalia.contractor.public_store.NumUtil.getInt(itemMapIsblack);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemMapGenderEqualsStringWoman) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read TextUtils.isEmpty(("" + itemMap.get("work_type")))
                itemMapWorkTypeEqualsStringEmpty = android.text.TextUtils.isEmpty(itemMapWorkTypeJavaLangString);
                // Only a gender value equal to the "女" literal picks icon_gender_woman and
                // drawable_woman_bg; null, a missing key or any other value picks the man
                // resources, since String.equals is false for them.
                mboundView2GenderIcon = ((itemMapGenderEqualsStringWoman) ? (R.mipmap.icon_gender_woman) : (R.mipmap.icon_gender_man));
                mboundView1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), ((itemMapGenderEqualsStringWoman) ? (R.drawable.drawable_woman_bg) : (R.drawable.drawable_man_bg)));
                // Example: if NumUtil.getInt yields 1 the switch shows icon_switch_open; 0, 2 or
                // any other int shows icon_switch_close.
                itemMapIsblackEquals1 = (itemMapIsblackInt) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemMapWorkTypeEqualsStringEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemMapIsblackEquals1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // GONE rather than INVISIBLE, so an empty work type frees its space in the row.
                mboundView4Visibility = ((itemMapWorkTypeEqualsStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                mboundView5SwitchIcon = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), ((itemMapIsblackEquals1) ? (R.mipmap.icon_switch_open) : (R.mipmap.icon_switch_close)));
        }
        // Same mask as the computing block, so views are written only in a pass that computed
        // their values and never receive the null and 0 defaults from a click-only pass.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            // The chosen gender icon id is handed to ImageUtils.loadImg together with the photo
            // URL string.
            com.altalia.contractor.public_store.ImageUtils.loadImg(this.mboundView2, itemMapPhotourlJavaLangString, mboundView2GenderIcon);
            // These casts require wname and work_type to be CharSequence values or null; any other
            // type throws ClassCastException.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) itemMapWname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) itemMapWorkType);
            this.mboundView4.setVisibility(mboundView4Visibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5SwitchIcon);
        }
        // Attached only on the initial bind; since the callback looks up mClick and mItemMap when
        // tapped, later setter calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView5.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean clickJavaLangObjectNull = false;
        // itemMap
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        // Click
        com.altalia.contractor.adapter.OnRvItemClickListener Click = mClick;

        // A null click listener turns a tap into a no-op.
        clickJavaLangObjectNull = (Click) != (null);
        if (clickJavaLangObjectNull) {
            // Passes the tapped view, the current map and the constant 3;
            // ItemBanzuPersonBindingImpl passes 1 in that position.
            Click.onItemClick(callbackArg_0, itemMap, 3);
        }
    }
    // dirty flag: 0x1 click, 0x2 itemMap, 0x4 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
