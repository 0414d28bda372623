/*
 * Binds the update-password form to two nullable Boolean variables, loading and valid. A full
 * invalidation writes fixed string resources into the hints and texts. A loading change toggles an
 * overlay and passes the value to the progress component. A valid change picks one of two
 * submit-button texts and shows or hides the subtitle, cancel button and description. Setters only
 * store the value, set a dirty bit and request a rebind; executeBindings applies just the groups
 * whose bits are set, then runs the toolbar and progress bindings.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentUpdatePasswordBindingImpl extends FragmentUpdatePasswordBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The toolbar and progress includes land in slots 9 and 10, and the form container, mapped
        // by id, in slot 11 of the twelve-slot array; the constructor's casts use the same slots.
        sIncludes.setIncludes(0, new String[]{"toolbar_section", "progress_component"}, new int[]{9, 10}, new int[]{com.ralmetro.android.R.layout.toolbar_section, com.ralmetro.android.R.layout.progress_component});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralmetro.android.R.id.form_container, 11);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.view.View loadingOverlay;

    public FragmentUpdatePasswordBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentUpdatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches ids 0 (progress component) and 1 (toolbar section)
        // dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (Button) bindings[7]
            , (TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.ralmetro.android.databinding.ProgressComponentBinding) bindings[10]
            , (com.ralmetro.android.databinding.ToolbarSectionBinding) bindings[9]
            );
        // Tags are cleared on each bound view; the form container, mapped by id, is left alone.
        this.submitButton.setTag(null);
        this.currentPasswordLayout.setTag(null);
        this.newPasswordLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingOverlay = (android.view.View) bindings[8];
        this.loadingOverlay.setTag(null);
        this.descriptionView.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        setContainedBinding(progressComponent);
        setContainedBinding(toolbarSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit and the only one that writes the string
                // resources. Hints and fixed texts are therefore set on the first pass, and again
                // only after another invalidateAll.
                mDirtyFlags = 0x10L;
        }
        toolbarSection.invalidateAll();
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
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (progressComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        progressComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.loading and BR.valid; any other id returns false, and a non-Boolean value
        // fails the cast.
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (BR.valid == variableId) {
            setValid((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValid(@androidx.annotation.Nullable Boolean Valid) {
        this.mValid = Valid;
        synchronized(this) {
            // Bit 0x8 is in the 0x18 mask only, so a valid change updates the submit text and the
            // three visibilities, nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.valid);
        super.requestRebind();
    }
    @Override
    public void setLoading(@androidx.annotation.Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x4 is in the 0x14 mask only, so a loading change updates the overlay and the
            // progress component.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressComponent((com.ralmetro.android.databinding.ProgressComponentBinding) object, fieldId);
            case 1 :
                return onChangeToolbarSection((com.ralmetro.android.databinding.ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressComponent(com.ralmetro.android.databinding.ProgressComponentBinding ProgressComponent, int fieldId) {
        // Only whole-object changes set 0x1 or 0x2. Neither bit is in any mask executeBindings
        // tests, so they only keep hasPendingBindings true until the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSection(com.ralmetro.android.databinding.ToolbarSectionBinding ToolbarSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes during this pass set new bits for
            // another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean valid = mValid;
        int subtitleText;
        int confirmPasswordHint;
        int currentPasswordHint;
        int newPasswordHint;
        int cancelText;
        int descriptionText;

        // Resource ids are resolved only on a full invalidation and otherwise stay 0. The writes
        // further down are guarded by the same 0x10 test, so a 0 is never applied.
        if ((dirtyFlags & 0x10L) != 0) {
            subtitleText = R.string.update_password_subtitle;
            confirmPasswordHint = R.string.hint_confirm_password;
            currentPasswordHint = R.string.hint_current_password;
            newPasswordHint = R.string.hint_new_password;
            cancelText = R.string.update_password_cancel;
            descriptionText = R.string.update_password_description;
        }
        else {
            subtitleText = 0;
            confirmPasswordHint = 0;
            currentPasswordHint = 0;
            newPasswordHint = 0;
            cancelText = 0;
            descriptionText = 0;
        }
        // A null loading value unboxes to false, which hides the overlay.
        boolean loadingValue = (dirtyFlags & 0x14L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(loading) : false;
        long validDirty = dirtyFlags & 0x18L;
        boolean validValue;
        if (validDirty != 0) {
                validValue = androidx.databinding.ViewDataBinding.safeUnbox(valid);
            if(validDirty != 0) {
                // Bit 0x40 marks valid true and 0x20 marks valid false; each selects one submit
                // text resource below.
                if(validValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            validValue = false;
        }
        int validSubmitText = (dirtyFlags & 0x40L) != 0 ? R.string.update_password_submit_valid : 0;
        int invalidSubmitText = (dirtyFlags & 0x20L) != 0 ? R.string.update_password_submit_invalid : 0;
        long submitDirty = dirtyFlags & 0x18L;
        // Example: valid null unboxes to false, sets 0x20 and yields
        // update_password_submit_invalid, with subtitle, cancel button and description hidden.
        // Valid true yields update_password_submit_valid and shows them.
        int submitText = submitDirty != 0 ? (validValue ? validSubmitText : invalidSubmitText) : 0;
        if (submitDirty != 0) {
            BindingAdapterKt.setButtonText(this.submitButton, submitText, null, null, null, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.subtitleView, validValue);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.cancelButton, validValue);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.descriptionView, validValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setHintRes(this.currentPasswordLayout, currentPasswordHint);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setHintRes(this.newPasswordLayout, newPasswordHint);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.subtitleView, subtitleText, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.cancelButton, cancelText, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.descriptionView, descriptionText, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setHintRes(this.confirmPasswordLayout, confirmPasswordHint);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.loadingOverlay, loadingValue);
            // The raw Boolean, null included, goes to the progress component, while the overlay
            // uses the unboxed value.
            this.progressComponent.setLoading(loading);
        }
        // Included bindings run after this binding's writes.
        executeBindingsOn(toolbarSection);
        executeBindingsOn(progressComponent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressComponent
        flag 1 (0x2L): toolbarSection
        flag 2 (0x4L): loading
        flag 3 (0x8L): valid
        flag 4 (0x10L): null
        flag 5 (0x20L): !valid
        flag 6 (0x40L): valid
    flag mapping end*/
}
