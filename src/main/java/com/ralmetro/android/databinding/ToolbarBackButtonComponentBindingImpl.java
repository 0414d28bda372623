/*
 * Applies three variables to the back-button views through a four-bit dirty mask in which 0x8
 * stands for a full rebind. Each setter stores its value, sets its bit under the instance lock and
 * requests a rebind. executeBindings copies and clears the mask, then updates a view only when
 * that view's bit or 0x8 is set. The layout has no observed fields, so onFieldChange always
 * returns false.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ToolbarBackButtonComponentBindingImpl extends ToolbarBackButtonComponentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ToolbarBackButtonComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three tagged slots are filled: 0 is the root layout, 1 the back button and 2 the title
        // view. No layouts are included and no view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarBackButtonComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.visibleFlag == variableId) {
            setVisibleFlag((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitleText((String) variable);
        }
        else if (BR.enabledFlag == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            // The title uses bit 0x2, visibleFlag uses 0x1 and enabledFlag uses 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.title);
        super.requestRebind();
    }
    @Override
    public void setVisibleFlag(Boolean VisibleFlag) {
        this.mVisibleFlag = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.visibleFlag);
        super.requestRebind();
    }
    @Override
    public void setEnabledFlag(Boolean EnabledFlag) {
        this.mEnabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.enabledFlag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask and the variables are copied first, so a setter that runs during the pass only
        // sets a bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibleFlag = mVisibleFlag;
        java.lang.String titleText = mTitleText;
        java.lang.Boolean enabledFlag = mEnabledFlag;
        boolean enabledFlagValue = false;
        // 0x9 is visibleFlag plus invalidate all; a null flag unboxes to false, and false is
        // passed to setVisible for the root.
        boolean visibleFlagValue = (dirtyFlags & 0x9L) != 0 ? ViewDataBinding.safeUnbox(visibleFlag) : false;

        // 0xc is enabledFlag plus invalidate all.
        if ((dirtyFlags & 0xcL) != 0) {
            enabledFlagValue = ViewDataBinding.safeUnbox(enabledFlag);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapterKt.setVisible(this.rootLayout, visibleFlagValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The enabled flag decides whether the title view is visible; it does not set an
            // enabled state.
            BindingAdapterKt.setVisible(this.titleView, enabledFlagValue);
        }
        // 0xa is the title plus invalidate all.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // No setter sets 0x8, so the colour filter on the back button is applied only on a full
        // rebind, such as the first pass or a pass after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.backButton, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visibleFlag
        flag 1 (0x2L): title
        flag 2 (0x4L): enabledFlag
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
