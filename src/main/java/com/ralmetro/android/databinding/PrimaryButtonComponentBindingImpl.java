/*
 * Binds a single button's enabled state to a nullable flag. setVariable routes the enabled id to
 * setButtonEnabled, which stores the flag, sets bit 1 and schedules a rebind; invalidateAll sets
 * bit 2. executeBindings clears the bits under the lock and, if either is set, applies the unboxed
 * flag to the button.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

public class PrimaryButtonComponentBindingImpl extends PrimaryButtonComponentBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;

    private long dirtyFlags;

    public PrimaryButtonComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, found by tag: the button at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }

    private PrimaryButtonComponentBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[0]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, reporting that the variable is not known to this
        // binding.
        if (BR.enabled == variableId) {
            setButtonEnabled((Boolean) variable);
            return true;
        }
        return false;
    }

    public void setButtonEnabled(Boolean value) {
        this.enabled = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        boolean aBoolean = false;

        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox maps null to false. For example, the first pass after construction runs
            // with bit 2 and a null flag, so it calls setEnabled(false).
            aBoolean = ViewDataBinding.safeUnbox(enabled);
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.button.setEnabled(aBoolean);
        }
    }

}
