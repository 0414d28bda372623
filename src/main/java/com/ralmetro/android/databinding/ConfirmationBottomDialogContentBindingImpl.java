/*
 * Binds the confirmation bottom-dialog content layout. It maps six view slots from the inflated
 * root and nests a ConfirmationDialogButtonsSectionBinding as an included layout. Pending work is
 * tracked in a dirty-flag word guarded by this object's lock: invalidation and nested changes set
 * bits, requestRebind schedules a pass, and executeBindings snapshots and clears the bits before
 * updating views and running the nested binding's pending bindings. The nested section is watched
 * as local field 0, so its changes also mark this binding dirty.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class ConfirmationBottomDialogContentBindingImpl extends ConfirmationBottomDialogContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    private long mDirtyFlags = -1L;

    static {
        // There are six slots in total: 0 and 1 are the frame and constraint layouts, 2 is the
        // included buttons section placed inside slot 1, and 3 to 5 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"confirmation_dialog_buttons_section"}, new int[]{2}, new int[]{R.layout.p1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tc, 3);
        sViewsWithIds.put(R.id.tC, 4);
        sViewsWithIds.put(R.id.U7, 5);
    }

    public ConfirmationBottomDialogContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConfirmationBottomDialogContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves field id 0 for the included buttons
        // section; the slot indices in these casts must match those registered in the static
        // block.
        super(bindingComponent, root, 1
                , (ConfirmationDialogButtonsSectionBinding) bindings[2]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        this.setContainedBinding(this.buttonsSection);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Starts from a full invalidation, so the first executeBindings pass sees bit value 2 and
        // enables the buttons section.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-refresh bit and overwrites any pending bits. The nested section
            // is invalidated as well, so both layers rebind.
            this.mDirtyFlags = 2L;
        }
        this.buttonsSection.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested section also counts, because executeBindings is what runs it.
        if (this.buttonsSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onButtonsSectionChanged((ConfirmationDialogButtonsSectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onButtonsSectionChanged(ConfirmationDialogButtonsSectionBinding ButtonsSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit value 1 only leads to the nested binding being executed; it fails the mask
                // of 2 and so does not re-run setEnabled.
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to the nested section so both bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonsSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed under the lock, so a change arriving during this pass
            // lands in the next pass. For example, after construction the word is 2, so 2 & 2 is
            // non-zero and the enabled call runs; a later nested change leaves 1, and 1 & 2 is
            // zero.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 2L) != 0) {
            // the included buttons section is always shown enabled here
            this.buttonsSection.setEnabled(true);
        }
        ViewDataBinding.executeBindingsOn(this.buttonsSection);
    }
}
