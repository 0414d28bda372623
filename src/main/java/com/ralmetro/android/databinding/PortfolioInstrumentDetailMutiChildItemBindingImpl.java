/*
 * Concrete binding for the instrument detail item. Its layout includes the same section layout
 * twice inside contentLayout, and each copy gets its own nested binding. This class binds no data
 * of its own. Instead it forwards invalidateAll, setLifecycleOwner and rebinds to both sections
 * and counts their pending bindings as its own. Changes reported by a section are turned into this
 * binding's dirty bits 0x1 and 0x2, and 0x4 marks a full invalidate.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aries.ui.view.radius.RadiusTextView;
import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class PortfolioInstrumentDetailMutiChildItemBindingImpl extends PortfolioInstrumentDetailMutiChildItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 12 slots of the mapBindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1 (contentLayout) includes layout R.layout.c0 twice, and the two nested
        // bindings land in slots 2 and 3.
        sIncludes.setIncludes(1, new String[] {"attach_order_indicator_section", "attach_order_indicator_section"},
            new int[] {2, 3},
            new int[] {R.layout.c0, R.layout.c0});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views fill slots 4 to 11. Slot 0 is the root FrameLayout, and slots 1 to 3
        // come from the include table.
        sViewsWithIds.put(R.id.sk, 4);
        sViewsWithIds.put(R.id.oh, 5);
        sViewsWithIds.put(R.id.mF, 6);
        sViewsWithIds.put(R.id.lF, 7);
        sViewsWithIds.put(R.id.Rp, 8);
        sViewsWithIds.put(R.id.E9, 9);
        sViewsWithIds.put(R.id.iq, 10);
        sViewsWithIds.put(R.id.z7, 11);
    }

    // views
    private final LinearLayoutCompat contentLayout;

    /**
     * It starts with all bits set. The constructor's invalidateAll then replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public PortfolioInstrumentDetailMutiChildItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length is 12: the root, contentLayout, two nested bindings and eight id-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PortfolioInstrumentDetailMutiChildItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 2 is the number of local fields, one for each nested section, and it matches the two
        // cases in onFieldChange. Slot 0 is passed as frameContainer, so the root view is that
        // container.
        super(bindingComponent, root, 2, (ImageView) views[11], (MaterialTextView) views[9], (LinearLayout) views[5], (FrameLayout) views[0], (ConstraintLayout) views[4], (MaterialTextView) views[8], (MaterialTextView) views[10], (AttachOrderIndicatorSectionBinding) views[2], (AttachOrderIndicatorSectionBinding) views[3], (TextView) views[7], (RadiusTextView) views[6]);
        // Both views below have binding tags from the layout, so they are cleared before
        // setRootTag puts this binding on the root.
        this.frameContainer.setTag(null);
        this.contentLayout = (LinearLayoutCompat) views[1];
        this.contentLayout.setTag(null);
        // Registering the nested bindings ties their rebinds and lifecycle to this parent. Without
        // it the sections would be bound independently.
        setContainedBinding(this.firstSection);
        setContainedBinding(this.secondSection);
        setRootTag(root);
        // This runs last so that both nested bindings exist before invalidateAll forwards to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full invalidate, kept apart from the per-section bits 0x1 and 0x2.
            dirtyFlags = 0x4L;
        }
        // Both sections are invalidated too, so a full rebind of this item refreshes their views.
        this.firstSection.invalidateAll();
        this.secondSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The item reports pending work when its own flags are set or when either section still
        // has pending bindings. The checks stop at the first hit.
        if (firstSection.hasPendingBindings()) {
            return true;
        }
        if (secondSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables here, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is firstSection and 1 is secondSection, matching the count of 2 passed to
        // the base constructor. Any other id is not handled.
        switch(localFieldId) {
        case 0 :
            return handleFirstSectionChange((AttachOrderIndicatorSectionBinding) object, fieldId);
        case 1 :
            return handleSecondSectionChange((AttachOrderIndicatorSectionBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstSection.setLifecycleOwner(lifecycleOwner);
        this.secondSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // There are no expressions of its own to evaluate, so clearing the flags is enough before
        // delegating.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs each section's pending bindings now, in order: first, then
        // second.
        ViewDataBinding.executeBindingsOn(firstSection);
        ViewDataBinding.executeBindingsOn(secondSection);
    }

    private boolean handleFirstSectionChange(AttachOrderIndicatorSectionBinding firstSection, int fieldId) {
        // Only a change to field BR.a of the section marks this binding dirty, and the method
        // returns true to report it handled. Any other field returns false.
        if (fieldId == BR.a) {
            synchronized(this) {
                // Bit 0x1 records a change in firstSection.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean handleSecondSectionChange(AttachOrderIndicatorSectionBinding secondSection, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                // Bit 0x2 records a change in secondSection, so the two sections never share a
                // bit.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
