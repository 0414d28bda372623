/*
 * Binds a layout whose root holds two includes and a list. The constructor maps four slots.
 * executeBindings sets a fixed text resource on the empty-state include on a full pass and then
 * runs both includes' pending bindings. mDirtyFlags holds 0x1 and 0x2 for changes reported by the
 * two includes and 0x4 for a full pass set by invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentCompletedBonusesBindingImpl extends FragmentCompletedBonusesBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * The all-ones start value is overwritten with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(4);
        // Slot 0, the root, contains the empty-state include in slot 1 and the progress include in
        // slot 2; the list is found by id into slot 3.
        sIncludes.setIncludes(0, new String[]{"bonuses_empty_component", "progress_component"}, new int[]{1, 2}, new int[]{R.layout.r0, R.layout.te});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wr, 3);
    }

    public FragmentCompletedBonusesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCompletedBonusesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching onFieldChange ids 0 and 1.
        super(bindingComponent, root, 2, (BonusesEmptyComponentBinding) bindings[1], (ProgressComponentBinding) bindings[2], (RecyclerView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.bonusesEmptyComponent);
        setContainedBinding(this.progressComponent);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reacts only to BR._all. executeBindings tests neither 0x1 nor 0x2, so these bits only keep
     * hasPendingBindings true until the next pass.
     */
    private boolean onChangeBonusesEmptyComponent(BonusesEmptyComponentBinding BonusesEmptyComponent, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressComponent(ProgressComponentBinding ProgressComponent, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bonusesEmptyComponent.hasPendingBindings()) {
            return true;
        }
        if (progressComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        bonusesEmptyComponent.invalidateAll();
        progressComponent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBonusesEmptyComponent((BonusesEmptyComponentBinding) object, fieldId);
            case 1:
                return onChangeProgressComponent((ProgressComponentBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bonusesEmptyComponent.setLifecycleOwner(lifecycleOwner);
        progressComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bonusesEmptyComponentTextResId = 0;

        if ((dirtyFlags & 0x4L) != 0) {

            bonusesEmptyComponentTextResId = R.string.dM;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.bonusesEmptyComponent.setTextResId(bonusesEmptyComponentTextResId);
        }
        ViewDataBinding.executeBindingsOn(bonusesEmptyComponent);
        ViewDataBinding.executeBindingsOn(progressComponent);
    }
}
