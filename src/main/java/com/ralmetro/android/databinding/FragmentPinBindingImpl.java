/*
 * Concrete binding for the PIN screen. It maps a 9-slot view array, writes one fixed string to the
 * first text view, and otherwise delegates to two included bindings. Dirty state lives in
 * mDirtyFlags under synchronized(this). Bit 4 requests a full rebind, while bits 1 and 2 come from
 * changes in the pin dots and toolbar includes. The constructor calls invalidateAll last, after
 * every field is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentPinBindingImpl extends FragmentPinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes sit directly under root view 0, with the toolbar in slot 2 and the pin
        // dots in slot 3.
        sIncludes.setIncludes(0, new String[]{"toolbar_section", "pin_dots_component"}, new int[]{2, 3}, new int[]{R.layout.Wh, R.layout.Md});
        // Views found by id take slots 4 to 8. Slot 1, the first text view, is absent because it
        // is the view with a binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bb, 4);
        sViewsWithIds.put(R.id.pl, 5);
        sViewsWithIds.put(R.id.J9, 6);
        sViewsWithIds.put(R.id.L1, 7);
        sViewsWithIds.put(R.id.Mm, 8);
    }

    public FragmentPinBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the pin dots and 1 for the toolbar, matching onFieldChange.
        // Each cast must match the slot the tables above assigned.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[8]
                , (PinDotsComponentBinding) bindings[3]
                , (ToolbarSectionBinding) bindings[2]
        );
        // Clears the tag that located the first text view, now that it is held in a field.
        this.firstTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.pinDotsComponent);
        setContainedBinding(this.toolbarSection);
        setRootTag(root);
        // Must follow the field assignments because it calls into both includes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock, then the toolbar and then the pin dots,
        // stopping at the first one with pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (this.pinDotsComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x4 marks a full rebind
        synchronized (this) {
            // Assigned, not ORed. Any pending bits 1 or 2 are replaced, and the full pass still
            // runs both includes.
            this.mDirtyFlags = 4L;
        }
        this.toolbarSection.invalidateAll();
        this.pinDotsComponent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePinDotsComponent((PinDotsComponentBinding) object, fieldId);
            case 1:
                return onChangeToolbarSection((ToolbarSectionBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to both includes.
        this.toolbarSection.setLifecycleOwner(lifecycleOwner);
        this.pinDotsComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The string id is loaded and applied only on a full rebind. On passes triggered by bits 1
        // or 2 the text view is left untouched, so the 0 default is never written.
        int firstTextViewTextRes = 0;
        if ((dirtyFlags & 4L) != 0) {
            firstTextViewTextRes = R.string.W20;
        }
        if ((dirtyFlags & 4L) != 0) {
            BindingAdapterKt.setTextRes(this.firstTextView, firstTextViewTextRes, null);
        }
        // Both includes run on every pass, toolbar first.
        executeBindingsOn(this.toolbarSection);
        executeBindingsOn(this.pinDotsComponent);
    }

    /**
     * Any change other than BR._all is ignored. A full change sets bit 1, which no test in
     * executeBindings checks, so its only effect is that a pass runs and executes the includes.
     */
    private boolean onChangePinDotsComponent(PinDotsComponentBinding pinDotsComponentBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    /**
     * Same rule for the toolbar, using bit 2.
     */
    private boolean onChangeToolbarSection(ToolbarSectionBinding toolbarSectionBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
            return true;
        }
    }
}
