/*
 * Binds the support-document upload layout, which includes toolbar_section as a nested binding. In
 * mDirtyFlags, bit 0x2 stands for a full pass and bit 0x1 for a change reported by the toolbar
 * binding. executeBindings sets the localized title only on the full pass and then always runs the
 * toolbar binding. Lifecycle owner, invalidation and pending-binding checks are passed on to the
 * toolbar, so both stay in step.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentUploadOtherSupportDocumentBindingImpl extends FragmentUploadOtherSupportDocumentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 1, the app bar, includes toolbar_section, whose binding goes into slot
        // 3.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_section"},
            new int[] {3},
            new int[] { com.ralmetro.android.R.layout.toolbar_section});
        sViewsWithIds = new SparseIntArray();
        // supportDocumentList takes slot 4 with no expressions and becomes recyclerView.
        sViewsWithIds.put(R.id.supportDocumentList, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentUploadOtherSupportDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUploadOtherSupportDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ToolbarSectionBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the toolbar as a contained binding routes its changes to onFieldChange as
        // local field 0.
        setContainedBinding(this.toolbarSection);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            // Pending work in the toolbar counts as pending here, because this binding's
            // executeBindings is what runs it.
            if (toolbarSection.hasPendingBindings()) {
                return true;
            }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so its own bindings are redone on the next pass.
        toolbarSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarSectionBinding Toolbar, int fieldId) {
        // Only the whole-object notification sets bit 0x1. No block tests that bit, but the
        // toolbar's own pass still runs at the end of executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The title comes from a fixed resource, so it is set only on the full pass.
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleText, R.string.upload_support_document_title, null, null, null, null);
        }
        // Runs after the title is set, on every pass, so the toolbar is updated whatever flags
        // were set.
        executeBindingsOn(toolbarSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
