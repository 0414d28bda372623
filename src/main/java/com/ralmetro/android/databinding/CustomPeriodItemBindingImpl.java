/*
 * Binds a ConstraintLayout row to a selected flag and a position, and owns an included calendar
 * selector binding. It forwards invalidation, pending-state checks, the lifecycle owner and
 * execution to that included binding. Setters set one dirty bit and request a rebind;
 * executeBindings applies the selected state and a background taken from the position, then runs
 * the included binding. A whole-object change reported by the included binding sets bit 0x1, which
 * no branch in executeBindings tests.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class CustomPeriodItemBindingImpl extends CustomPeriodItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes calendar_selector_component into slot 1, and the divider and
        // label are found by id into slots 2 and 3, giving 4 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[]{"calendar_selector_component"},
            new int[]{1}, new int[]{R.layout.calendar_selector_component});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.label, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomPeriodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomPeriodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: slot 0, for the included calendar selector handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (CalendarSelectorComponentBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Makes this binding the container of the included one, so that its changes are reported
        // back here as local field 0.
        setContainedBinding(this.calendarSelector);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is kept, and both masks in executeBindings (0xa, 0xc) contain it, so
                // selected and position are reapplied; the included binding is invalidated as well
                // so it rebinds fully.
                mDirtyFlags = 0x8L;
        }
        calendarSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller waiting for idle sees both
        // bindings.
        if (calendarSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding observes with the same lifecycle as
        // this one.
        this.calendarSelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarSelector((CalendarSelectorComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalendarSelector(CalendarSelectorComponentBinding CalendarSelector, int fieldId) {
        // Only a whole-object change counts; any specific field id returns false and sets no bit.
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
        java.lang.Boolean selectedJavaLangObjectNull = selected;
        java.lang.Integer positionJavaLangObjectNull = position;
        boolean selectedBoolean = false;

        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(selected)
                selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selectedJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The position Integer is passed as is, possibly null; e.g. setPosition(3) sets 0x4,
            // 0x4 & 0xc is non-zero, and this call runs with 3.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setBackgroundDrawableRes(this.mboundView0, positionJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setSelected(selectedBoolean);
        }
        // Runs after this binding's own views, so the included selector updates in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.calendarSelector);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calendarSelector
        flag 1 (0x2L): selected
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
