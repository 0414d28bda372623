/*
 * Binds the costs-and-charges row and drives its included question-mark binding. The constructor
 * maps the root ConstraintLayout, the include and five id views, links the include as a contained
 * binding and requests a first pass. A change the include reports sets bit 0x1, and a full
 * invalidation sets 0x2. executeBindings sets the include's icon only on 0x2, then lets the
 * include run its own pending bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class CostsAndChargesItemBindingImpl extends CostsAndChargesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has seven slots: 0 is the root, 1 the include, and 2 to 6 the id
        // views. setIncludes records that the view in slot 0 holds the
        // question_mark_component_layout include, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] includeLayouts = {"question_mark_component_layout", };
        int[] includeIds = {1, };
        int[] includeLayoutIds = {R.layout.question_mark_component_layout, };
        sIncludes.setIncludes(0, includeLayouts, includeIds, includeLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.value, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.icon, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CostsAndChargesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CostsAndChargesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, and onFieldChange treats field id 0 as the included
        // questionMark binding.
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (QuestionMarkComponentLayoutBinding) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the include's container, so rebinds the include requests are handled
        // by this binding's pass.
        setContainedBinding(this.questionMark);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionMark((QuestionMarkComponentLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuestionMark(QuestionMarkComponentLayoutBinding QuestionMark, int fieldId) {
        switch (fieldId) {

            // Only a change of all properties (BR._all) marks the row dirty; any other property id
            // returns false.
            case BR._all: {

                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
            }
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while the include still has unapplied changes, even when this
        // binding's own flags are clear.
        if (questionMark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Full invalidation cascades to the include, so its views are rewritten on the next pass
        // too.
        questionMark.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        questionMark.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionMark
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The icon passed is an attribute id, set only on a full refresh (0x2). A change reported
        // by the include alone (0x1) skips it.
        int iconAttrQuestionMarkIcon = (dirtyFlags & 0x2L) != 0 ? R.attr.questionMarkIcon : 0;
        if ((dirtyFlags & 0x2L) != 0) {

                this.questionMark.setIcon(iconAttrQuestionMarkIcon);
        }
        // Runs on every pass, after the icon is set, so the include applies its pending bindings,
        // including the new icon.
        executeBindingsOn(questionMark);
    }
}
