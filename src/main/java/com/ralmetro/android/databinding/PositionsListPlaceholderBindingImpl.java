/*
 * Binds a placeholder made of an icon and two text views. Whenever the binding is fully
 * invalidated, it passes fixed ids to setLocalizedText for the two text views. The root is an
 * array of top-level views, and the superclass keeps the first of them as its root. No id table is
 * supplied, so mapBindings locates every view by tag.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class PositionsListPlaceholderBindingImpl extends PositionsListPlaceholderBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;

    private long dirtyFlags;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;

    /**
     * mapBindings fills three slots: the icon at 0 and the two text views at 1 and 2.
     */
    public PositionsListPlaceholderBindingImpl(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }

    private PositionsListPlaceholderBindingImpl(DataBindingComponent bindingComponent,
                                                View[] root, Object[] bindings) {
        // Only root[0] is handed to the superclass, while setRootTag below receives the whole
        // array.
        super(bindingComponent, root[0], 0);
        this.dirtyFlags = -1L;
        this.iconView = (ImageView) bindings[0];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;

        int s1 = 0;
        int s2 = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // No variables exist and only invalidateAll sets bit 1, so both texts are applied once per
        // invalidation; the icon is never touched here.
        if ((dirtyFlags & 1L) != 0L) {
            s1 = R.string.Rv;
            s2 = R.string.Qv;
        }

        if ((dirtyFlags & 1L) != 0L) {
            BindingAdapterKt.setLocalizedText(this.titleView, s1, null);
            BindingAdapterKt.setLocalizedText(this.subtitleView, s2, null);
        }
    }

}
