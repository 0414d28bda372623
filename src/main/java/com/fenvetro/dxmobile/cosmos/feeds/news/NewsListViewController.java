/*
 * Builds the news list screen: it registers with the news holder and creates one
 * NewsFeedListViewHolder, handing it the fragment manager given to the constructor. Refreshes are
 * requested by sending a FetchNewsFeedEvent with the real-time period through this controller's
 * own onEvent.
 */
package com.fenvetro.dxmobile.cosmos.feeds.news;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.events.FetchNewsFeedEvent;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedListViewController;
import com.fenvetro.dxmobile.cosmos.feeds.commentary.CommentaryDetailsFragment;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class NewsListViewController extends BaseFeedListViewController {
    public NewsListViewController(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.Cc;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View v) {
        // The controller joins the holder's listeners each time view holders are created, in
        // addition to the list view holder registering itself in its constructor.
        getDataHolder().addListener(this);
        return new GenericViewHolder[]{new NewsFeedListViewHolder(getContext(), v, this, fragmentManager)};
    }

    @Override
    protected BaseFeedDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateNewsFeedDataHolder((MarketsApplication) getApp());
    }

    @Override
    protected void requestUpdate() {
        // The event is dispatched through this controller's own onEvent, with
        // BaseFeedDataHolder.REAL_TIME_UPDATE_PERIOD as the period.
        onEvent(new FetchNewsFeedEvent(this).withPeriod(BaseFeedDataHolder.REAL_TIME_UPDATE_PERIOD));
    }

    @Override
    protected GenericFragment getDetailsFragment() {
        // Returns a news details fragment. NewsFeedListViewHolder creates its own
        // NewsDetailsFragment separately.
        return new NewsDetailsFragment();
    }

}
