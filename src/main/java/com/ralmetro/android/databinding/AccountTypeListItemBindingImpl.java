/*
 * Shows a title string in a MaterialTextView inside a ConstraintLayout root, both located through
 * binding tags into two slots. setTitle stores the string, marks bit 0 and requests a pass.
 * executeBindings then reads the stored title and sets it on the view whenever either bit is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;

public class AccountTypeListItemBindingImpl extends AccountTypeListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Set to null in the closing static block, so no view is located by id.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;

    public AccountTypeListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AccountTypeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind marks bit 1, and the 0x3L test in executeBindings covers it as
                // well as a title change.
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
        // This binding accepts BR.title. Passing any other id returns false and
        // leaves the text unchanged.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        // The title is written before bit 0 is set under the lock. A pass that takes the lock and
        // sees bit 0 therefore reads the new value.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.title, the same id that setVariable accepts.
        notifyPropertyChanged(BR.title);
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
        String Title = this.title;

        // Example: setTitle("A") before the first pass turns 0x2L into 0x3L, so that pass sets "A"
        // once. A later setTitle(null) leaves 0x1L and passes null to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                // TextViewBindingAdapter.setText leaves the view alone when the new text has the
                // same content as the text already shown.
                TextViewBindingAdapter.setText(this.titleView, Title);
        }
    }
    // bit 0: title changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = null;
    }
}
