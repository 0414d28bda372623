/*
 * Binds the news filter dialog, which includes the confirmation buttons layout as a child binding.
 * The constructor maps the views, registers that child so its changes report back here, and
 * invalidates both bindings. setEnabledState stores the enabled flag and sets bit 0x2.
 * executeBindings turns that flag into the filter button's enabled state and an opacity call with
 * the inverted value, then runs the child's bindings on every pass. Lifecycle owner, invalidation
 * and pending checks are forwarded to the child.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class NewsDialogFilterBindingImpl extends NewsDialogFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idViewMap;

    static {
        // Five slots in all; slot 0 is the root, which holds the include.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);

        // Declares that the root (slot 0) contains the confirmation buttons layout, whose binding
        // goes into slot 2.
        includedLayouts.setIncludes(0,
          new String[]{"confirmation_dialog_buttons_section"},
          new int[]{2},
          new int[]{R.layout.confirmation_dialog_buttons_section});

        // The title and list take slots 3 and 4 by id; slot 1, the filter button, is not listed
        // here.
        idViewMap = new SparseIntArray();
        idViewMap.put(R.id.title_text, 3);
        idViewMap.put(R.id.filters_recycler_view, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until invalidateAll narrows this to 0x4 (full rebind). Bit 0x2 marks the
     * enabled variable and bit 0x1 marks a whole-object change in the included binding.
     */
    private long dirtyFlags = -1L;

    public NewsDialogFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, idViewMap));
    }

    private NewsDialogFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local id 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (com.ralmetro.android.databinding.ConfirmationDialogButtonsSectionBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // Registers the child so its changes come back through onFieldChange with local id 0.
        this.setContainedBinding(this.confirmationButtons);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts too, so the dialog still reports true while only the
        // buttons wait to bind.
        if (confirmationButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x6 mask, so a full rebind reapplies the enabled state even if
            // it was never set.
            dirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so both layouts rebind together.
        confirmationButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner as this binding.
        confirmationButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.isEnabled is accepted; any other id returns false without storing anything.
        if (com.ralmetro.android.BR.isEnabled == variableId) {
            setEnabledState((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Getters/Setters for variable

    public void setEnabledState(@Nullable Boolean newValue) {
        this.enabled = newValue;
        synchronized (this) {
            // Bit 0x2 marks enabled as changed; requestRebind then schedules executeBindings.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBindingChanged((com.ralmetro.android.databinding.ConfirmationDialogButtonsSectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onBindingChanged(com.ralmetro.android.databinding.ConfirmationDialogButtonsSectionBinding confirmationButtons, int fieldId) {
        // Only a whole-object change (BR._all) marks the dialog dirty; a change to a single
        // property of the child returns false here.
        if (fieldId == com.ralmetro.android.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once into a local so a single pass uses one value throughout.
        java.lang.Boolean enabled = this.enabled;

        boolean booleanBindValue = false;
        boolean booleanBindValue1 = false;
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so an unset variable gives enabled false and an
            // opacity flag of true.
            booleanBindValue = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            booleanBindValue1 = !booleanBindValue;
            booleanBindValue1 = androidx.databinding.ViewDataBinding.safeUnbox(booleanBindValue1);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                this.filterButton.setEnabled(booleanBindValue);

                // Receives the inverse of enabled; for example, enabled true passes false.
                BindingAdapterKt.setOpacity(this.filterButton, booleanBindValue1, null);
        }
            // This runs outside the mask check, so the child binds on every pass, including passes
            // triggered only by its own changes.
            executeBindingsOn(this.confirmationButtons);
    }
}
