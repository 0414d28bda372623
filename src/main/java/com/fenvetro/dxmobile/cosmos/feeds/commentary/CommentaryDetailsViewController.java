/*
 * Controller for the commentary details screen: it builds a single view holder to render responses
 * and keeps an IndicationManager for the default indication. When the network connects, it
 * registers on the commentary data holder and requests details for the current item id. After
 * that, each CURRENT_COMMENTARY_ITEM_CHANGED_EVENT from the holder triggers a new request. The
 * request action is given this controller as its second argument, and all other events go to the
 * parent's onEvent.
 */
package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext;
import com.fenvetro.dxmobile.cosmos.rest.commentary.actions.GetCommentaryDetailsAction;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class CommentaryDetailsViewController extends DetailsViewController {
    private final IndicationManager indicationManager;

    public CommentaryDetailsViewController(Context context) {
        super(context);
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v3;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{new CommentaryDetailsViewHolder(getContext(), view, this)};
    }

    @Override
    public IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    public void becomeInactive(LiveObject lo) {
        // The indication is hidden only when it is shown, and becomeNotUpToDate shows it only when
        // it is hidden, so repeated calls do not toggle it twice.
        if (indicationManager.isIndicationShown()) hideDefaultIndication();
    }

    @Override
    public void becomeNotUpToDate(LiveObject lo) {
        if (!indicationManager.isIndicationShown()) showDefaultIndication();
    }

    @Override
    protected void onNetworkConnected() {
        // Both the listener registration and the details request run on every connection callback.
        getDataHolder().addListener(this);
        requestDetailsForSelectedId();
    }

    protected CommentaryFeedDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateCommentaryFeedDataHolder((MarketsApplication) getApp());
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            final DataHolderChangedEvent changedEvent = (DataHolderChangedEvent) event;
            if (handleDataHolderEvent(changedEvent)) {
                return true;
            }
        }
        return super.onEvent(event);
    }

    private boolean handleDataHolderEvent(DataHolderChangedEvent changedEvent) {
        // getDataName() is dereferenced with equals, so it must not be null here. The comparison
        // is case-sensitive, unlike the check in the list view holder.
        if (changedEvent.getDataName().equals(CommentaryFeedDataHolder.CURRENT_COMMENTARY_ITEM_CHANGED_EVENT)) {
            requestDetailsForSelectedId();
            return true;
        }
        return false;
    }

    /**
     * Each call builds a new action carrying a single id, read from the holder at call time, and
     * executes it at once.
     */
    private void requestDetailsForSelectedId() {
        GetCommentaryDetailsAction commentaryDetailsAction = new GetCommentaryDetailsAction(
                new DefaultRequestContext(getContext()),
                this);
        commentaryDetailsAction.addCommentaryId(getDataHolder().getCurrentItemId());
        commentaryDetailsAction.execute();
    }

}
