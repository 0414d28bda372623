/*
 * Concrete binding for the notification bottom dialog. The constructor maps six views, passes the
 * five child views to the base fields in the base class's parameter order and flags itself dirty.
 * It has no variables or observed fields, so executeBindings only resets the flags.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class NotificationCustomBottomDialogBindingImpl extends NotificationCustomBottomDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idViewMap;

    static {
        // These slot numbers decide the casts: icon 1, action 2, title 3, message 4, subtitle 5.
        // The constructor reorders them to the base order; for example, the subtitle comes from
        // slot 5 but is the third argument.
        idViewMap = new SparseIntArray();
        idViewMap.put(R.id.icon_view, 1);
        idViewMap.put(R.id.action_view, 2);
        idViewMap.put(R.id.title_view, 3);
        idViewMap.put(R.id.message_view, 4);
        idViewMap.put(R.id.subtitle_view, 5);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public NotificationCustomBottomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the frame root at 0 plus the five mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, idViewMap));
    }

    private NotificationCustomBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );

        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings is true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so the pass only clears the flags under the lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
