/*
 * Shows the accountType string in a TextView that is also the layout's root, and applies
 * setOpacity with OpacityLevel.MID to that view on a full rebind. setAccountType stores the
 * string, sets bit 0, notifies observers and requests a pass. executeBindings then copies the
 * string into the view. With no ids to look up, mapBindings fills its single slot from the root's
 * tag.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;
import ua.gartevan.cosmos.utils.ui.OpacityLevel;

public class AccountTitleSectionBindingImpl extends AccountTitleSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public AccountTitleSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AccountTitleSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is titleView, so clearing its tag clears the root's binding tag.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.titleView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which executeBindings treats as both a text refresh and an
                // opacity refresh.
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
        if (BR.accountType == variableId) {
            setAccountType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountType(String Title) {
        this.accountType = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accountType);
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
        // Read after the flags are cleared. A setAccountType during this pass sets bit 0 again and
        // causes another pass.
        String Title = this.accountType;

        // For example, setAccountType alone leaves 0x1L. Then 0x1 & 0x3 is nonzero, so the text is
        // set, but 0x1 & 0x2 is zero, so the opacity call is skipped. After invalidateAll, 0x2L
        // passes both tests.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, Title);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setOpacity(this.titleView, true, OpacityLevel.MID);
        }
    }
    // bit 0: title changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = null;
    }
}
