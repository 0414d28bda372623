/*
 * Drives the news details screen: when the news holder reports that its current item changed, it
 * requests that item's details through GetCommentaryDetailsAction, using the holder's current item
 * id. The controller only joins the holder's listeners in onNetworkConnected, so change events
 * reach onEvent only after that callback. A DefaultIndicationManagerImpl built once in the
 * constructor supplies isIndicationShown, which guards the show and hide calls made when the live
 * object goes inactive or out of date.
 */
package com.fenvetro.dxmobile.cosmos.feeds.news;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder;
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext;
import com.fenvetro.dxmobile.cosmos.rest.commentary.actions.GetCommentaryDetailsAction;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class NewsDetailsViewController extends DetailsViewController {
    private final IndicationManager indicationManager;

    public NewsDetailsViewController(Context context) {
        super(context);
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    protected void onNetworkConnected() {
        getDataHolder().addListener(this);
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        // Hiding runs only while an indication is shown; the live object argument is not used.
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        // The indication is shown only when none is shown yet, so repeated out-of-date callbacks
        // call showDefaultIndication once until it is hidden again.
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v3;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View v) {
        return new GenericViewHolder[]{new NewsDetailsViewHolder(getContext(), v, this)};
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            // Only the current-news-item change is consumed here; any other data name, or any
            // other event type, falls through to the superclass.
            if (handleDataHolderEvent(((DataHolderChangedEvent) event))) {
                return true;
            }
        }

        return super.onEvent(event);
    }

    private boolean handleDataHolderEvent(DataHolderChangedEvent event) {
        if (event.getDataName().equals(NewsFeedDataHolder.NEWS_ITEM_CHANGED_EVENT)) {
            requestDetailsForSelectedId();
            return true;
        }
        return false;
    }

    private void requestDetailsForSelectedId() {
        // Each call builds a fresh request context and action, passing this controller as the
        // action's second argument, and asks for the single id the holder marks as current at that
        // moment.
        new GetCommentaryDetailsAction(new DefaultRequestContext(this.getContext()), NewsDetailsViewController.this)
                .addCommentaryId(getDataHolder().getCurrentItemId())
                .execute();
    }

    /**
     * The holder is fetched anew through DataHolderHelper on every call rather than kept in a
     * field.
     */
    protected BaseFeedDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateNewsFeedDataHolder((MarketsApplication) getApp());
    }

    @Override
    public IndicationManager getIndicationManager() {
        return indicationManager;
    }
}
