/*
 * Base controller for a feed list screen: it refreshes the feed every REAL_TIME_UPDATE_PERIOD on
 * the main thread while the network is connected and stops when the screen stops. Events go first
 * to its own processor, which handles a list item selection by either refreshing inline details
 * through the data holder or opening the details fragment, and anything unhandled falls through to
 * the parent controller. Subclasses supply the data holder, the details fragment and the actual
 * update request.
 */
package com.fenvetro.dxmobile.cosmos.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.events.ListItemSelectedEvent;
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.ralmetro.android.R;

public abstract class BaseFeedListViewController extends DetailsViewController {
    private final Handler uiHandler;

    protected DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(final ListItemSelectedEvent event) {
            // A boolean resource decides the layout mode, so the same controller serves both
            // inline details and a separate details screen.
            if (getContext().getResources().getBoolean(R.bool.feed_details_inline)) {
                // details are shown next to the list
                getDataHolder().notifyCurrentItemChanged();
            } else {
                // open details in a separate fragment
                onEvent(new OpenFragmentEvent(this).setFragment(getDetailsFragment()));
            }

            // Returns true in both branches, so a selection event never reaches the parent
            // controller.
            return true;
        }
    };

    protected final FragmentManager fragmentManager;
    /**
     * Kept as a single Runnable instance so removeCallbacks can find and cancel the exact callback
     * that was posted.
     */
    private final Runnable autoRefresh = this::runAutoUpdate;

    public BaseFeedListViewController(Context context, FragmentManager fManager) {
        super(context);
        this.fragmentManager = fManager;

        // Bound to the main looper, so requestUpdate always runs on the UI thread, whatever thread
        // created the controller.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    private void runAutoUpdate() {
        requestUpdate();
        // Reschedules itself, giving one update per minute until the callback is removed.
        uiHandler.postDelayed(autoRefresh, BaseFeedDataHolder.REAL_TIME_UPDATE_PERIOD);
    }

    protected abstract BaseFeedDataHolder getDataHolder();

    protected abstract GenericFragment getDetailsFragment();

    @Override
    public boolean onEvent(UIEvent event) {
        // The local processor gets the first chance; only when it returns false does the parent
        // handle the event.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected final void onNetworkConnected() {
        // Pending callbacks are cancelled before restarting, so repeated connect notifications do
        // not stack several refresh loops.
        uiHandler.removeCallbacks(autoRefresh);
        runAutoUpdate();
    }

    @Override
    protected final void onStop() {
        super.onStop();
        // Cancels the loop so no updates run after the screen stops, until the next network
        // connect starts it again.
        uiHandler.removeCallbacks(autoRefresh);
    }

    protected abstract void requestUpdate();
}
