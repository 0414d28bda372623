/*
 * Binds a switch row made of a LinearLayout root, a TextView label and a SwitchMaterial to five
 * boxed variables. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits and updates only the views whose masks match.
 * Nothing is observed, so only the setters and invalidateAll can change the views.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class OrderSwitchLayoutBindingImpl extends OrderSwitchLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id, and mapBindings fills all three slots from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Starts with every bit set, so the binding is pending until the constructor's invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public OrderSwitchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable slots. Slot 0 is the root, slot 1 the label and
     * slot 2 the switch.
     */
    private OrderSwitchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchMaterial) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears each tag once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) is in all five masks, so it refreshes every view.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong boxed type
        // fails in the cast with ClassCastException.
        boolean variableSet = true;
            if (BR.checkedValue == variableId) {
                setCheckedValue((Boolean) variable);
            }
            else if (BR.titleRes == variableId) {
                setTitleRes((Integer) variable);
            }
            else if (BR.lockedFlag == variableId) {
                setLockedFlag((Boolean) variable);
            }
            else if (BR.invalid == variableId) {
                setInvalid((Boolean) variable);
            }
            else if (BR.visible == variableId) {
                setVisible((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCheckedValue(@Nullable Boolean CheckedValue) {
        this.mCheckedValue = CheckedValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkedValue);
        super.requestRebind();
    }
    @Override
    public void setTitleRes(@Nullable Integer TitleRes) {
        this.mTitleRes = TitleRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleRes);
        super.requestRebind();
    }
    @Override
    public void setLockedFlag(@Nullable Boolean LockedFlag) {
        this.mLockedFlag = LockedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lockedFlag);
        super.requestRebind();
    }
    @Override
    public void setInvalid(@Nullable Boolean Invalid) {
        this.mInvalid = Invalid;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.invalid);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock leaves any setter call made during the pass
        // to set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean lockedFlag = false;
        boolean lockedFlagB = false;
        boolean checkedValue = false;
        // The fields are copied once, so every view in this pass sees the same values.
        Boolean checkedValue1 = mCheckedValue;
        Integer titleRes1 = mTitleRes;
        Boolean lockedFlag1 = mLockedFlag;
        Boolean invalid1 = mInvalid;
        Boolean visible1 = mVisible;

        if ((dirtyFlags & 0x21L) != 0) {



                // A null checkedValue1 leaves checkedValue at false, so the switch is unchecked.
                if (checkedValue1 != null) {
                    // read ViewDataBinding.safeUnbox(checkedValue1)
                    checkedValue = ViewDataBinding.safeUnbox(checkedValue1);
                }
        }
        // lockedFlag and its negation are computed together because both writes in the 0x24 block
        // need them.
        if ((dirtyFlags & 0x24L) != 0) {



                // read ViewDataBinding.safeUnbox(lockedFlag1)
                lockedFlag = ViewDataBinding.safeUnbox(lockedFlag1);
                // read !ViewDataBinding.safeUnbox(lockedFlag1)
                lockedFlagB = !lockedFlag;
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // titleRes goes to setTextRes unchanged, including null.
            BindingAdapterKt.setTextRes(this.mboundView1, titleRes1, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null invalid unboxes to false.
            BindingAdapterKt.setErrorState(this.mboundView1, ViewDataBinding.safeUnbox(invalid1));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null visible1 unboxes to false before it reaches setVisible.
            BindingAdapterKt.setVisible(this.mboundView0, ViewDataBinding.safeUnbox(visible1));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            BindingAdapterKt.setDisabledStyle(this.mboundView1, lockedFlag, null);
            // The switch is enabled exactly when lockedFlag is false. lockedFlag itself
            // goes to setDisabledStyle, so null or false gives an enabled switch and passes false
            // for the label's style.
            this.switchView.setEnabled(lockedFlagB);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The checked state is written after the enabled state in the same pass.
            CompoundButtonBindingAdapter.setChecked(this.switchView, checkedValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): checkedValue
        flag 1 (0x2L): titleRes
        flag 2 (0x4L): lockedFlag
        flag 3 (0x8L): invalid
        flag 4 (0x10L): visible
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
