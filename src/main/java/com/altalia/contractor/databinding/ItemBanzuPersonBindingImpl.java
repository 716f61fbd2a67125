/*
 * Concrete binding for item_banzu_person that fills a row from a string-keyed item map: a
 * gender-based background and round avatar, a name text, and a work type text hidden when empty.
 * Setters mark dirty bits under a lock and request a rebind, and executeBindings then snapshots
 * and clears the bits and writes only the views they cover. The image at index 5 receives one
 * click listener on the first bind, and that listener reads the current click and map at tap time.
 */
package com.altalia.contractor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altalia.contractor.R;

/**
 * Implementing the callback Listener lets the OnClickListener built with source id 1 call back
 * into _internalCallbackOnClick.
 */
public class ItemBanzuPersonBindingImpl extends ItemBanzuPersonBinding implements com.altalia.contractor.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback17;

    public ItemBanzuPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 6 tagged views of the inflated layout, which the private
        // constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBanzuPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were only markers for mapBindings and are cleared once each view is
        // captured.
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
        // Records this binding on the root so bind(view) on it returns this instance.
        setRootTag(root);
        // listeners
        mCallback17 = new com.altalia.contractor.generated.callback.OnClickListener(this, 1);
        // Starts with only the initial-bind bit set, so the first pass writes every view and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x4, which satisfies both the 0x6 and 0x4 checks in
                // executeBindings and forces a complete rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The click-only bit 0x1 also counts as pending even though no view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 goes to setClick and id 3 to setItemMap; other ids return false, and a value of the
        // wrong type fails its cast.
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
            // Bit 0x1 alone updates no view, since the tap callback reads mClick when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass refreshes the map-driven views
            // without touching the listener.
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
        // Snapshot and reset happen atomically, so a setter racing with this pass sets its bit
        // afterwards and triggers a later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one set of values even if a setter replaces a field
        // meanwhile.
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        java.lang.String itemMapWorkTypeJavaLangString = null;
        android.graphics.drawable.Drawable mboundView1Background = null;
        java.lang.Object itemMapWorkType = null;
        boolean itemMapGenderEqualsStringWoman = false;
        boolean itemMapWorkTypeEqualsStringEmpty = false;
        java.lang.Object itemMapWname = null;
        java.lang.Object itemMapGender = null;
        java.lang.String itemMapPhotourlJavaLangString = null;
        java.lang.Object itemMapPhotourl = null;
        int mboundView2GenderIcon = 0;
        int mboundView4Visibility = 0;

        // Example: initial flags 0x4 or a map change 0x2 both give a nonzero result with 0x6; a
        // click-only change 0x1 does not.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null map leaves every read value null for the steps below.
            if(itemMap != null) {
                // read itemMap.get("work_type")
                itemMapWorkType = itemMap.get("work_type");
                // read itemMap.get("wname")
                itemMapWname = itemMap.get("wname");
                // read itemMap.get("gender")
                itemMapGender = itemMap.get("gender");
                // read itemMap.get("photourl")
                itemMapPhotourl = itemMap.get("photourl");
            }

                // read ("" + itemMap.get("work_type"))
                itemMapWorkTypeJavaLangString = ("" + itemMapWorkType);
                // read "女".equals(itemMap.get("gender"))
                itemMapGenderEqualsStringWoman = "女".equals(itemMapGender);
                // read ("" + itemMap.get("photourl"))
                itemMapPhotourlJavaLangString = ("" + itemMapPhotourl);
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
                // A gender equal to the "女" literal selects icon_gender_woman and
                // drawable_woman_bg; null, a missing key or any other value selects the man
                // resources.
                mboundView2GenderIcon = ((itemMapGenderEqualsStringWoman) ? (R.mipmap.icon_gender_woman) : (R.mipmap.icon_gender_man));
                mboundView1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), ((itemMapGenderEqualsStringWoman) ? (R.drawable.drawable_woman_bg) : (R.drawable.drawable_man_bg)));
            if((dirtyFlags & 0x6L) != 0) {
                if(itemMapWorkTypeEqualsStringEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // GONE removes the work type text from the layout instead of leaving a blank gap.
                mboundView4Visibility = ((itemMapWorkTypeEqualsStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writing only under the same mask keeps a click-only pass from pushing the null and 0
        // defaults into the views.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            // The gender icon id is passed to ImageUtils.loadImg alongside the photo URL string.
            com.altalia.contractor.public_store.ImageUtils.loadImg(this.mboundView2, itemMapPhotourlJavaLangString, mboundView2GenderIcon);
            // wname and work_type must be CharSequence values or null for these casts to succeed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) itemMapWname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) itemMapWorkType);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set once on the initial bind; it needs no reattachment because it reads the fields
            // at tap time.
            this.mboundView5.setOnClickListener(mCallback17);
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

        // With no click listener set, a tap does nothing.
        clickJavaLangObjectNull = (Click) != (null);
        if (clickJavaLangObjectNull) {
            // Hands over the tapped view, the current map and the constant 1;
            // ItemBanzuPerson3BindingImpl passes 3 in the same position.
            Click.onItemClick(callbackArg_0, itemMap, 1);
        }
    }
    // dirty flag: 0x1 click, 0x2 itemMap, 0x4 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
