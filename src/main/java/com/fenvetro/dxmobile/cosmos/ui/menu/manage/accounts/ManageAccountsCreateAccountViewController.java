/*
 * Controls the create-account form: it inflates layout R.layout.ac with one
 * ManageAccountsCreateAccountViewHolder and requests manage-accounts data when the network
 * connects. A ManageAccountsCreateAccountEvent from the form becomes an analytics event followed
 * by a ManageAccountsCreateAccountAction. Incoming ManageAccountsResponse data is pushed into the
 * shared ManageAccountsDataHolder before the base class handles it. The listener field holds this
 * controller only between onStart and onStop, and it is what the create action receives, so
 * results reach the controller only while it is started. Live-object state callbacks show or hide
 * the default indication.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequestTO;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action.GetManageAccountsDataAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action.ManageAccountsCreateAccountAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsCreateAccountEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.OldCreateAccountEvent;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class ManageAccountsCreateAccountViewController extends DetailsViewController {

    /**
     * Resolved lazily through Koin, so the manager is looked up on the first getValue in
     * sendAnalyticsEvent rather than at construction.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);
    private final UIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(ManageAccountsCreateAccountEvent event) {
            CreateTradingAccountRequestTO createTradingAccountRequestTO = event.getCreateTradingAccountRequestTO();
            // Analytics is sent before the action executes, so it is tracked whatever the
            // request's outcome.
            sendAnalyticsEvent(createTradingAccountRequestTO);
            // The action receives the current value of the listener field, not this, which ties
            // result delivery to the onStart/onStop binding.
            new ManageAccountsCreateAccountAction(
                    new AndroidActionData(getContext(), getPerformer()),
                    listener
            ).setCreateTradingAccountRequestTO(createTradingAccountRequestTO).execute();
            return true;
        }
    };
    private final IndicationManager indicationManager;
    /**
     * Set to this in onStart and cleared to null in onStop.
     */
    private LiveObjectListener listener;

    public ManageAccountsCreateAccountViewController(Context context) {
        super(context);

        // Built in the constructor so the final field is set before getIndicationManager can
        // return it.
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    /**
     * Sends the instrument type's enum name, the currency name and the leverage as a ratio; for
     * example, a leverage of 30 is sent as "1:30".
     */
    private void sendAnalyticsEvent(CreateTradingAccountRequestTO createTradingAccountRequestTO) {
        baseAnalyticsManager.getValue().trackEvent(
                new OldCreateAccountEvent(
                        createTradingAccountRequestTO.getTradingAccountInstrumentType().name(),
                        createTradingAccountRequestTO.getCurrency().getCurrencyName(),
                        "1:" + createTradingAccountRequestTO.getLeverage()
                )
        );
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        // Checks the current state first, so repeated inactive callbacks do not hide twice;
        // becomeNotUpToDate below mirrors this and shows only when nothing is shown.
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View containerView) {
        return new GenericViewHolder[]{
                new ManageAccountsCreateAccountViewHolder(getContext(), containerView, this)
        };
    }

    /**
     * The form reads the shared ManageAccountsDataHolder. Opened from the accounts screen rather
     * than from the manage-accounts screen, nothing has filled it, so the data is requested here
     * too once the network is up.
     */
    @Override
    protected void onNetworkConnected() {
        // Passes this controller directly rather than the listener field, so the data request is
        // not tied to the onStart/onStop binding.
        new GetManageAccountsDataAction(new AndroidActionData(getContext(), getPerformer()), this).execute();
    }

    @Override
    protected void dataChangedImpl(Object data) {
        if (data instanceof ManageAccountsResponse) {
            // setManageAccountsResponse notifies the holder's listeners, the form among them.
            DataHolderHelper.Companion.getOrCreateManageAccountsDataHolder((CosmosApplication) getApp())
                    .setManageAccountsResponse((ManageAccountsResponse) data);
        }
        // Base handling runs for every data type, and for a ManageAccountsResponse it runs only
        // after the shared holder has been updated.
        super.dataChangedImpl(data);
    }

    @Override
    public boolean onEvent(UIEvent e) {
        // The processor gets the event first; the base class sees it only when process returns
        // false.
        return e.processBy(processor) || super.onEvent(e);
    }

    @Override
    protected void onStart() {
        // bind listener
        listener = this;
        // The listener is bound before the base start logic runs, so anything triggered during
        // super.onStart already finds it set.
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Cleared after the base stop logic, so the listener stays bound until super.onStop has
        // finished.
        super.onStop();
        // unbind listener
        listener = null;
    }

}
