/*
 * Binds the verification overview layout, which has no variables of its own, by forwarding work to
 * its two included bindings. Invalidation, the pending-bindings check, the lifecycle owner and
 * executing bindings all pass on to the overview and FAQ content bindings. dirtyFlags records a
 * full invalidation (0x4) or a change in either child (0x1, 0x2), and executeBindings clears it
 * before running the children.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentVerificationOverviewBindingImpl extends FragmentVerificationOverviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots; setIncludes(0, ...) says the root in slot 0 contains the included layouts at
        // slots 1 and 2, using the two listed layout resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_overview_content", "include_faq_content"},new int[]{1, 2},new int[]{R.layout.include_overview_content, R.layout.include_faq_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.overview_tab_layout, 5);
    }
    // views
    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public FragmentVerificationOverviewBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private FragmentVerificationOverviewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Two local fields, matching onFieldChange: 0 is the overview content binding and 1 the
        // FAQ content binding.
        super(component, root, 2
                , (IncludeFaqContentBinding) bindings[2]
                , (ImageView) bindings[4]
                , (IncludeOverviewContentBinding) bindings[1]
                , (TabLayout) bindings[5]
                , (RelativeLayout) bindings[3]
        );
        // Registers each included binding as a child of this one, so the child's changes and
        // rebinds go through this binding.
        setContainedBinding(this.faqContent);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.overviewContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the children as well makes a full refresh reach the included views too.
        overviewContent.invalidateAll();
        faqContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (overviewContent.hasPendingBindings()) {
            return true;
        }
        if (faqContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and ignores the value; no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner so any LiveData they observe follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        overviewContent.setLifecycleOwner(lifecycleOwner);
        faqContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeOverviewContent((IncludeOverviewContentBinding) object, fieldId);
        case 1 :
            return onChangeFaqContent((IncludeFaqContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOverviewContent(IncludeOverviewContentBinding OverviewContent, int fieldId) {
        // The bits for child changes are set here but executeBindings clears them without reading
        // them.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaqContent(IncludeFaqContentBinding FaqContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views of its own are bound, so all bits are cleared and only the children's
            // pending bindings run, overview first, then FAQ.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.overviewContent);
        ViewDataBinding.executeBindingsOn(this.faqContent);
    }
}
