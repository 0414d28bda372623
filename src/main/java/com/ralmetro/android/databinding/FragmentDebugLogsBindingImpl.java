/*
 * Binds the debug-logs layout, which takes no variables, and drives one included toolbar section
 * from its own pass. invalidateAll and whole-object changes of the toolbar set bits in
 * mDirtyFlags: 0x1 for the toolbar and 0x2 for a full rebind. executeBindings writes fixed string
 * resources to the two buttons and two inputs only for bit 0x2, and it always executes the toolbar
 * binding afterwards. No view reads a variable, so after the first pass only toolbar changes cause
 * work.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;

public class FragmentDebugLogsBindingImpl extends FragmentDebugLogsBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 7 slots. The root at slot 0 includes the toolbar section, whose binding lands
        // in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[]{"toolbar_section"},
            new int[]{5},
            new int[]{com.ralmetro.android.R.layout.Wh});
        sViewsWithIds = new android.util.SparseIntArray();
        // The label is found by id at slot 6.
        sViewsWithIds.put(com.ralmetro.android.R.id.ak, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentDebugLogsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDebugLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the observer slot for the toolbar binding, which is field 0 in
        // onFieldChange. The casts follow the superclass parameter order: slot 4 is firstButton,
        // slot 3 is secondButton, slot 2 is firstInput and slot 1 is secondInput.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.ralmetro.android.databinding.ToolbarSectionBinding) bindings[5]
            );
        // Makes this binding the container of the toolbar binding, so it is run by
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.toolbarSection);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit. The toolbar is invalidated too so it also redraws
                // completely.
                mDirtyFlags = 0x2L;
        }
        toolbarSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the toolbar still has dirty bits.
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData in the toolbar layout follows the same lifecycle.
        toolbarSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.ralmetro.android.databinding.ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.ralmetro.android.databinding.ToolbarSectionBinding Toolbar, int fieldId) {
        // Only a whole-object change sets 0x1. Because executeBindings checks only 0x2, that bit
        // leads to a pass that just executes the toolbar binding.
        if (fieldId == BR._all) {
            synchronized(this) {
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

        // For example, the first pass after construction has 0x2, so all four texts are set; a
        // later pass triggered only by 0x1 skips them.
        if ((dirtyFlags & 0x2L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.firstButton, com.ralmetro.android.R.string.zq, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.secondButton, com.ralmetro.android.R.string.Aq, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.firstInput, com.ralmetro.android.R.string.Bq, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.secondInput, com.ralmetro.android.R.string.Cq, null);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(toolbarSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbarSection
        0x2L: full rebind
    */
}
