/*
 * Implements the switch bottom-dialog content binding, which wraps two included layouts, a button
 * section and a progress component, around a content text. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to both child bindings, so the dialog
 * and its children refresh together. State sits in three dirty bits: a button-section change
 * (0x1), switchValue (0x2) and a full rebind (0x4). executeBindings enables the buttons on a full
 * rebind and feeds switchValue to the progress component as its loading value. It then lets each
 * child run its own pending bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class SwitchBottomDialogContentBindingImpl extends SwitchBottomDialogContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the two includes at 1 and 2, and the content text at 3 from
        // the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes are children of the root at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"confirmation_dialog_buttons_section", "progress_component"},
            new int[] {1, 2},
            new int[] {R.layout.confirmation_dialog_buttons_section, R.layout.progress_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_text, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final com.ralmetro.android.databinding.ProgressComponentBinding progressComponent;

    public SwitchBottomDialogContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SwitchBottomDialogContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: onFieldChange treats local field 0 as the button section.
        super(bindingComponent, root, 1
            , (com.ralmetro.android.databinding.ConfirmationDialogButtonsSectionBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.buttonsSection);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressComponent = (com.ralmetro.android.databinding.ProgressComponentBinding) bindings[2];
        setContainedBinding(this.progressComponent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full rebind redraws them as well.
        buttonsSection.invalidateAll();
        progressComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole dialog.
        if (buttonsSection.hasPendingBindings()) {
            return true;
        }
        if (progressComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.switchValue == variableId) {
            setSwitchValue((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonsSection((com.ralmetro.android.databinding.ConfirmationDialogButtonsSectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change from the button section sets bit 0x1 and returns true, telling the
     * base class the change matters; other field ids return false.
     */
    private boolean onChangeButtonsSection(com.ralmetro.android.databinding.ConfirmationDialogButtonsSectionBinding BaseObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // isLoading is just the current switchValue, passed on unchanged, including null.
        java.lang.Boolean isLoading = mSwitchValue;
        if ((dirtyFlags & 0x4L) != 0) {
                // The buttons are enabled only on a full rebind.
                this.buttonsSection.setEnabled(true);
        }
        // 0x6 is switchValue (0x2) or a full rebind (0x4). Example: after setSwitchValue(true)
        // alone the flags are 0x2; 0x2 & 0x4 is 0, so the buttons are skipped, while 0x2 & 0x6 is
        // non-zero, so the progress updates.
        if ((dirtyFlags & 0x6L) != 0) {
                this.progressComponent.setLoading((java.lang.Boolean) isLoading);
        }
        // The children run after this binding's own writes, so they pick up the values just set on
        // them.
        executeBindingsOn(buttonsSection);
        executeBindingsOn(progressComponent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonsSection
        flag 1 (0x2L): switchValue
        flag 2 (0x4L): invalidate all
    */

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children are given the same owner as the dialog.
        buttonsSection.setLifecycleOwner(lifecycleOwner);
        progressComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSwitchValue(Boolean switchValue) {
        this.mSwitchValue = switchValue;
        synchronized(this) {
            // The OR keeps other pending bits: 0x4 from construction plus this gives 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.switchValue);
        super.requestRebind();
    }
}
