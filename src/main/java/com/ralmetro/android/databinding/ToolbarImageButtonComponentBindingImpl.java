/*
 * Binds label text, icon resource, label visibility, selection and container visibility onto a
 * label, an icon view and the ConstraintLayout root. Each of these setters stores its value, sets
 * its bit in mDirtyFlags under the lock and requests a rebind. executeBindings copies and clears
 * the mask and updates a view only when that view's bit, or the full-rebind bit 0x40, is set.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ToolbarImageButtonComponentBindingImpl extends ToolbarImageButtonComponentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolbarImageButtonComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three tagged slots are filled: 0 is the root, 1 the icon view and 2 the label. There are
        // no includes and no lookups by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarImageButtonComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (BR.labelText == variableId) {
            setLabelText((String) variable);
        }
        else if (BR.iconResId == variableId) {
            setIconResId((Integer) variable);
        }
        else if (BR.labelVisible == variableId) {
            setLabelVisible((Boolean) variable);
        }
        else if (BR.selectedFlag == variableId) {
            setSelectedFlag((Boolean) variable);
        }
        else if (BR.containerVisible == variableId) {
            setContainerVisible((Boolean) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelText(String LabelText) {
        this.mLabelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.labelText);
        super.requestRebind();
    }
    @Override
    public void setIconResId(Integer IconResId) {
        this.mIconResId = IconResId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.iconResId);
        super.requestRebind();
    }
    @Override
    public void setEnabledFlag(Boolean EnabledFlag) {
        this.mEnabledFlag = EnabledFlag;
    }
    @Override
    public void setSelectedFlag(Boolean SelectedFlag) {
        this.mSelectedFlag = SelectedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.selectedFlag);
        super.requestRebind();
    }
    @Override
    public void setContainerVisible(Boolean ContainerVisible) {
        this.mContainerVisible = ContainerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.containerVisible);
        super.requestRebind();
    }
    @Override
    public void setLabelVisible(Boolean LabelVisible) {
        this.mLabelVisible = LabelVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.labelVisible);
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
        java.lang.String labelText = mLabelText;
        java.lang.Integer iconResId = mIconResId;
        java.lang.Boolean labelVisible = mLabelVisible;
        java.lang.Boolean selectedFlag = mSelectedFlag;
        java.lang.Boolean containerVisible = mContainerVisible;
        boolean containerVisibleValue = false;
        // 0x44 is label visibility plus invalidate all; a null value unboxes to false.
        boolean labelVisibleValue = (dirtyFlags & 0x44L) != 0 ? ViewDataBinding.safeUnbox(labelVisible) : false;
        // 0x48 is selection plus invalidate all; null unboxes to false.
        boolean selectedValue = (dirtyFlags & 0x48L) != 0 ? ViewDataBinding.safeUnbox(selectedFlag) : false;

        // 0x50 is container visibility plus invalidate all.
        if ((dirtyFlags & 0x50L) != 0) {
            containerVisibleValue = ViewDataBinding.safeUnbox(containerVisible);
        }

        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapterKt.setVisible(this.labelView, labelVisibleValue);
        }
        // 0x41 is label text plus invalidate all; a null label is passed to the adapter as it is.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
        // 0x42 is the icon plus invalidate all; the boxed resource id, which may be null, goes
        // straight to the adapter.
        if ((dirtyFlags & 0x42L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setBackgroundDrawableRes(this.iconView, iconResId);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Selection sets the selected state of the icon view, not of the label.
            this.iconView.setSelected(selectedValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The visibility of the root container comes from containerVisible alone.
            BindingAdapterKt.setVisible(this.mboundView0, containerVisibleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): labelText
        flag 1 (0x2L): iconResId
        flag 2 (0x4L): labelVisible
        flag 3 (0x8L): selectedFlag
        flag 4 (0x10L): containerVisible
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
