/*
 * Binds one person row: a round photo, five text views and a clickable image are filled from a
 * string-keyed map, and a tap on that image is passed with the map to the row's click listener.
 * setItemMap and setClick store their value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears the bits, reads the map, builds the display strings
 * and pushes them to the views. The click listener is read when the tap happens rather than bound,
 * so the two paths share only mClick, mItemMap and the flag word.
 */
package com.altalia.contractor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemExtensioncenterPersonBindingImpl extends ItemExtensioncenterPersonBinding implements com.altalia.contractor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views found by id alone, every view reaches mapBindings
        // through its binding tag.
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
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemExtensioncenterPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 8 slots, one per bound view at indexes 0 to 7, and the array it
        // fills feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemExtensioncenterPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each cast relies on the slot index matching that view's place in the layout;
        // setTag(null) clears the tag mapBindings used to find the view.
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
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.altalia.contractor.generated.callback.OnClickListener(this, 1);
        // Sets the invalidate-all bit so the first executeBindings fills every view and attaches
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the click and map bits, which loses nothing
                // because the 0x4 bit alone passes both the 0x6 and 0x4 tests in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a setter after the last pass, means the
            // views still lag behind the variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setClick and id 3 to setItemMap; any other id returns false so the caller
        // can tell the variable is not used by this layout, and a wrong object type throws
        // ClassCastException at the cast.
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
            // Bit 0x1 is never tested in executeBindings, since the click path reads mClick at tap
            // time; the bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read every key of the new map.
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
        // Copying and clearing under the lock means a setter running during this pass sets bits
        // for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMapCchildText = null;
        java.lang.Object itemMapMemberusername = null;
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;
        java.lang.Object itemMapCreatedate = null;
        java.lang.String itemMapParentprizecountText = null;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        java.lang.Object itemMapUserphoto = null;
        java.lang.Object itemMapParentprizecount = null;
        java.lang.Object itemMapCchild = null;
        java.lang.Object itemMapParentprize = null;
        java.lang.String itemMapParentprizeText = null;
        java.lang.String itemMapUserphotoString = null;

        // 0x6 covers a new map (0x2) or a full invalidation (0x4); a change to click alone (0x1)
        // skips all of this.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null map every read value stays null, and the string concatenations below
                // turn null into the text null, so a missing cchild shows as null followed by the
                // fixed suffix.
                if (itemMap != null) {
                    // read itemMap.get("cchild")
                    itemMapCchild = itemMap.get("cchild");
                    // read itemMap.get("memberusername")
                    itemMapMemberusername = itemMap.get("memberusername");
                    // read itemMap.get("parentprize")
                    itemMapParentprize = itemMap.get("parentprize");
                    // read itemMap.get("userphoto")
                    itemMapUserphoto = itemMap.get("userphoto");
                    // read itemMap.get("createdate")
                    itemMapCreatedate = itemMap.get("createdate");
                    // read itemMap.get("parentprizecount")
                    itemMapParentprizecount = itemMap.get("parentprizecount");
                }


                // read (itemMap.get("cchild")) + suffix
                itemMapCchildText = (itemMapCchild) + ("\u4eba");
                // read prefix + (itemMap.get("parentprize"))
                itemMapParentprizeText = ("\u8ba2\u5355\u5206\u6210\uff1a") + (itemMapParentprize);
                // read prefix + (itemMap.get("parentprizecount"))
                itemMapParentprizecountText = ("\u5df2\u63a5\u8ba2\u5355\uff1a") + (itemMapParentprizecount);


                        // itemMap.get("userphoto") as string
                        itemMapUserphotoString = (itemMapUserphoto) + ("");
        }
        // The casts on memberusername and createdate need each value to be a CharSequence or null;
        // a number stored under either key throws ClassCastException here.
        if ((dirtyFlags & 0x6L) != 0) {

            // The photo is passed in its string form, so a missing userphoto reaches
            // ImageUtils.imgUrlRv as the text null rather than a null reference.
            com.altalia.contractor.public_store.ImageUtils.imgUrlRv(this.mboundView1, itemMapUserphotoString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) itemMapMemberusername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMapCchildText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemMapParentprizecountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemMapParentprizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) itemMapCreatedate);
        }
        // The listener is attached only on a full invalidation; mCallback5 is final, so later map
        // or click updates need not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.altalia.contractor.adapter.OnRvItemClickListener click = mClick;


        // mClick is copied to a local first, so a setClick on another thread between the check and
        // the call cannot make it null.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            // sourceId is not consulted because this binding has a single callback; the listener
            // receives the tapped view, the current map and the constant 1.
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
