/*
 * List controller for commentaries. It gets the shared commentary data holder, registers itself as
 * a listener when it creates its view holders, and builds one CommentariesListViewHolder with the
 * fragment manager it was given. It requests updates by passing a FetchCommentariesFeedEvent with
 * the real-time period to its own onEvent.
 */
package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.events.FetchCommentariesFeedEvent;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedListViewController;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class CommentaryListViewController extends BaseFeedListViewController {
    public CommentaryListViewController(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f1;
    }

    @Override
    protected BaseFeedDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateCommentaryFeedDataHolder((MarketsApplication)getApp());
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        // Registration happens each time view holders are created and before the holder exists, so
        // both this controller and the holder end up listening to the same data holder.
        getDataHolder().addListener(this);
        return new GenericViewHolder[]{
                new CommentariesListViewHolder(getContext(), view, this, fragmentManager)
        };
    }

    @Override
    protected GenericFragment getDetailsFragment() {
        return new CommentaryDetailsFragment();
    }

    @Override
    protected void requestUpdate() {
        // The fetch event goes through this controller's own onEvent instead of being fired
        // through a performer.
        onEvent(new FetchCommentariesFeedEvent(this).withPeriod(BaseFeedDataHolder.REAL_TIME_UPDATE_PERIOD));
    }
}
