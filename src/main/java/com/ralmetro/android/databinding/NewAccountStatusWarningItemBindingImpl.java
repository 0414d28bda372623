/*
 * Concrete binding for the warning row. The constructor maps the layout's five views into an
 * array, hands slots 1 to 4 to the base class fields and marks itself dirty. It binds no variables
 * and observes no fields, so executeBindings only clears the dirty flags, and hasPendingBindings
 * turns false once that pass has run.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class NewAccountStatusWarningItemBindingImpl extends NewAccountStatusWarningItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idViewMap;

    static {
        // Slots follow this map, not layout order. The constructor's casts take the container from
        // 2, the message from 4, the icon from 3 and the action from 1, so they must match these
        // numbers.
        idViewMap = new SparseIntArray();
        idViewMap.put(R.id.title_text, 1);
        idViewMap.put(R.id.container, 2);
        idViewMap.put(R.id.icon_image, 3);
        idViewMap.put(R.id.message_text, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;


    public NewAccountStatusWarningItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: the root at 0 plus the four mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, idViewMap));
    }

    private NewAccountStatusWarningItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Makes hasPendingBindings report true until the first executeBindings pass.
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
        // Nothing here is drawn from data, so the pass only resets the flags under the lock.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
