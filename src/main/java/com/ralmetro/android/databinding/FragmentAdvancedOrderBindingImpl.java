/*
 * Concrete binding for the advanced-order layout: it maps eleven view slots and tracks three
 * included child bindings and the enabled variable through bits in mDirtyFlags. Child changes set
 * 0x1, 0x2 and 0x4, setEnabled sets 0x8, and invalidateAll sets 0x10. executeBindings snapshots
 * and clears the flags, applies the fixed icon filter and clickable state on a full invalidation,
 * and hands enabled to the progress component as its loading value. It then runs each child's own
 * pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentAdvancedOrderBindingImpl extends FragmentAdvancedOrderBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public FragmentAdvancedOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentAdvancedOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 5 are the included progress, details-title and button bindings, and slots 6
        // to 10 are views found by id. The 3 is the count of observable local fields, matching the
        // three cases in onFieldChange.
        super(bindingComponent, root, 3, (AppCompatImageButton) bindings[1], (ButtonComponentBinding) bindings[5], (LinearLayout) bindings[2], (DetailsClickableTitleLayoutBinding) bindings[4], (ProgressComponentBinding) bindings[3], (ConstraintLayout) bindings[6], (RecyclerView) bindings[10], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[7]);

        // Binding tags left on the captured views are cleared once the views are held in fields.
        this.actionButton.setTag(null);
        setContainedBinding(this.buttonComponent);
        this.container.setTag(null);
        setContainedBinding(this.detailsTitleLayout);
        setContainedBinding(this.progressComponent);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Children are checked in turn, and the first one with pending work ends the check.
        if (this.progressComponent.hasPendingBindings()) {
            return true;
        }
        if (this.detailsTitleLayout.hasPendingBindings()) {
            return true;
        }
        return this.buttonComponent.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, which drops any child bits. Bit 0x10 alone
            // is enough because executeBindings treats it as apply-everything, and the children
            // are invalidated directly below.
            mDirtyFlags = 16L;
        }
        this.progressComponent.invalidateAll();
        this.detailsTitleLayout.invalidateAll();
        this.buttonComponent.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetailsTitleLayout((DetailsClickableTitleLayoutBinding) object, fieldId);
            case 1:
                return onChangeButtonComponent((ButtonComponentBinding) object, fieldId);
            case 2:
                return onChangeProgressComponent((ProgressComponentBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.progressComponent.setLifecycleOwner(owner);
        this.detailsTitleLayout.setLifecycleOwner(owner);
        this.buttonComponent.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.enabled is accepted; any other id returns false, telling the caller this binding
        // has no such variable.
        if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * This handler and the two below react only to BR._all; a specific property id returns false
     * and sets no bit.
     */
    private boolean onChangeDetailsTitleLayout(DetailsClickableTitleLayoutBinding binding, int propId) {
        if (propId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonComponent(ButtonComponentBinding binding, int propId) {
        if (propId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressComponent(ProgressComponentBinding binding, int propId) {
        if (propId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // The field is written before the flag, so the next executeBindings reads the new value.
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules the
        // pass.
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j0;
        synchronized (this) {
            j0 = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Boolean enabled = this.mEnabled;
        // Only invalidateAll sets 0x10, so these fixed values are applied on the first pass and
        // after each full invalidation, not on enabled changes.
        if ((j0 & 0x10L) != 0) {
            BindingAdapterKt.setImageColorFilter(this.actionButton, true);

            this.detailsTitleLayout.setClickable(Boolean.TRUE);
        }
        // 0x18 covers an enabled change (0x8) or a full invalidation (0x10). For example, flags
        // 0x8 pass this test, while 0x1 from a title change skips it and only reaches the child
        // passes. A null enabled is passed on unchanged.
        if ((j0 & 0x18L) != 0) {

            this.progressComponent.setLoading(enabled);
        }
        // Each child runs its own pass on every call, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.progressComponent);
        ViewDataBinding.executeBindingsOn(this.detailsTitleLayout);
        ViewDataBinding.executeBindingsOn(this.buttonComponent);
    }

    static {
        // Eleven slots: the root includes progress_component at slot 3, and the view at slot 2
        // includes the details-title and button layouts at slots 4 and 5. The id entries fill
        // slots 6 to 10.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"progress_component"}, new int[]{3}, new int[]{R.layout.te});
        sIncludes.setIncludes(2, new String[]{"details_clickable_title_layout", "button_component"}, new int[]{4, 5}, new int[]{R.layout.c2, R.layout.K0});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Vb, 6);
        sViewsWithIds.put(R.id.tC, 7);
        sViewsWithIds.put(R.id.rm, 8);
        sViewsWithIds.put(R.id.Fo, 9);
        sViewsWithIds.put(R.id.gd, 10);
    }
}
