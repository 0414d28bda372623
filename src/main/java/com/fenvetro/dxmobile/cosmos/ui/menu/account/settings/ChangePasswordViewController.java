/*
 * Drives the password-change screen: it builds one ChangePasswordViewHolder on the W0 layout and
 * answers the two events that holder produces. A validate event is answered by running the data
 * holder's validators and writing the outcome back onto the event. A change-password request
 * becomes a ChangePasswordAction carrying the current and new passwords and the live-object
 * listener. That listener is set to the controller only between onStart and onStop.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.ChangePasswordAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.ChangePasswordRequestEvent;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

public class ChangePasswordViewController extends DetailsViewController {

    /**
     * Whatever this holds when a request arrives is what the action receives, so a request outside
     * the onStart to onStop window passes null.
     */
    private LiveObjectListener liveObjectListener;


    public ChangePasswordViewController(Context context) {
        super(context);
    }

    public ChangePasswordDataHolder getDataHolder() {
        return getDataHolder(ChangePasswordDataHolder.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.W0;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View contentView) {
        ChangePasswordViewHolder viewHolder = new ChangePasswordViewHolder(getContext(), contentView, this);

        return new GenericViewHolder[]{viewHolder};
    }

    private final DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(final MarketsValidateEvent event) {
            // The outcome is stored on the event itself, so the view holder that fired it can read
            // isValidationSuccess as soon as fireEvent returns.
            event.setValidationSuccess(ChangePasswordViewController.this.getDataHolder().validate());
            return true;
        }

        @Override
        public boolean process(final ChangePasswordRequestEvent event) {

            final ChangePasswordAction action = new ChangePasswordAction(
                    ChangePasswordViewController.this.getContext(),
                    ChangePasswordViewController.this.getPerformer(),
                    ChangePasswordViewController.this.liveObjectListener,
                    event.getCurrentPassword(),
                    event.getNewPassword());
            // The action is created anew for each request and started at once; the method returns
            // true so no other handler processes the same request.
            action.execute();
            return true;
        }
    };

    @Override
    public boolean onEvent(UIEvent event) {
        // The local processor gets the event first; only when processBy returns false does it fall
        // through to the inherited DetailsViewController handling.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The controller is itself a LiveObjectListener, and actions created from now on are
        // handed this reference.
        liveObjectListener = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared on stop, so an action built after this point receives no listener.
        liveObjectListener = null;
    }
}
