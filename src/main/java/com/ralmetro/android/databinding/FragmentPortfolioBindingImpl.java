/*
 * Maps a RelativeLayout root with an included toolbar, a pager and a tab strip into slots, and has
 * no binding expressions of its own, so its work is keeping the toolbar binding in step. The dirty
 * mask holds 0x1 when the toolbar reports a change and 0x2 after a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * toolbar.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentPortfolioBindingImpl extends FragmentPortfolioBinding {
    /**
     * Slot table for mapBindings: 0 is the root, 1 the included toolbar_section, 2 the pager and 3
     * the tab strip, and the include is attached under slot 0.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(4);
    private static final SparseIntArray viewIndexes;

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        includedLayouts.setIncludes(0, new String[]{"toolbar_section"}, new int[]{1}, new int[]{R.layout.toolbar_section});

        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.view_pager, 2);
        viewIndexes.put(R.id.tab_layout, 3);
    }

    public FragmentPortfolioBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
    }

    private FragmentPortfolioBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] varargs) {
        // Each cast must match the slot table, and the 1 reserves one observed local field, id 0,
        // for the toolbar.
        super(bindingComponent, root, 1, (TabLayout) varargs[3], (ToolbarSectionBinding) varargs[1], (ViewPager2) varargs[2]);
        this.rootLayout = (RelativeLayout) varargs[0];
        this.rootLayout.setTag(null);
        // Makes the toolbar a child of this binding so its rebind requests go through this one.
        setContainedBinding(this.toolbarSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarSectionBinding object, int fieldId) {
        // Only a whole-binding change from the toolbar sets bit 0x1 and returns true; any other
        // field id changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        toolbarSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object viewModel) {
        // Nothing is declared to bind here, so the index and value are ignored and true is
        // returned for any index.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared without being read because nothing in this binding depends on
            // its bits.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarSection);
    }
}
