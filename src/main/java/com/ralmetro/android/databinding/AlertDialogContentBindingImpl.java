/*
 * Binds the alert dialog content: a confirm button, a hint text and two included bindings, an
 * input field and a progress component, all driven by one loading flag. setLoading and the
 * children's change callbacks only set bits in mDirtyFlags and call requestRebind; executeBindings
 * then takes and clears the bits and does only the work they select. Invalidation, pending-binding
 * checks and the lifecycle owner are passed on to both children, which are rebound at the end of
 * every pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class AlertDialogContentBindingImpl extends AlertDialogContentBinding {

    /**
     * Slot 1, the content layout, hosts two includes whose bindings land at indices 4 and 5 of the
     * 9-entry array from mapBindings; the three views in sViewsWithIds are found by id and land at
     * 6, 7 and 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"edit_text_plus_minus", "progress_component"},
                new int[]{4, 5}, new int[]{R.layout.d3, R.layout.te});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tC, 6);
        sViewsWithIds.put(R.id.L9, 7);
        sViewsWithIds.put(R.id.ZA, 8);
    }

    // views
    private final ConstraintLayout containerLayout;
    private final ConstraintLayout contentLayout;

    /**
     * Bit 0x1 means the input field binding changed, 0x2 the progress component, 0x4 that loading
     * was set, and 0x8 a full rebind from invalidateAll. The initial all-ones value is replaced by
     * 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AlertDialogContentBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private AlertDialogContentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Index map: 2 is the hint text, 3 the confirm button, 4 and 5 the included input field
        // and progress component, and 6 to 8 the views found by id.
        super(component, root, 2, (Button) bindings[3],
                (TextView) bindings[7],
                (ProgressComponentBinding) bindings[5],
                (Button) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (EditTextPlusMinusBinding) bindings[4]);
        this.confirmButton.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.progressComponent);
        this.hintText.setTag(null);
        setContainedBinding(this.inputField);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set; executeBindings treats it as everything, so both the string
            // resources and the loading state are reapplied.
            mDirtyFlags = 0x8L;
        }
        inputField.invalidateAll();
        progressComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputField.hasPendingBindings()) {
            return true;
        }
        if (progressComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x4 alone is enough for the loading branch of executeBindings, which tests mask
            // 0xc (0x4 or 0x8).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputField.setLifecycleOwner(lifecycleOwner);
        progressComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEditTextPlusMinus((EditTextPlusMinusBinding) object, fieldId);
            case 1:
                return onChangeProgressComponent((ProgressComponentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEditTextPlusMinus(EditTextPlusMinusBinding inputField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressComponent(ProgressComponentBinding progressComponent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setter that runs during the pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int buttonTitle = 0;
        int errorTextId = 0;
        Boolean loading = this.loading;
        boolean loadingNegate = false;
        if ((dirtyFlags & 0x8L) != 0) {
            buttonTitle = R.string.Lc;
            errorTextId = R.string.d4;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox maps a null loading to false, so before setLoading is ever called the
            // input field gets true here, the same as when loading is false.
            loadingNegate = safeUnbox(!safeUnbox(loading));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterKt.setStringRes(this.confirmButton, buttonTitle, null, null, null, null);
            BindingAdapterKt.setStringRes(this.hintText, errorTextId, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Gives loading to the progress component and its negation to the input field's root,
            // so both follow the one flag.
            progressComponent.setLoading(loading);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrInvisible(inputField.getRoot(), loadingNegate);
        }
        // The included bindings run after this binding's own work on every pass, whatever bits
        // were set.
        executeBindingsOn(this.inputField);
        executeBindingsOn(this.progressComponent);
    }
}
