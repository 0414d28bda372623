/*
 * Binds two Boolean variables, enabled and visible, onto a single Button that is also the layout
 * root. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and applies only the parts whose
 * bits are set. Bit 0x1 is the enabled flag, 0x2 the visible flag and 0x4 a full rebind, which
 * both masks in executeBindings include.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ButtonSectionBindingImpl extends ButtonSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * The value -1 sets every bit, but the constructor's invalidateAll replaces it with 0x4 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public ButtonSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only one view is mapped, the root Button in slot 0, so no includes or id lookups are
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ButtonSectionBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0
              , (Button) bindings[0]
        );
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending single-variable bits are replaced by
            // the full-rebind bit 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.buttonEnabled == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else if (BR.buttonVisible == variableId) {
            setVisibleFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonEnabled);
        super.requestRebind();
    }
    public void setVisibleFlag(Boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonVisible);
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
        Boolean enabledFlag = this.enabledFlag;
        Boolean visibleFlag = this.visibleFlag;
        boolean visible = false;
        // Mask 0x5 is the enabled bit plus the full-rebind bit. safeUnbox turns a null Boolean
        // into false, so an unset flag disables the button.
        boolean enabled = (dirtyFlags & 0x5L) != 0 ? ViewDataBinding.safeUnbox(enabledFlag) : false;

        // Mask 0x6 is the visible bit plus the full-rebind bit. For example, after only
        // setEnabledFlag the flags are 0x1, so visibility is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            visible = ViewDataBinding.safeUnbox(visibleFlag);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.button, visible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.button.setEnabled(enabled);
        }
    }
}
