/*
 * Binds one tax answer row to a TaxItemResponse. setResponse, reached directly or through
 * setVariable with BR.item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings runs when either bit is present: it copies the answer text into the label
 * and the selection flag into the divider's selected state. A null response shows null text and an
 * unselected divider.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

public class OnboardingTaxItemBindingImpl extends OnboardingTaxItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: all three views, including the root container in slot 0, are located by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public OnboardingTaxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OnboardingTaxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed: divider 1, container 0, label 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.divider.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it, so any pending 0x1 is replaced.
                // executeBindings treats both bits alike, so nothing is lost.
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
        // BR.item maps to setResponse; any other id returns false.
        if (BR.item == variableId) {
            setResponse((ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxItemResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResponse(ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxItemResponse Response) {
        this.mResponse = Response;
        synchronized(this) {
            // Marks the response bit before notifying observers of BR.item and requesting a
            // rebind, so the rebind sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // Reads the field once, after the flags are cleared, so a setResponse racing with this
        // pass sets 0x1 again and triggers another pass.
        ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxItemResponse response = mResponse;
        java.lang.String responseAnswerStr = null;
        boolean responseSelected = false;

        // 0x3 covers both bits. Example: a fresh row after setResponse has 0x2 | 0x1 = 0x3; a
        // later setResponse leaves 0x1, and 0x1 & 0x3 != 0, so both cases rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            if (response != null) {
                // read response.answerStr
                responseAnswerStr = response.getAnswerStr();
                // read response.selected
                responseSelected = response.getSelect();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The divider's selected state mirrors response.getSelect(); the label shows
            // getAnswerStr(), or null when the response is null.
            this.divider.setSelected(responseSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, responseAnswerStr);
        }
    }
    // pending rebind bits; starts fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
