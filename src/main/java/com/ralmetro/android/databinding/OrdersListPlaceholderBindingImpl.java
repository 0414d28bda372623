/*
 * Binds the orders-list placeholder, an icon and two text views that show fixed string resources.
 * There are no variables and no observed fields, so the only dirty bit is the one that
 * invalidateAll sets. The constructor's invalidateAll schedules a first pass, in which
 * executeBindings sets the title and message texts and clears the flag. Later passes do nothing
 * until invalidateAll is called again.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class OrdersListPlaceholderBindingImpl extends OrdersListPlaceholderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ImageView iconView;
    private final TextView primaryTextView;
    private final TextView secondaryTextView;

    /**
     * The -1 start value is replaced by invalidateAll's single bit in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public OrdersListPlaceholderBindingImpl(DataBindingComponent dataBindingComponent, View[] views) {
        // Three slots, filled by binding tag because sViewsWithIds is null: the icon and the two
        // text views.
        this(dataBindingComponent, views, ViewDataBinding.mapBindings(dataBindingComponent, views, 3, sIncludes, sViewsWithIds));
    }

    private OrdersListPlaceholderBindingImpl(DataBindingComponent dataBindingComponent, View[] views, Object[] os) {
        super(dataBindingComponent, views[0], 0);
        iconView = (ImageView) os[0];
        iconView.setTag(null);
        primaryTextView = (TextView) os[1];
        primaryTextView.setTag(null);
        secondaryTextView = (TextView) os[2];
        secondaryTextView.setTag(null);

        setRootTag(views);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No LiveData or observable fields are registered, so no change is reported here and false
        // is returned.
        switch (localFieldId) {

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;

        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int s1 = 0;
        int s2 = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both resource ids are fixed, so this block and the one below run only when
        // invalidateAll's bit is set.
        if ((dirtyFlags & 0x1L) != 0) {
            s1 = R.string.orders_list_placeholder_title;

            s2 = R.string.orders_list_placeholder_message;

        }

        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setTextRes(primaryTextView, s1, null);
            BindingAdapterKt.setTextRes(secondaryTextView, s2, null);
        }
    }
}
