/*
 * Binds the withdrawal failure screen. It finds the inflated views once, then on its first pending
 * rebind writes a localized string resource into the message text and touches nothing else. There
 * are no variables or observed fields, so the single dirty bit set by invalidateAll is the only
 * thing that makes executeBindings do work.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class Withdrawal2FailureBindingImpl extends Withdrawal2FailureBinding {

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of untagged views to slots 2 to 4 of the bindings array; slots 0 and 1 hold the
     * tagged root and message text.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.failure_image, 2);
        viewIds.put(R.id.failure_title, 3);
        viewIds.put(R.id.failure_button, 4);
    }

    private final ConstraintLayout rootLayout;

    public Withdrawal2FailureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the tagged message text at 1 and the three views listed in
        // viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private Withdrawal2FailureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags used to locate these views during mapping, so no leftover tag values
        // stay on them.
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Queues the first rebind, which is the only one that writes the message text unless
        // invalidateAll runs again.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a concurrent invalidateAll either lands
        // before the snapshot or sets the bit again for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int messageTextStringRes = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            messageTextStringRes = R.string.withdrawal_failure_message;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The four trailing nulls pass no format arguments; after this pass the flags are
            // zero, so the call is skipped until the next invalidateAll.
            BindingAdapterKt.setLocalizedTextWithArgs(this.messageText, messageTextStringRes, null, null, null, null);
        }
    }
}
