/*
 * Binds a profile menu list row. The constructor collects the row's views into an array, passes
 * six of them to the superclass fields and schedules a first rebind. No variables are bound. A
 * single dirty bit set by invalidateAll makes executeBindings apply the image color filter adapter
 * to the secondary icon and the arrow icon. The dirty flags are read and written under the
 * instance lock, so hasPendingBindings, invalidateAll and executeBindings can touch them from
 * different threads.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class MyProfileMenuListItemBindingImpl extends MyProfileMenuListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idViewMap;

    static {
        // Each entry puts the view with that id into the given slot of the array mapBindings
        // returns, and the constructor casts slots 3 to 6 from here.
        idViewMap = new SparseIntArray();
        idViewMap.put(R.id.menu_item_icon, 3);
        idViewMap.put(R.id.menu_item_title, 4);
        idViewMap.put(R.id.menu_item_subtitle, 5);
        idViewMap.put(R.id.menu_item_value, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts as -1 (all bits set) so the object reports pending bindings until a pass clears it;
     * the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public MyProfileMenuListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the size of the bindings array: the root at slot 0 plus six child views at slots 1
        // to 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includedLayouts, idViewMap));
    }

    private MyProfileMenuListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        this.iconSecondary.setTag(null);
        this.arrowIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the only dirty bit and requests a rebind, so the color filters are applied on the
        // next pass even though no variable is ever set.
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
        // Copies and clears the flags under the lock, so a request raised during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 0x1, set by invalidateAll, triggers the filters; with no variables there are no
        // other bits.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapterKt.setImageColorFilter(this.iconSecondary, true);

                BindingAdapterKt.setImageColorFilter(this.arrowIcon, true);
        }
    }
}
