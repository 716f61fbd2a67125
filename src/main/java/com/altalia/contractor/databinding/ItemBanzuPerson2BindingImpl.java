/*
 * Binds one team member row whose look depends on the map. The gender value chooses between two
 * background drawables and two gender icons, and the work_type value fills a text view that is
 * hidden when the value is empty. wname and photourl fill the name text and the round image.
 * setItemMap and setClick mark dirty bits and request a rebind; executeBindings reads and clears
 * mDirtyFlags under the lock, computes these values and applies them. One click listener on the
 * ImageView forwards taps to the current OnRvItemClickListener together with the item map.
 */
package com.altalia.contractor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altalia.contractor.R;
import com.altalia.contractor.generated.callback.OnClickListener;

public class ItemBanzuPerson2BindingImpl extends ItemBanzuPerson2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All six bound views are found through their binding tags, hence 6 slots for mapBindings
        // and no id table.
        sViewsWithIds = null;
    }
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
    private final android.view.View.OnClickListener mCallback13;

    public ItemBanzuPerson2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBanzuPerson2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        setRootTag(root);
        // listeners
        mCallback13 = new com.altalia.contractor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so a full invalidation also recomputes background,
                // icon, texts and visibility, and it attaches the listener.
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
        // Id 1 is the listener and id 3 the item map; any other id returns false.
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
            // No view depends on bit 0x1, so the resulting pass changes nothing. Taps read mClick
            // at the moment they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 is within the 0x6 test, so the next pass redoes every map-driven value.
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
        int mboundView4Visibility = 0;
        android.graphics.drawable.Drawable mboundView1Background = null;
        int mboundView2GenderIcon = 0;
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
        java.lang.String itemMapWorkTypeJavaLangString = null;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        boolean itemMapWorkTypeEmpty = false;
        java.lang.Object itemMapGender = null;
        java.lang.Object itemMapWorkType = null;
        java.lang.Object itemMapWname = null;
        boolean itemMapGenderEqualsStringWoman = false;
        java.lang.String itemMapPhotourlJavaLangString = null;
        java.lang.Object itemMapPhotourl = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null map leaves all four values null. The gender test then fails, so the man
                // background and icon are used, and the work type view stays visible because the
                // concatenated string is the text null.
                if (itemMap != null) {
                    // read itemMap.get("work_type")
                    itemMapWorkType = itemMap.get("work_type");
                    // read itemMap.get("wname")
                    itemMapWname = itemMap.get("wname");
                    // read itemMap.get("gender")
                    itemMapGender = itemMap.get("gender");
                    // read itemMap.get("photourl")
                    itemMapPhotourl = itemMap.get("photourl");
                }


                // read ("") + (itemMap.get("work_type"))
                itemMapWorkTypeJavaLangString = ("") + (itemMapWorkType);
                // read ("女").equals(itemMap.get("gender"))
                itemMapGenderEqualsStringWoman = ("女").equals(itemMapGender);
                // read ("") + (itemMap.get("photourl"))
                itemMapPhotourlJavaLangString = ("") + (itemMapPhotourl);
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
            // read TextUtils.isEmpty(("") + (itemMap.get("work_type")))
            itemMapWorkTypeEmpty = android.text.TextUtils.isEmpty(itemMapWorkTypeJavaLangString);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemMapWorkTypeEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read ("女").equals(itemMap.get("gender")) ? @drawable/drawable_woman_bg : @drawable/drawable_man_bg
            mboundView1Background = itemMapGenderEqualsStringWoman ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.drawable_woman_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.drawable_man_bg);
        // read ("女").equals(itemMap.get("gender")) ? @mipmap/icon_gender_woman : @mipmap/icon_gender_man
        mboundView2GenderIcon = itemMapGenderEqualsStringWoman ? R.mipmap.icon_gender_woman : R.mipmap.icon_gender_man;
        // read work_type empty ? View.GONE : View.VISIBLE
        mboundView4Visibility = itemMapWorkTypeEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            // The gender icon resource id is passed along with the photo URL string.
            com.altalia.contractor.public_store.ImageUtils.loadImg(this.mboundView2, itemMapPhotourlJavaLangString, mboundView2GenderIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) itemMapWname);
            // Visibility is set before the text. The text is the raw work_type value, so it, like
            // wname above, must be a CharSequence or null, or the cast throws ClassCastException.
            this.mboundView4.setVisibility(mboundView4Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) itemMapWorkType);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the 0x4 pass, since the listener object never changes.
            this.mboundView5.setOnClickListener(mCallback13);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemMap
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        // Click != null
        boolean clickJavaLangObjectNull = false;
        // Click
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;



        // A null listener makes the tap do nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            // Always passes 2 as the last argument, whichever sourceId arrived.
            click.onItemClick(callbackArg_0, itemMap, 2);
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
