/*
 * Fills the change password layout with fixed string resources and header settings, and forwards
 * binding work to the included header. No variables are accepted, so the only triggers are a full
 * invalidate (0x2) and a change reported by the header (0x1). The constant texts are written only
 * when 0x2 is set, that is, on the first pass and after any later invalidateAll; a header change
 * only re-runs the header.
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

import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The header include lands at index 5, and the inputs, error view and button at indexes 1
        // to 4 are found by tag, so no id map is needed.
        sIncludes.setIncludes(0, new String[]{"unauthorized_user_header"}, new int[]{5}, new int[]{R.layout.vi});
        sViewsWithIds = null;
    }
    private final ConstraintLayout rootLayout;

    public FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the header child binding.
        super(bindingComponent, root, 1
            , (TextInputLayout) bindings[2]
            , (UnauthorizedUserHeaderBinding) bindings[5]
            , (TextInputLayout) bindings[1]
            , (TextView) bindings[4]
            , (Button) bindings[3]
            );
        this.passwordLayout.setTag(null);
        // Making this binding the container lets the header's change notifications reach
        // onFieldChange here.
        setContainedBinding(this.unauthorizedUserHeader);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.repeatPasswordLayout.setTag(null);
        this.errorView.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well makes it re-apply the values handed to it in
        // executeBindings.
        this.unauthorizedUserHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with pending work counts as pending here, even when this binding's own flags
        // are clear.
        if (unauthorizedUserHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any lifecycle-aware data it observes follows this
        // screen.
        unauthorizedUserHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnauthorizedUserHeader((UnauthorizedUserHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnauthorizedUserHeader(UnauthorizedUserHeaderBinding UnauthorizedUserHeader, int fieldId) {
        // Only BR._all marks the header as changed; other field ids return false and schedule
        // nothing.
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

        // Every value below is a constant, so they are written only on a full invalidate; a
        // header-only change (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapterKt.setHintRes(this.passwordLayout, R.string.Rc);
            // These set header variables, which mark the header dirty; executeBindingsOn below
            // applies them in the same pass.
            this.unauthorizedUserHeader.setValueRes(R.string.ld);
            this.unauthorizedUserHeader.setVisible(Boolean.TRUE);
            this.unauthorizedUserHeader.setLabelRes(R.string.Mc);
            BindingAdapterKt.setHintRes(this.repeatPasswordLayout, R.string.od);
            BindingAdapterKt.setTextRes(this.errorView, null, Boolean.TRUE);
            BindingAdapterKt.setTextRes(this.submitButton, R.string.Gd, null);
        }
        // Runs every time, so a header change alone is still applied even when the block above was
        // skipped.
        ViewDataBinding.executeBindingsOn(unauthorizedUserHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unauthorizedUserHeader
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
