/*
 * Binds a ConstraintLayout row that includes two sub-layouts, a question-mark component and a
 * small plus/minus stepper, and tracks pending work in a 64-bit dirty mask. The constructor maps
 * the views into a five-slot array and registers both included bindings as children. It then
 * invalidates everything so the first pass sets the question mark's icon from an attribute
 * resource. Later changes on either child only set that child's bit. executeBindings snapshots and
 * clears the mask, applies the icon only after a full invalidation, and then flushes both
 * children.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class CostsAndChargesStepperItemBindingImpl extends CostsAndChargesStepperItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the includes fill slots 1 and 2, so a size of 5 also covers the
        // two id-only views in slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include names pair by position with the slot and layout arrays: the first name goes
        // to slot 1 with the first layout, and the second to slot 2 with the second.
        sIncludes.setIncludes(0, new String[]{"question_mark_component_layout", "edit_text_plus_minus_small"},
            new int[]{1, 2},
            new int[]{com.ralmetro.android.R.layout.ye,
                com.ralmetro.android.R.layout.e3});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id only and bound to no expression; slots 3 and 4 become the
        // two TextView fields of the base class.
        sViewsWithIds.put(com.ralmetro.android.R.id.tC, 3);
        sViewsWithIds.put(com.ralmetro.android.R.id.L9, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CostsAndChargesStepperItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views in slot order, which the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CostsAndChargesStepperItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches onFieldChange: field 0 is the stepper binding and field
        // 1 is the question-mark binding.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.ralmetro.android.databinding.QuestionMarkComponentLayoutBinding) bindings[1]
            , (com.ralmetro.android.databinding.EditTextPlusMinusSmallBinding) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        // Linking each child means its rebind requests are routed through this binding.
        setContainedBinding(this.questionMark);
        setContainedBinding(this.stepper);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, the one executeBindings tests for the icon; the children
                // handle their own invalidation on the next lines.
                mDirtyFlags = 0x4L;
        }
        questionMark.invalidateAll();
        stepper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either child still has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (questionMark.hasPendingBindings()) {
            return true;
        }
        if (stepper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables, yet every id is answered true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        questionMark.setLifecycleOwner(lifecycleOwner);
        stepper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 follow the order in which the children were registered; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStepper((com.ralmetro.android.databinding.EditTextPlusMinusSmallBinding) object, fieldId);
            case 1 :
                return onChangeQuestionMark((com.ralmetro.android.databinding.QuestionMarkComponentLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionMark(com.ralmetro.android.databinding.QuestionMarkComponentLayoutBinding QuestionMark, int fieldId) {
        switch (fieldId) {
            case BR.propertyIdLowerA : {
                synchronized(this) {
                        // Only the property id BR.propertyIdLowerA sets a bit; any other fieldId
                        // returns false and requests no rebind.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStepper(com.ralmetro.android.databinding.EditTextPlusMinusSmallBinding Stepper, int fieldId) {
        switch (fieldId) {
            case BR.propertyIdLowerA : {
                synchronized(this) {
                        // Bit 0x1 is not tested in executeBindings; it keeps the mask non-zero so
                        // a pass runs and the children are flushed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a flag set during the pass survives
            // for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int propertyIdLowerQuestionMarkQues = 0;

        // Example: after invalidateAll the mask is 0x4, and 0x4 & 0x4 is non-zero, so the icon is
        // set; after only a stepper change the mask is 0x1, the test fails, and the icon keeps its
        // last value.
        if ((dirtyFlags & 0x4L) != 0) {
                propertyIdLowerQuestionMarkQues = R.attr.H0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.questionMark.setIcon(propertyIdLowerQuestionMarkQues);
        }
        // The children run their pending bindings after the parent, on every pass.
        executeBindingsOn(questionMark);
        executeBindingsOn(stepper);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepper
        flag 1 (0x2L): questionMark
        flag 2 (0x4L): null
    flag mapping end*/
}
