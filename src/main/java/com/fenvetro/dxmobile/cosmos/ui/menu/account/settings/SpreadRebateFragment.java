/*
 * Shows the account's spread rebate program. On each start the controller stores itself as the
 * listener and sends itself a SpreadRebateRequestEvent. Its processor turns that event into a
 * SpreadRebateAction that reports to the stored listener. Each SpreadRebateResponseTO that arrives
 * is pushed to the view holder. On stop the listener is cleared.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.account.settings.SpreadRebateResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.SpreadRebateAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SpreadRebateRequestEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

/**
 * The spread rebate program of the account. The program data is requested each time the screen
 * starts.
 */
public class SpreadRebateFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }

    @Override
    protected ViewController newViewController() {
        return new SpreadRebateViewController(getActivity());
    }

    private static class SpreadRebateViewController extends DetailsViewController {

        /**
         * Handles the request event itself and returns true, so that event never reaches the
         * superclass's handling.
         */
        private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
            @Override
            public boolean process(SpreadRebateRequestEvent event) {
                // The action receives whatever the listener field holds at this moment. It is this
                // controller only between start and stop.
                new SpreadRebateAction(getContext(), getPerformer(), liveObjectListener).execute();
                return true;
            }
        };
        /**
         * This field is set in onStart and cleared in onStop, so it is non-null only while the
         * screen is started.
         */
        private LiveObjectListener liveObjectListener;

        SpreadRebateViewController(Context context) {
            super(context);
        }

        @Override
        public void dataChanged(LiveObject liveObject) {
            // Only a spread rebate response is bound to the holder. Any other current value is
            // left for the superclass.
            if (liveObject.getCurrent() instanceof SpreadRebateResponseTO) {
                SpreadRebateResponseTO model = (SpreadRebateResponseTO) liveObject.getCurrent();
                for (GenericViewHolder holder : getViewHolders()) {
                    holder.setDataFromObject(model);
                }
            }
            // The holder is filled first, and then the superclass handles the change.
            super.dataChanged(liveObject);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.spread_rebate_fragment;
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View view) {
            return new GenericViewHolder[]{new SpreadRebateViewHolder(getContext(), view, this)};
        }

        @Override
        public boolean onEvent(UIEvent uiEvent) {
            // The processor is tried first, and the superclass sees only the events that the
            // processor does not handle.
            return uiEvent.processBy(processor) || super.onEvent(uiEvent);
        }

        @Override
        protected void onStart() {
            super.onStart();
            // The listener must be set before the request goes out, so the action gets this
            // controller and not null.
            liveObjectListener = this;
            onEvent(new SpreadRebateRequestEvent(this));
        }

        @Override
        protected void onStop() {
            super.onStop();
            // After this, a request made while the screen is stopped carries no listener to this
            // controller.
            liveObjectListener = null;
        }
    }
}
