/*
 * Binds a visibility flag and an icon resource id to a layout whose root is the ImageView itself.
 * setVisible and setIconRes each store a value, set a dirty bit (0x1 and 0x2) and request a
 * rebind. executeBindings then passes the unboxed values to two binding adapters on logoView. The
 * full rebind scheduled by the constructor runs both adapters.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ToolbarLogoComponentBindingImpl extends ToolbarLogoComponentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There is no id lookup; the single bindings slot is the root view, found by its tag.
        sViewsWithIds = null;
    }

    // One bit per changed variable, 0x4 marks a full rebind
    private long mDirtyFlags = -1L;

    public ToolbarLogoComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ToolbarLogoComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is both the root view and logoView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[0]
        );
        this.logoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks 0x5 and 0x6, so both adapters run on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Maps visible and iconRes to their setters; any other id returns false.
        if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else if (BR.iconRes == variableId) {
            setIconRes((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIconRes(java.lang.Integer IconRes) {
        this.iconResValue = IconRes;
        // Bit 0x2 is read only by mask 0x6, so changing the icon does not rerun setVisibleOrGone.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconRes);
        super.requestRebind();
    }

    @Override
    public void setVisible(java.lang.Boolean Visible) {
        this.visibleValue = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean visibleValue = this.visibleValue;
        int iconResInt = 0;
        java.lang.Integer iconResValue = this.iconResValue;
        boolean visibleValueBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // read visibleValue
            visibleValueBoolean = ViewDataBinding.safeUnbox(visibleValue);
        }
        // A null iconRes unboxes to 0 before it is passed on.
        if ((dirtyFlags & 0x6L) != 0) {
            // read iconResValue
            iconResInt = ViewDataBinding.safeUnbox(iconResValue);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.logoView, visibleValueBoolean);
        }
        // When both bits are dirty, this call runs after setVisibleOrGone on the same view, so any
        // visibility it sets is the one that stays.
        if ((dirtyFlags & 0x6L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageResourceWithVisibility(this.logoView, iconResInt);
        }
    }
}
