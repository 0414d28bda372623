/*
 * Concrete binding for the portfolio header row. On each full rebind it applies fixed values to
 * four views: a flag on both icons, a string resource on the value text and one on the tag. The
 * constructor calls invalidateAll, which sets bit 0x1. When executeBindings next runs, it
 * snapshots and clears the flags and then makes those adapter calls. A rebind that finds the bit
 * clear changes no view.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class PortfolioHeaderListItemBindingImpl extends PortfolioHeaderListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the title and change views are looked up by id, in slots 5 and 6. Slots 1 to 4 come
        // from the views' own binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.Pl, 5);
        sViewsWithIds.put(R.id.iq, 6);
    }

    private final LinearLayout rootLayout;

    /**
     * It starts with every bit set, but the constructor's invalidateAll sets it to 0x1 first.
     */
    private long dirtyFlags = -1L;

    public PortfolioHeaderListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length is 7: the root at slot 0 plus six views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PortfolioHeaderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Parameter order versus slot: leadingIcon 1, titleView 5, trailingIcon 2, valueView 3,
        // changeView 6, tagView 4.
        super(bindingComponent, root, 0, (ImageView) views[1], (MaterialTextView) views[5], (ImageView) views[2], (MaterialTextView) views[3], (MaterialTextView) views[6], (RadiusTextView) views[4]);
        // These four views carry expressions, so their binding tags are cleared. The id-mapped
        // title and change views are left untagged.
        this.leadingIcon.setTag(null);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.trailingIcon.setTag(null);
        this.valueView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, and the adapters then run outside it. A
        // concurrent invalidateAll therefore sets a fresh bit and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Zero stays the value passed to the adapters only if bit 0x1 is clear, and in that case
        // no adapter is called.
        int portfolio = 0;
        int tagTextRes = 0;

        // Bit 0x1 is the only bit this class sets, so after invalidateAll both resource ids are
        // chosen and every adapter below runs.
        if ((dirtyFlags & 0x1L) != 0L) {
            portfolio = R.string.MU;
            tagTextRes = R.string.v1;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // setViewFlag is applied with true to each icon on every full rebind.
            BindingAdapterKt.setViewFlag(this.leadingIcon, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setViewFlag(this.trailingIcon, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // This adapter is named in full because the simple name BindingAdapterKt is already
            // imported from ua.ralnorex.cosmos.base.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.valueView, portfolio, null);
            // The tag view gets the chosen string resource, and the four remaining adapter
            // arguments are null.
            BindingAdapterKt.setRadiusTextRes(this.tagView, tagTextRes, null, null, null, null);
        }
    }
}
