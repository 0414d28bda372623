/*
 * Binds the force-change-password layout. The constructor maps the inflated view tree into an
 * 11-slot array. It wraps the three error-field views and the save button view in their own
 * bindings when they are present, and attaches the included toolbar binding as a child. Dirty
 * state lives in mDirtyFlags, where bit 0x1 marks a toolbar change and bit 0x2 a full refresh.
 * invalidateAll sets 0x2 and requests a rebind; executeBindings later consumes the flags, writes
 * two fixed text resources and then rebinds the toolbar. The toolbar is forwarded each invalidate,
 * pending-bindings check and lifecycle owner, so it stays in step with this binding.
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
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.client.ui.misc.PasswordEditText;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentForceChangePasswordBindingImpl extends FragmentForceChangePasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: index 0 is the root, 1 and 2 are the two tagged text views, 3 to 6 and 8
        // to 10 are views found by id, and 7 receives the toolbar_section include placed under the
        // root.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"toolbar_section"}, new int[] {7}, new int[] {R.layout.Wh});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot index in the bindings array; slot 7 is absent here
        // because the include entry above fills it.
        sViewsWithIds.put(R.id.s4, 3);
        sViewsWithIds.put(R.id.u4, 4);
        sViewsWithIds.put(R.id.q4, 5);
        sViewsWithIds.put(R.id.n6, 6);
        sViewsWithIds.put(R.id.r4, 8);
        sViewsWithIds.put(R.id.t4, 9);
        sViewsWithIds.put(R.id.p4, 10);
    }
    // views
    private final LinearLayout rootLayout;

    public FragmentForceChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentForceChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, used by the toolbar at local id 0. The
        // id-mapped slots may be null, so each ErrorFieldBinding and the save-button binding is
        // created only when its view was found.
        super(bindingComponent, root, 1
            , (PasswordEditText) bindings[10]
            , (bindings[5] != null) ? ErrorFieldBinding.bind((View) bindings[5]) : null
            , (PasswordEditText) bindings[8]
            , (bindings[3] != null) ? ErrorFieldBinding.bind((View) bindings[3]) : null
            , (PasswordEditText) bindings[9]
            , (bindings[4] != null) ? ErrorFieldBinding.bind((View) bindings[4]) : null
            , (bindings[6] != null) ? ForceChangePasswordSaveBtnBinding.bind((View) bindings[6]) : null
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ToolbarSectionBinding) bindings[7]
            );
        // Clears the binding tag that mapBindings used to locate this view, leaving the view's tag
        // free afterwards.
        this.hintText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        // Marks the toolbar as contained, so its rebind requests are routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so an earlier toolbar bit is dropped.
                // The 0x2 bit alone forces both texts to be rewritten, and the toolbar is
                // invalidated right after.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted while storing nothing.
        boolean variableSet = true;
        return variableSet;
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
        // Only a whole-object change (BR._all) marks bit 0x1. A change to a single property
        // returns false, so no rebind is scheduled for it.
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
        // Flags are copied and cleared under the lock, so changes arriving while the views are
        // written set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int hintTextRes = 0;
        int messageTextRes = 0;
        // Only the refresh bit 0x2 drives the texts. With flags 0x1 alone (a toolbar change), the
        // mask gives 0, the texts are left as they are, and only the toolbar is rebound.
        long dirtyFlagsAssignment = dirtyFlags & 0x2L;

        if (dirtyFlagsAssignment != 0) {

            hintTextRes = R.string.cd;
            messageTextRes = R.string.Yx;
        }
        if (dirtyFlagsAssignment != 0) {

            BindingAdapterKt.bindTextRes(this.hintText, hintTextRes, null, null, null, null);
            this.messageText.setText(messageTextRes);
        }
        // Runs the toolbar's own pending bindings last, whatever the flags held.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
