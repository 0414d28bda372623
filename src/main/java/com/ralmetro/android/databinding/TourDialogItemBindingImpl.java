/*
 * Binds an icon resource id and a label resource id into a dialog item's image and text views.
 * Each setter stores its value, sets its bit (0x1 for the icon, 0x2 for the label) and requests a
 * rebind. executeBindings copies and clears the bits and updates only the matching views. A full
 * invalidation (0x4) also applies the color filter to both images, which no later pass repeats.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;

public class TourDialogItemBindingImpl extends TourDialogItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView labelView;

    public TourDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps 4 slots: 0 is the root, 1 the icon image, 2 the background image and 3 the label.
        // Both static tables are null because there are no id-only views and no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TourDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the mapping tags once the bound views are in the array.
        this.backgroundImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[3];
        this.labelView.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single invalidate-all bit covers both variables, because both masks in
                // executeBindings include 0x4.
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
        // An unknown id makes this return false; a value that is not an Integer throws
        // ClassCastException.
        if (BR.iconResId == variableId) {
            setIconResId((java.lang.Integer) variable);
        }
        else if (BR.labelResId == variableId) {
            setLabelResId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconResId(java.lang.Integer IconResId) {
        this.iconResId = IconResId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iconResId);
        super.requestRebind();
    }
    @Override
    public void setLabelResId(java.lang.Integer LabelResId) {
        this.labelResId = LabelResId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.labelResId);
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
            // The flags are read and cleared under the lock, so a setter that runs during the pass
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconResId = this.iconResId;
        java.lang.Integer labelResId = this.labelResId;
        int iconResIdResult = 0;
        int labelResIdResult = 0;

        // The mask value is 0x5, the icon bit 0x1 plus the invalidate bit 0x4; the next mask, 0x6,
        // is the label bit 0x2 plus 0x4.
        long dirtyFlagsOr0x1 = dirtyFlags & 0x5L;
        long dirtyFlagsOr0x2 = dirtyFlags & 0x6L;

        if ((dirtyFlagsOr0x1) != 0) {
            // safeUnbox maps a null Integer to 0, so an unset icon passes resource id 0 to the
            // adapter.
            iconResIdResult = androidx.databinding.ViewDataBinding.safeUnbox(iconResId);
        }
        if ((dirtyFlagsOr0x2) != 0) {
            labelResIdResult = androidx.databinding.ViewDataBinding.safeUnbox(labelResId);
        }

        // Only a full invalidation reaches this, so the color filter is set with true on both
        // images once, and single-variable changes skip it.
        if ((dirtyFlags & 0x4L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.backgroundImage, true);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.iconImage, true);
        }
        if ((dirtyFlagsOr0x2) != 0) {
            // Passes the label resource id with four null arguments.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.labelView, labelResIdResult, null, null, null, null);
        }
        if ((dirtyFlagsOr0x1) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageResourceIfSet(this.iconImage, iconResIdResult);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconResId
        flag 1 (0x2L): labelResId
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
