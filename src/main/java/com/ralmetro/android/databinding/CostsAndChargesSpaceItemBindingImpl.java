/*
 * Shows or hides four spacer views according to three boolean flags. Each setter stores its flag,
 * sets its dirty bit and requests a rebind. executeBindings snapshots the bits, unboxes only the
 * flags it needs and calls setVisible on the spacers whose inputs changed. Bit 0x8 is the full
 * refresh set by invalidateAll, and bits 0x10 and 0x20 exist only inside a pass, recording whether
 * primary is false or true.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class CostsAndChargesSpaceItemBindingImpl extends CostsAndChargesSpaceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id mapping, so mapBindings finds slots 1 to 4 from the binding tags on the
     * spacers. The casts below put slot 3 in firstSpace, 4 in secondSpace, 2 in thirdSpace and 1
     * in fourthSpace.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public CostsAndChargesSpaceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CostsAndChargesSpaceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[2]
            , (View) bindings[1]
            );
        this.firstSpace.setTag(null);
        this.secondSpace.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thirdSpace.setTag(null);
        this.fourthSpace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.primaryEnabled : {
                setPrimaryEnabled((Boolean) variable);
                return true;
            }
            case BR.secondaryEnabled : {
                setSecondaryEnabled((Boolean) variable);
                return true;
            }
            case BR.tertiaryEnabled : {
                setTertiaryEnabled((Boolean) variable);
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryEnabled
        flag 1 (0x2L): secondaryEnabled
        flag 2 (0x4L): tertiaryEnabled
        flag 3 (0x8L): null
        flag 4 (0x10L): primaryEnabled is false
        flag 5 (0x20L): primaryEnabled is true
    flag mapping end*/

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean primaryEnabled = this.primaryEnabled;
        Boolean secondaryEnabled = this.secondaryEnabled;
        Boolean tertiaryEnabled = this.tertiaryEnabled;
        // third space is shown only when both primary and secondary are enabled
        boolean thirdSpaceVisible = false;
        boolean primaryEnabledValue;

        // Mask 0xb covers primary, secondary and full refresh, which are the inputs of the third
        // spacer.
        if ((dirtyFlags & 0xbL) != 0) {

                primaryEnabledValue = ViewDataBinding.safeUnbox(primaryEnabled);

                if ((dirtyFlags & 0xbL) != 0) {

                        // The 0x20 bit records that primary is true. It forces secondary to be
                        // read below even when secondary itself did not change.
                        if (primaryEnabledValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
        } else {
                primaryEnabledValue = false;
        }
        boolean secondaryEnabledValue;
        if ((dirtyFlags & 0xaL) != 0) {
                secondaryEnabledValue = ViewDataBinding.safeUnbox(secondaryEnabled);
        } else {
                secondaryEnabledValue = false;
        }
        // Mask 0xc is tertiary plus full refresh; when neither is dirty the value stays false and
        // is not used.
        boolean tertiaryEnabledValue = (dirtyFlags & 0xcL) != 0 ? ViewDataBinding.safeUnbox(tertiaryEnabled) : false;
        // For example, setPrimaryEnabled(true) alone gives dirtyFlags 0x1. Since 0x1 & 0xa is
        // zero, secondary is first left false, but the 0x20 bit set above rereads it. thirdSpace
        // therefore gets the real primary-and-secondary result, while firstSpace is left
        // untouched.
        if ((dirtyFlags & 0x20L) != 0) {
                secondaryEnabledValue = ViewDataBinding.safeUnbox(secondaryEnabled);
        }
        if ((dirtyFlags & 0xbL) != 0 && primaryEnabledValue) {
                thirdSpaceVisible = secondaryEnabledValue;
        }
        // Going by the code, firstSpace follows secondary, secondSpace follows tertiary and
        // fourthSpace follows primary.
        if ((dirtyFlags & 0xaL) != 0) {

                BindingAdapterKt.setVisible(this.firstSpace, secondaryEnabledValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                BindingAdapterKt.setVisible(this.secondSpace, tertiaryEnabledValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // When primary is false, thirdSpaceVisible keeps its initial false, so the third
                // spacer hides whatever secondary holds.
                BindingAdapterKt.setVisible(this.thirdSpace, thirdSpaceVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                BindingAdapterKt.setVisible(this.fourthSpace, primaryEnabledValue);
        }
    }

    @Override
    public void setTertiaryEnabled(@Nullable Boolean tertiaryEnabled) {
        // A null is stored as is and unboxes to false on the next pass.
        this.tertiaryEnabled = tertiaryEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tertiaryEnabled);
        super.requestRebind();
    }
    /**
     * This setter is not declared in the base class, so callers holding the base type reach it
     * only through setVariable.
     */
    public void setSecondaryEnabled(@Nullable Boolean secondaryEnabled) {
        this.secondaryEnabled = secondaryEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryEnabled);
        super.requestRebind();
    }
    public void setPrimaryEnabled(@Nullable Boolean primaryEnabled) {
        this.primaryEnabled = primaryEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryEnabled);
        super.requestRebind();
    }
}
