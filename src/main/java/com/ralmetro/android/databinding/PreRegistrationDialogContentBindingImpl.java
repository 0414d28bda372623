/*
 * Binds a dialog's text views and two included sub-layouts to a single confirmed flag.
 * setConfirmed stores the flag, sets bit 4 and schedules a rebind. executeBindings passes the
 * unboxed flag to setOpacity for the three text views, the inverted flag to the button section and
 * the raw flag to the progress section. It then runs both nested bindings. The nested bindings are
 * local fields 0 and 1, and hasPendingBindings, invalidateAll and setLifecycleOwner each forward
 * to them.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;
import ua.gartevan.cosmos.utils.ui.OpacityLevel;

public class PreRegistrationDialogContentBindingImpl extends PreRegistrationDialogContentBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIntArray;

    static {
        // Seven slots in total; the view at slot 1 holds two includes whose bindings go to slots 5
        // and 6.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[]{"progress_component", "confirmation_dialog_buttons_section"}, new int[]{5, 6}, new int[]{R.layout.te, R.layout.p1});
        sparseIntArray = null;
    }

    private long dirtyFlags;
    private final ConstraintLayout contentLayout;
    private final ConstraintLayout dialogLayout;

    public PreRegistrationDialogContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIntArray));
    }

    private PreRegistrationDialogContentBindingImpl(DataBindingComponent bindingComponent,
                                                    View root, Object[] items) {
        // 2 is the count of tracked local fields, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2, (TextView) items[4],
                (ConfirmationDialogButtonsSectionBinding) items[6], (TextView) items[2],
                (ProgressComponentBinding) items[5], (TextView) items[3]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        setContainedBinding(this.buttonsSection);
        this.messageView.setTag(null);
        this.contentLayout = (ConstraintLayout) items[0];
        this.contentLayout.setTag(null);
        this.dialogLayout = (ConstraintLayout) items[1];
        this.dialogLayout.setTag(null);
        setContainedBinding(this.progressSection);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own bits are checked under the lock first; then the nested bindings are asked, so a
        // pending change in either section also counts as pending here.
        if (this.progressSection.hasPendingBindings()) {
            return true;
        }
        if (this.buttonsSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is assigned, not ORed, so bits 1, 2 and 4 are lost; the mask 4|8 in
            // executeBindings still matches, so every value here is reapplied.
            this.dirtyFlags = 8L;
        }
        this.progressSection.invalidateAll();
        this.buttonsSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the progress section and slot 1 the button section; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onProgressChange(
                        (ProgressComponentBinding) object, fieldId);
            case 1:
                return onButtonsSectionChange(
                        (ConfirmationDialogButtonsSectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onProgressChange(ProgressComponentBinding contentItem, int fieldId) {
        // Only a whole-object change counts: it sets bit 1 and returns true, while any other field
        // id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onButtonsSectionChange(ConfirmationDialogButtonsSectionBinding contentItem,
                                           int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to both sections.
        this.progressSection.setLifecycleOwner(lifecycleOwner);
        this.buttonsSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.confirmed == variableId) {
            setConfirmed((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setConfirmed(Boolean value) {
        this.confirmed = value;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.confirmed);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean confirmed = this.confirmed;
        boolean anotherBoolean = false;
        boolean aBoolean = false;

        if ((dirtyFlags & (4L | 8L)) != 0L) {
            // A null confirmed unboxes to false, so the text views get false, the button section
            // gets true and the progress section still receives null.
            aBoolean = ViewDataBinding.safeUnbox(confirmed);
            if ((dirtyFlags & (4L | 8L)) != 0L) {
                anotherBoolean = !aBoolean;
            }
        }

        if ((dirtyFlags & (4L | 8L)) != 0L) {
            OpacityLevel level = OpacityLevel.HIGH;
            BindingAdapterKt.setOpacity(this.titleView, aBoolean, level);
            this.buttonsSection.setEnabled(anotherBoolean);
            BindingAdapterKt.setOpacity(this.messageView, aBoolean, level);
            // The boxed value is passed rather than aBoolean, so a null flag reaches setLoading as
            // null.
            this.progressSection.setLoading(confirmed);
            BindingAdapterKt.setOpacity(this.footerView, aBoolean, level);
        }

        // These calls sit outside the dirty-bit check, so both sections run their own pending
        // bindings on every pass of this one.
        executeBindingsOn(this.progressSection);
        executeBindingsOn(this.buttonsSection);
    }

}
