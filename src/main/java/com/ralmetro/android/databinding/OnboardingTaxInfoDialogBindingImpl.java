/*
 * Binds the tax-info dialog. All five views, including the root LinearLayout in slot 0, are
 * located by tag because no id table exists. invalidateAll sets bit 0x2, and executeBindings then
 * applies four fixed string resources to the title, button, hint and description. setModel only
 * stores the model, and the displayed text does not depend on it.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class OnboardingTaxInfoDialogBindingImpl extends OnboardingTaxInfoDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null table: no view is located by id, so every slot depends on a binding tag in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;

    public OnboardingTaxInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots cover indices 0–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingTaxInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed: title 2, confirmButton 3, hintText 4, descriptionText 1; slot 0 is
        // the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.title.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        this.hintText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 over the all-ones initializer so the first pass applies the texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; other ids return false.
        if (BR.model == variableId) {
            setModel((ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxInfoDialogUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxInfoDialogUiModel Model) {
        // No dirty bit is set here, so a new model alone causes no rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock so a later invalidateAll starts a new
            // pass.
            mDirtyFlags = 0;
        }
        int viewModelButtonDoneTitleRid = 0;
        int viewModelHintTaxNumberRid = 0;
        int viewModelMessageRid = 0;
        int taxInfoDialogUiModelMessage = 0;

        // With 0x2 set, the title gets R.string.OO, the description R.string.PO, the hint
        // R.string.QY and the button R.string.Tc, the same id the success screen's loading button
        // uses. With flags 0 nothing is applied.
        if ((dirtyFlags & 0x2L) != 0) {
            viewModelButtonDoneTitleRid = R.string.Tc;
            viewModelHintTaxNumberRid = R.string.QY;
            viewModelMessageRid = R.string.OO;
            taxInfoDialogUiModelMessage = R.string.PO;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.title, viewModelMessageRid, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.confirmButton, viewModelButtonDoneTitleRid, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.hintText, viewModelHintTaxNumberRid, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.descriptionText, taxInfoDialogUiModelMessage, null, null, null, null);
        }
    }
    // pending rebind bits; starts fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
