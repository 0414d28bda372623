/*
 * Binds the popup's three text views. The title and button receive fixed ids on full invalidation,
 * while the message id follows the tourVisible flag. setVariable and setTourVisible record the
 * flag, set bit 1 and schedule a rebind; invalidateAll sets bit 2. executeBindings snapshots and
 * clears the bits under the lock, derives bit 4 or 8 from the unboxed flag, and picks one of two
 * message ids.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class PositionsTourPopupBindingImpl extends PositionsTourPopupBinding  {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public PositionsTourPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, all found by tag: the root layout at 0 and the title, message and button
        // views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
    }

    private PositionsTourPopupBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        this.buttonView.setTag(null);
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
            // Plain assignment drops a pending bit 1, yet the message is still rebound because bit
            // 2 also matches the mask 3 in executeBindings.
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
        if (BR.tourVisible == variableId) {
            setTourVisible((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTourVisible(Boolean value) {
        this.tourVisible = value;
        synchronized (this) {
            // Bit 1 alone rebinds only the message; the title and button need bit 2.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.tourVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean tourVisible = this.tourVisible;
        boolean visibilityValue = false;

        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox turns a null flag into false, so null selects the same message as false.
            visibilityValue = ViewDataBinding.safeUnbox(tourVisible);
            // bit 8 selects the text for a true value, bit 4 for a false one
            if ((dirtyFlags & 3L) != 0L) {
                if (visibilityValue) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        int s1 = 0;
        int s2 = 0;
        int s3 = 0;
        int s4 = 0;

        if ((dirtyFlags & 2L) != 0L) {
            s1 = R.string.VV;
            s2 = R.string.q70;
        }

        if ((dirtyFlags & 4L) != 0L) {
            s3 = R.string.XL;
        }

        if ((dirtyFlags & 8L) != 0L) {
            s4 = R.string.Bu;
        }

        // Worked case: after setTourVisible(true) the snapshot is 1, bit 8 is added, s4 holds
        // R.string.Bu and replaces s3. With false or null, bit 4 is added and s3 keeps
        // R.string.XL.
        if ((dirtyFlags & 3L) != 0L) {
            if (visibilityValue) {
                s3 = s4;
            }
        }

        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapterKt.setLocalizedText(this.titleView, s1, null);
            BindingAdapterKt.setLocalizedText(this.buttonView, s2, null);
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapterKt.setLocalizedText(this.messageView, s3, null);
        }
    }

}
