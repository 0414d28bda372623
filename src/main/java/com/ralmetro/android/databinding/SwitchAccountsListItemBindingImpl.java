/*
 * Binds one row of the switch-accounts list. The constructor maps the five inflated views into a
 * slot array and hands them to the base binding. It then marks everything dirty, so the first
 * executeBindings pass fills the balance label. Dirty state lives in mDirtyFlags, which is read
 * and cleared under the instance lock, so a bit set while a pass runs is kept for the next pass
 * rather than lost. The only bindable variable is item: setVariable routes it to setItem, which
 * stores it in the base-class field.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class SwitchAccountsListItemBindingImpl extends SwitchAccountsListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: radio button 2, title 3, subtitle 4. Slots 0
     * and 1 are not listed, so mapBindings fills them without the id map.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_account_radio_button, 2);
        sViewsWithIds.put(R.id.switch_account_title, 3);
        sViewsWithIds.put(R.id.switch_account_subtitle, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SwitchAccountsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SwitchAccountsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // This view carries no id-map entry, so its tag is what mapBindings used to place it; once
        // the view is mapped, the tag is cleared.
        this.balanceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit, so the first pass writes the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: earlier bits are replaced by the single
                // full-rebind bit, which covers the only branch in executeBindings.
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
        // Any other id returns false, so the caller can tell the variable was not taken.
        if (BR.item == variableId) {
            setItem((ua.ralnorex.cosmos.ui.myaccounts.bottomsheet.SwitchAccountsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ua.ralnorex.cosmos.ui.myaccounts.bottomsheet.SwitchAccountsItem Item) {
        this.mSwitchAccountsItem = Item;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a bit set after this point stays in mDirtyFlags for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // The label is a fixed string resource, so it is written only on a full rebind.
                this.balanceText.setText(R.string.switch_accounts_balance_label);
        }
    }
    // dirty flag; 0x2L marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
