/*
 * Binds a dialog content layout that contains an included button layout as a nested binding. The
 * constructor maps five slots, with slot 1 holding the ButtonComponentBinding, links it as a
 * contained binding and calls invalidateAll. invalidateAll sets the full-rebind bit 0x2L and also
 * invalidates the nested binding. When 0x2L is set, executeBindings sends a fixed constant to the
 * button through setTextSizeValue; on every pass it then runs the nested binding's pending work.
 * Pending checks and the lifecycle owner are forwarded to the nested binding as well.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class InfoAlertDialogContentBindingImpl extends InfoAlertDialogContentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in all. The root, slot 0, holds one include: the layout named
        // button_component goes into slot 1, so mapBindings stores a ButtonComponentBinding there
        // instead of a view.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[] {"button_component"}, new int[] {1}, new int[] {com.ralmetro.android.R.layout.K0});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 (icon, title and message) are found by id. They get no bound value, and
        // their tags are not cleared.
        sViewsWithIds.put(R.id.HA, 2);
        sViewsWithIds.put(R.id.tC, 3);
        sViewsWithIds.put(R.id.U7, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InfoAlertDialogContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private InfoAlertDialogContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the nested button binding, which is the case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.ralmetro.android.databinding.ButtonComponentBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links buttonBinding to this binding, so a rebind the child requests is routed through
        // this one and both run in the same pass.
        setContainedBinding(this.buttonBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-rebind bit, then invalidates the child, so the next pass refreshes the text
     * size and the child's own bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        buttonBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the nested binding counts as pending here, since executeBindings runs it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if mDirtyFlags != 0
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Passes the owner on, so the nested binding follows the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field 0, the nested button binding, is handled; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonBinding((com.ralmetro.android.databinding.ButtonComponentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only an all-fields change sets bit 0x1L and returns true; any other field id leaves the
     * flags untouched and returns false.
     */
    private boolean onChangeButtonBinding(com.ralmetro.android.databinding.ButtonComponentBinding ButtonBinding, int fieldId) {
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
        int modelTextSizeR0 = 0;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after invalidateAll, dirtyFlags = 0x2L, and 0x2L & 0x2L is nonzero, so the
        // constant is loaded and sent. If only 0x1L is set, 0x1L & 0x2L = 0 and setTextSizeValue
        // is skipped, but the nested binding still executes.
        if ((dirtyFlags & 0x2L) != 0) {
            modelTextSizeR0 = com.ralmetro.android.R.attr.a;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            buttonBinding.setTextSizeValue(modelTextSizeR0);
        }
        // Let the included button layout run its own pending bindings.
        ViewDataBinding.executeBindingsOn(buttonBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included button binding changed
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
