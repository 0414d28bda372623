/*
 * Keeps a day list row's included horizontal divider in step with the row; the row itself has no
 * bindable variables. The constructor maps the root ConstraintLayout, the divider and the day
 * title, registers the divider and calls invalidateAll. invalidateAll sets the full-rebind bit 0x2
 * and invalidates the divider, and a divider notification sets bit 0x1. executeBindings clears
 * both bits and then runs the divider's own bindings.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class TcEventDayListItemBindingImpl extends TcEventDayListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starting at -1 sets every bit, so the row counts as pending until its first executeBindings
     * pass clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Three slots are used: 0 is the root, 1 the included divider and 2 the day title.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is keyed by parent slot 0, so the divider sits directly under the root and
        // its binding lands in bindings[1].
        sIncludes.setIncludes(
                0, new String[]{"horizontal_divider"}, new int[]{1}, new int[]{R.layout.horizontal_divider});
        sViewsWithIds = new android.util.SparseIntArray();
        // The day title has no binding expression, so it is found by its id and placed in slot 2.
        sViewsWithIds.put(R.id.day_title, 2);
    }

    public TcEventDayListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TcEventDayListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (com.ralmetro.android.databinding.HorizontalDividerBinding) bindings[1]
        );
        // Registers the divider as a binding contained by this one, so its changes reach
        // onFieldChange as local field 0.
        this.setContainedBinding(dividerBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings finds bound views by their tags; once the root is mapped its tag is cleared,
        // and setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The row is pending if its own bits are set or if the divider still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any divider bit, because a full rebind covers
            // it.
            mDirtyFlags = 0x2L;
        }
        dividerBinding.invalidateAll();
        // rebind dirty flag
        requestRebind();
    }

    /**
     * Only the BR._all notification, meaning every property of the divider changed, marks bit 0x1;
     * any other field id returns false and requests nothing.
     */
    private boolean onDividerChanged(HorizontalDividerBinding Divider, int fieldId) {
        switch (fieldId) {
            case com.ralmetro.android.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDividerChanged((HorizontalDividerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dividerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view here reads the flags, so they are simply cleared; the divider does its work
            // inside executeBindingsOn.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(dividerBinding);
    }
}
