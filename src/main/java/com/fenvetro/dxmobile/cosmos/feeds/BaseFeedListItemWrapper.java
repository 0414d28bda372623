/*
 * Pairs one feed item, fixed at construction, with a mutable selected flag that the list adapter
 * sets and the view holder reads.
 */
package com.fenvetro.dxmobile.cosmos.feeds;

import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;

public class BaseFeedListItemWrapper {
    private final FeedListItemModel feedListItem;
    private boolean selected;

    public BaseFeedListItemWrapper(FeedListItemModel feedListItem) {
        this.feedListItem = feedListItem;
    }

    public FeedListItemModel getFeedListItem() {
        return feedListItem;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
