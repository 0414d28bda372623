/*
 * A list view for navigation items that styles itself when built and leaves adapter creation to
 * the vendor factory, passing itself as the UI event listener. Clicks are reported as
 * NavigationListClickedEvent, carrying the item and its position. The default item and header
 * layouts are given as resource names, not ids.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.generic.navigation.event.NavigationListClickedEvent;
import com.fullstory.FS;
import com.ralmetro.android.R;

public class NavigationListView extends GenericListView<NavigationItem> {

    public NavigationListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The divider drawable comes from the vendor factory and its height from a dimension
        // resource. A transparent cache colour hint lets the list's background show while
        // scrolling.
        setDivider(FS.Resources_getDrawable(context.getResources(), getApp().getVendorFactory().getNavigationListItemDivider()));
        setDividerHeight((int) context.getResources().getDimension(R.dimen.Q));
        setCacheColorHint(context.getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "navigation_item_layout";
    }

    @Override
    protected String getDefaultSectionHeaderLayoutName() {
        return "list_item_header";
    }

    @Override
    protected GenericListView.UIListClickedEvent<NavigationItem> newUIListClickedEvent(NavigationItem item, int position) {
        // This override keeps click events of the navigation-specific type.
        return new NavigationListClickedEvent(this, item, position);
    }

    @Override
    public GenericListAdapter<NavigationItem> newAdapter(int listItemViewLayoutId) {
        // The list passes itself as the listener, so the rows' UI events reach this view.
        return getApp().getVendorFactory().newNavigationAdapter(getContext(), listItemViewLayoutId, this);
    }

}
