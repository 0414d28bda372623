/*
 * Binds a proof item's icon, tint and title text and the holder's click handler onto a list-item
 * layout. setItem marks bit 0x1 and setHolder bit 0x2, each requesting a rebind, while
 * invalidateAll marks 0x4 to refresh everything. executeBindings takes and clears the mask under
 * the lock and rewrites item data on 0x5 and the click listener on 0x6. The tint icon's colour
 * filter is set only on a full refresh.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.documents.uploadview.UploadItemViewHolder;
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadProofItem;

public class UploadProofItemBindingImpl extends UploadProofItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Reused across rebinds; only the holder it forwards to is swapped.
     */
    private OnClickListenerImpl mHolderOnClickAndroidViewViewOnClickListener;

    public UploadProofItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views: index 0 is the root layout, 1 the icon, 2 the title and 3 the tint icon,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UploadProofItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.icon.setTag(null);
        this.iconTint.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes every view, including the tint icon, which is only touched
        // on a full refresh.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, signalling the variable was not taken.
        if (BR.item == variableId) {
            setItem((UploadProofItem) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((UploadItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(UploadItemViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }
    @Override
    public void setItem(UploadProofItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen in one locked step, so bits set during this pass wait for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadProofItem item = mItem;
        UploadItemViewHolder holder = mHolder;
        int itemIcon = 0;
        int itemTitle = 0;
        int itemIconTint = 0;
        View.OnClickListener androidValT1HolderOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {

            if((dirtyFlags & 0x5L) != 0) {
                // With a null item, the icon, title and tint stay 0, and those zeros are still
                // handed to the adapters below.
                if(item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.itemTitle
                    itemTitle = item.getItemTitle();
                    // read item.iconTint
                    itemIconTint = item.getIconTint();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if((dirtyFlags & 0x6L) != 0) {
                // A null holder leaves the listener null, which removes click handling from the
                // root layout on rebind.
                if(holder != null) {
                    // read holder::onClick
                    androidValT1HolderOnClickAndroidViewViewOnClickListener = (((mHolderOnClickAndroidViewViewOnClickListener == null) ? (mHolderOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHolderOnClickAndroidViewViewOnClickListener).setValue(holder));
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterKt.setImageResourceWithVisibility(this.icon, itemIcon);
            // The item's tint goes onto the main icon; the separate tint icon only receives a
            // colour filter on a full refresh.
            BindingAdapterKt.setImageTintAttr(this.icon, itemIconTint);
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleText, itemTitle, null, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.setImageColorFilter(this.iconTint, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(androidValT1HolderOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the holder's onClick. setValue returns null for a null holder, so no
     * listener is installed.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private UploadItemViewHolder value;
        public OnClickListenerImpl setValue(UploadItemViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Declared after the constructor but initialised before its body runs, so invalidateAll leaves
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
    flag mapping end*/
}
