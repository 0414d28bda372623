/*
 * Shows or hides the second spinner from a nullable visible flag. setVisible stores the flag, ORs
 * in bit 0x1 and requests a rebind; invalidateAll sets the full-rebind bit 0x2. executeBindings
 * copies and clears the bits under the lock, then applies visibility when either bit is set. The
 * first spinner is only exposed, never changed here.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class SearchFilterSectionBindingImpl extends SearchFilterSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the first spinner is located by id (slot 2); slot 1 is the second spinner and slot
        // 0 the root.
        sViewsWithIds.put(R.id.At, 2);
    }

    // bit 0: visible changed, bit 1: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public SearchFilterSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchFilterSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatSpinner) bindings[2]
                , (AppCompatSpinner) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The second spinner is found by its tag, which is cleared once the view is mapped.
        this.spinnerSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVisible(java.lang.Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            // The OR keeps a pending full-rebind bit 0x2 while adding 0x1.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        boolean visibleValue = false;

        // Mask 0x3 example: setVisible(null) gives flags 0x1, so the test passes, and safeUnbox
        // turns null into false.
        if ((dirtyFlags & 0x3L) != 0) {
            visibleValue = safeUnbox(visible);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // false from a null or unset flag reaches setVisibleOrGone the same way as an explicit
            // false.
            BindingAdapterKt.setVisibleOrGone(this.spinnerSecond, visibleValue);
        }
    }
}
