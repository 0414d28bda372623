/*
 * Binding for a section that has no variables of its own; its work is to keep the included
 * showMore binding in step with this one. Invalidation, pending checks, the lifecycle owner and
 * each bind pass are forwarded to showMore. A whole-binding change reported by showMore marks this
 * binding dirty, so the next pass runs the child's bindings as well.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class TopInstrumentsSectionBindingImpl extends TopInstrumentsSectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 4 binding slots. setIncludes records that the view in slot 0 holds one
        // include of layout R.layout.hf, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"show_more_section"}
            , new int[] {1}
            , new int[] {R.layout.hf});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zB, 2);
        sViewsWithIds.put(R.id.AB, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public TopInstrumentsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps 4 slots: 0 is the root LinearLayout, 1 is the included binding, and 2 and 3 are the
        // id-only tabs and pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopInstrumentsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for showMore, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.ralmetro.android.databinding.ShowMoreSectionBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers showMore as a child, so its change notices reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.showMore);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh reaches the included layout too.
        showMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (showMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as the parent.
        showMore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowMore((com.ralmetro.android.databinding.ShowMoreSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowMore(com.ralmetro.android.databinding.ShowMoreSectionBinding ShowMore, int fieldId) {
        // Only a whole-binding notice, BR._all, sets bit 0x1; any other field id is ignored and
        // reported as not handled.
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
            // This binding has no expressions of its own, so the pass only clears the flags before
            // delegating.
            mDirtyFlags = 0;
        }

        // Runs the child's pending bindings right away, inside this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.showMore);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMore
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
