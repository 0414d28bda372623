/*
 * Captures the result screen's views from its layout: a toolbar layout is included under the root,
 * and five more views are located by id. Dirty bit 0x1 belongs to the toolbar binding and 0x4 to a
 * full invalidation. executeBindings only clears the bits and runs the toolbar binding's pending
 * work, so no view of this layout takes values from the model.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.documents.id.NewUploadIdViewModel;

public class FragmentUploadResultBindingImpl extends FragmentUploadResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar_section"},
                new int[]{1},
                new int[]{R.layout.Wh});
        // These ids place the image, title, message, primary button and secondary button at slots
        // 2 to 6 of the seven-entry array, in that order, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.HA, 2);
        sViewsWithIds.put(R.id.tC, 3);
        sViewsWithIds.put(R.id.U7, 4);
        sViewsWithIds.put(R.id.Om, 5);
        sViewsWithIds.put(R.id.Y3, 6);
    }

    public FragmentUploadResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentUploadResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 gives onFieldChange a single slot, 0, which it treats as the toolbar
        // binding.
        super(bindingComponent, root, 1
                , (Button) bindings[6]
                , (MaterialTextView) bindings[4]
                , (Button) bindings[5]
                , (ImageView) bindings[2]
                , (MaterialTextView) bindings[3]
                , (ToolbarSectionBinding) bindings[1]         );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A BR._all change reported for slot 0 marks 0x1; any other property id returns false.
     */
    private boolean onChangeToolbar(ToolbarSectionBinding object, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewUploadIdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NewUploadIdViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
