/*
 * Controls the funds-transfer screen. It inflates the layout, creates a single
 * ManageAccountsFundsTransferViewHolder, and shows or hides a default indication as the live
 * object goes stale or inactive. UI events go to its processor first. The processor turns an
 * AccountsFundsTransferEvent into an AccountsFundsTransferAction. That action reports to this
 * controller, through the listener field, and also posts a PendingBonusRequestEvent back through
 * onEvent on each data change. The listener field is non-null only between onStart and onStop.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action.AccountsFundsTransferAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.AccountsFundsTransferEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

public class ManageAccountsFundsTransferViewController extends DetailsViewController {
    private final IndicationManager indicationManager;
    /**
     * Set to this controller in onStart and back to null in onStop. The processor reads it when it
     * builds an action, so a transfer started outside that window passes null to addListener.
     */
    private LiveObjectListener listener;

    public ManageAccountsFundsTransferViewController(Context context) {
        super(context);
        this.indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    //region -- DetailsViewController methods

    @Override
    protected int getLayoutId() {
        return R.layout.bc;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View mainView) {
        return new GenericViewHolder[]{
                new ManageAccountsFundsTransferViewHolder(getContext(), mainView, this)
        };
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        // The check keeps a second stale notification from showing the indication again while it
        // is already visible.
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    public void becomeInactive(LiveObject object) {
        // Hides the indication only if it is showing, so repeated inactive notifications do
        // nothing extra.
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public boolean onEvent(final UIEvent uiEvent) {
        // The processor handles the event first, and super.onEvent runs only when the processor
        // returns false.
        return uiEvent.processBy(processor) || super.onEvent(uiEvent);
    }

    //endregion

    //region -- Lifecycle methods

    @Override
    protected void onStart() {
        // Assigned before the base start, so the field is already set while the base class starts.
        listener = this;
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared only after the base stop completes.
        listener = null;
    }

    //endregion

    private final UIEventProcessor processor = new DefaultCosmosEventProcessor() {

        // Builds and executes the transfer action from the request carried by the event. The
        // MultiLiveObjectListener fans data changes out to the controller listener captured at
        // this moment.
        @Override
        public boolean process(final AccountsFundsTransferEvent event) {
            AndroidActionData actionData = new AndroidActionData(getContext(), getPerformer());
            new AccountsFundsTransferAction(actionData, new MultiLiveObjectListener() {
                @Override
                protected void dataChangedImpl(LiveObject liveObject) {
                    // Each data change re-enters this controller's onEvent with a
                    // PendingBonusRequestEvent. That event goes through the processor and then the
                    // base class.
                    ManageAccountsFundsTransferViewController.this.onEvent(new PendingBonusRequestEvent(ManageAccountsFundsTransferViewController.this));
                }
            }.addListener(listener))
                    .setAccountFundsTransferRequestTO(event.getAccountFundsTransferRequestTO())
                    .execute();
            // Returning true stops onEvent from also passing the transfer event to super.onEvent.
            return true;
        }

    };
}
