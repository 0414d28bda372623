/*
 * A list adapter for navigation items that leaves the header layout and the item view holders to
 * the app's vendor factory. Section headers always use NavigationHeaderViewHolder. That holder has
 * no constructor arguments, so it is initialised with its view right after it is created.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;

public class NavigationAdapter extends GenericListAdapter<NavigationItem> {

    public NavigationAdapter(Context context, int listItemViewLayoutId, UIEventListener listener) {
        super(context, listItemViewLayoutId, listener);
    }

    @Override
    public void setShowHeaders(boolean newShowHeaders) {
        // Only forwards to the base class.
        super.setShowHeaders(newShowHeaders);
    }

    @Override
    protected int getHeaderViewId() {
        return getApp().getVendorFactory().getNavigationHeaderViewId();
    }

    @Override
    protected GenericViewHolder<? extends NavigationItem> newViewHolder(Context context, View view, UIEventListener listener) {
        return getApp().getVendorFactory().newNavigationItemViewHolder(context, view, listener);
    }

    @Override
    protected PinnedHeaderViewHolder newHeaderViewHolder(Context context, View view, UIEventListener listener) {
        // init must run before the holder is returned, because setOpaque and setSectionItem use
        // the views it stores.
        NavigationHeaderViewHolder holder = new NavigationHeaderViewHolder();
        holder.init(context, view);
        return holder;
    }
}
