/*
 * Binds an EconomicCalendarHomeItem to a layout that includes a header layout, and passes the
 * item's header down to the included HomeHeaderItemBinding. executeBindings reads item.getHeader()
 * after a new item or a full rebind, hands it to headerBinding.setHeader and then runs the
 * header's own bindings in the same pass. Pending state, invalidation and the lifecycle owner are
 * all forwarded to headerBinding, so the two bindings change together.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.items.EconomicCalendarHomeItem;
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader;

public class HomeEconomicCalendarItemBindingImpl extends HomeEconomicCalendarItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The home_header_item layout R.layout.C8 is included under index 0, the root, and its
        // binding goes into slot 2, which the constructor takes as headerBinding.
        sIncludes.setIncludes(0, new String[]{"home_header_item"}, new int[]{2}, new int[]{R.layout.C8});
        sViewsWithIds = new SparseIntArray();
        // tj fills slot 1, later wrapped by ListPlaceholderBinding.bind as placeholder, and xr
        // fills slot 3, the RecyclerView.
        sViewsWithIds.put(R.id.tj, 1);
        sViewsWithIds.put(R.id.xr, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.ralmetro.android.databinding.HomeHeaderItemBinding headerBinding;

    // 0x1 item, 0x2 full rebind
    private long mDirtyFlags = -1;

    public HomeEconomicCalendarItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeEconomicCalendarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ListPlaceholderBinding.bind runs only when slot 1 was found; 0 means this binding
        // registers no observable fields of its own.
        super(bindingComponent, root, 0
                , bindings[1] != null ? ListPlaceholderBinding.bind((android.view.View) bindings[1]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.headerBinding = (com.ralmetro.android.databinding.HomeHeaderItemBinding) bindings[2];
        // Registers the header as a child binding of this one.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The header is marked fully dirty too, so a full rebind here refreshes the header views
        // even when the header object is unchanged.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the header still has unapplied changes, even if this
        // binding's own flags are clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((EconomicCalendarHomeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable EconomicCalendarHomeItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 makes executeBindings push the new item's header, or null when the item is
            // null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included header on the same lifecycle owner as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EconomicCalendarHomeItem item = this.item;
        HomeItemHeader itemHeader = null;

        // Both masks are 0x3, so the header is re-read after a new item and after a full rebind
        // alike; a null item sends a null header.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (item != null) {
                        // read item.header
                        itemHeader = item.getHeader();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerBinding.setHeader(itemHeader);
        }
        // Runs the header's pending bindings within this pass instead of waiting for its own, and
        // does so on every pass, even when no bit of this binding was set.
        executeBindingsOn(headerBinding);
    }
}
