/*
 * Binds the revoke-payment-method detail layout: the constructor finds the layout's views and one
 * included toolbar section, then exposes them through the fields of
 * FragmentRevokePaymentMethodDetailBinding. No variable ids are handled in setVariable, so a
 * binding pass only forwards to the toolbar binding. The dirty-flag word tracks pending work: bit
 * 0x1 marks a change reported by the toolbar, and bit 0x2 marks a full invalidation.
 * hasPendingBindings is true while any bit is set here or while the toolbar has work of its own.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;

public class FragmentRevokePaymentMethodDetailBindingImpl extends FragmentRevokePaymentMethodDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the toolbar_section layout into slot 1; the 11 must match the
        // slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_section"},
            new int[] {1},
            new int[] {R.layout.Wh});
        // Maps view ids to slots 2 to 10 of the bindings array. The private constructor casts each
        // slot to the type of the field it fills, so every pairing here has to stay in step with
        // that cast order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.O9, 2);
        sViewsWithIds.put(R.id.UK, 3);
        sViewsWithIds.put(R.id.VK, 4);
        sViewsWithIds.put(R.id.Oj, 5);
        sViewsWithIds.put(R.id.bf, 6);
        sViewsWithIds.put(R.id.XH, 7);
        sViewsWithIds.put(R.id.vg, 8);
        sViewsWithIds.put(R.id.uf, 9);
        sViewsWithIds.put(R.id.A3, 10);
    }
    // views
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so work is pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentRevokePaymentMethodDetailBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRevokePaymentMethodDetailBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is the number of observed slots; slot 0 holds the toolbar binding, which is the
        // index onFieldChange switches on.
        super(bindingComponent, root, 1

                , (MaskLoadingButton) bindings[10]
                , (EditText) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[5]
                , (ToolbarSectionBinding) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child of this one, so rebinds it requests are scheduled
        // through this binding.
        setContainedBinding(this.toolbarSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included toolbar keeps its own dirty state, so it has to be invalidated separately.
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
        // Pending work in the toolbar counts as pending work here too.
        if (toolbarSection.hasPendingBindings()) {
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
        // Passes the owner on so the toolbar can also observe lifecycle-aware data.
        toolbarSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarSection((ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSection(ToolbarSectionBinding ToolbarSection, int fieldId) {
        // BR._all is the id for a change of the whole object. Any other field id is ignored and
        // returns false.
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
        synchronized(this) {
            // The flags are cleared without being read, because the only work in this pass is
            // running the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarSection);
    }
}
