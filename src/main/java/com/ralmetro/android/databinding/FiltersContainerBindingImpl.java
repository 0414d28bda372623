/*
 * Maps seven views of the filter container into the base fields and sets the reset label's
 * localized text. There are no variables and no observed fields, so invalidateAll's single bit is
 * the only trigger for work. executeBindings reads and clears that bit under the lock, then
 * applies the string resource through a binding adapter.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FiltersContainerBindingImpl extends FiltersContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 come from this id table; slot 0 is the root and slot 1, the reset text, has
        // no id entry, and those two are the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Ma, 2);
        sViewsWithIds.put(R.id.Ja, 3);
        sViewsWithIds.put(R.id.Ha, 4);
        sViewsWithIds.put(R.id.Y9, 5);
        sViewsWithIds.put(R.id.Na, 6);
    }

    /**
     * -1 marks everything dirty until invalidateAll narrows the flags to 0x1.
     */
    private long dirtyFlags = -1L;

    public FiltersContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FiltersContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order used: back 5, title 4, clear 3, layout 2, list 6, reset 1, root 0; these
        // indices must stay aligned with the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.resetText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, and it means the static text must be
                // applied.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, because this binding declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so an invalidate that arrives during the
        // view updates sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int dynamicTextViewRes2 = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            dynamicTextViewRes2 = R.string.v9;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The four trailing nulls leave the adapter's remaining parameters empty; the text
            // comes only from the resource id.
            BindingAdapterKt.setLocalizedTextWithArgs(this.resetText, dynamicTextViewRes2, null, null, null, null);
        }
    }
}
