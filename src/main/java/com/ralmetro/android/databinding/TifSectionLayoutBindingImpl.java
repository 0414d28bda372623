/*
 * Binds five variables of a section layout onto a title TextView and its LinearLayout root, and
 * hosts an included order switch binding. It passes pending work and the lifecycle owner on to
 * that included binding. Each setter stores its value, ORs one bit into mDirtyFlags under the
 * instance lock and requests a rebind. executeBindings later copies and clears the mask, then
 * updates only the views whose mask bits are set. Changes reported by the included binding arrive
 * through onFieldChange as local field 0.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class TifSectionLayoutBindingImpl extends TifSectionLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four binding slots include one layout: the view in slot 3, under the root at index
        // 0, is bound as its own OrderSwitchLayoutBinding instead of being passed as a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"order_switch_layout"},
            new int[] {3},
            new int[] {com.ralmetro.android.R.layout.vd});
        sViewsWithIds = null;
    }

    // views
    private final OrderLineLayoutBinding layoutSeperator;
    private final android.widget.LinearLayout mboundView0;

    public TifSectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots from the root's tagged views: 0 is the root LinearLayout, 1
        // the title, 2 the separator and 3 the included order switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TifSectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed field for the included order switch, which
        // onFieldChange receives as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.ralmetro.android.databinding.OrderSwitchLayoutBinding) bindings[3]
            );
        this.titleText.setTag(null);
        final Object layoutSeperator = bindings[2];
        // If the separator slot is null, layoutSeperator stays null; otherwise the separator gets
        // its own binding, and no variables are set on it here.
        this.layoutSeperator = layoutSeperator != null ? OrderLineLayoutBinding.bind((android.view.View) layoutSeperator) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.orderSwitch);
        setRootTag(root);
        // The first pass therefore runs with the full-rebind bit set and applies every variable to
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 6 (invalidate all) is set. Every mask in executeBindings includes
                // 0x40, so the next pass rebinds every view.
                mDirtyFlags = 0x40L;
        }
        // The included binding is marked fully dirty too, and its work runs when executeBindings
        // reaches executeBindingsOn.
        orderSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (BR.sectionTitle == variableId) {
            setSectionTitle((String) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BR.invalid == variableId) {
            setInvalid((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionTitle(String SectionTitle) {
        this.sectionTitle = SectionTitle;
        synchronized(this) {
            // The lock is needed because executeBindings reads and clears mDirtyFlags under the
            // same monitor.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.sectionTitle);
        super.requestRebind();
    }
    @Override
    public void setVisible(Boolean Visible) {
        this.isVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.visible);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        this.isEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setChecked(Boolean Checked) {
        this.isChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.checked);
        super.requestRebind();
    }
    @Override
    public void setInvalid(Boolean Invalid) {
        this.invalid = Invalid;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.invalid);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderSwitch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderSwitch((com.ralmetro.android.databinding.OrderSwitchLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; other field ids return
     * false. No mask in executeBindings tests 0x1, but the included binding is rebound on every
     * pass anyway.
     */
    private boolean onChangeOrderSwitch(com.ralmetro.android.databinding.OrderSwitchLayoutBinding OrderSwitch, int fieldId) {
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
        java.lang.Boolean visible = isVisible;
        java.lang.Boolean checked = isChecked;
        java.lang.String sectionTitle = TifSectionLayoutBindingImpl.this.sectionTitle;
        java.lang.Boolean enabled = isEnabled;
        java.lang.Boolean invalidValue = invalid;
        boolean enabledValue = false;
        // 0x42 is visible (0x2) plus invalidate all (0x40). A null Boolean unboxes to false.
        boolean visibleValue = (dirtyFlags & 0x42L) != 0 ? ViewDataBinding.safeUnbox(visible) : false;
        // 0x44 is checked (0x4) plus invalidate all (0x40).
        boolean checkedValue = (dirtyFlags & 0x44L) != 0 ? ViewDataBinding.safeUnbox(checked) : false;
        boolean disabled;

        // 0x50 is enabled (0x10) plus invalidate all. disabled is always the negation of
        // enabledValue, so a null enabled leaves the title disabled and dimmed.
        if ((dirtyFlags & 0x50L) != 0) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            disabled = ViewDataBinding.safeUnbox(!enabledValue);
        } else {
            disabled = false;
        }

        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapterKt.setVisible(this.titleText, visibleValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.titleText.setEnabled(enabledValue);
            BindingAdapterKt.setDimmed(this.titleText, disabled, null);
        }
        // 0x48 is sectionTitle plus invalidate all; a null title is passed to the adapter as it
        // is.
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, sectionTitle);
        }
        // 0x60 is invalid plus invalidate all; a null invalid unboxes to false.
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapterKt.setErrorState(this.titleText, ViewDataBinding.safeUnbox(invalidValue));
        }
        // The whole section root is shown or hidden by checked; visible drives only the title.
        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapterKt.setVisible(this.mboundView0, checkedValue);
        }
        // Runs the included binding's pending work on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.orderSwitch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderSwitch
        flag 1 (0x2L): visible
        flag 2 (0x4L): checked
        flag 3 (0x8L): sectionTitle
        flag 4 (0x10L): enabled
        flag 5 (0x20L): invalid
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
