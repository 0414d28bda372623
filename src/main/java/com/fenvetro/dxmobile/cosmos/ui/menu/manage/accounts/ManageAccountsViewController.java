package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action.GetManageAccountsDataAction;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

/**
 * Hosts the manage-accounts screen. Once the network is up it requests the manage-accounts data;
 * every response is stored in the shared ManageAccountsDataHolder (which the create-account and
 * funds-transfer screens read) and handed to the account list.
 */
public class ManageAccountsViewController extends DetailsViewController {

    private final IndicationManager indicationManager;

    public ManageAccountsViewController(Context context) {
        super(context);
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ma_manage_accounts;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View containerView) {
        return new GenericViewHolder[]{
                new ManageAccountsListViewHolder(getContext(), containerView, this)
        };
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    /**
     * Each network (re)connection requests fresh data; this controller is the listener, so the
     * response reaches dataChanged.
     */
    @Override
    protected void onNetworkConnected() {
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
        new GetManageAccountsDataAction(new AndroidActionData(getContext(), getPerformer()), this).execute();
    }

    @Override
    public void dataChanged(LiveObject liveObject) {
        // The live object is shared, so the listener is dropped once its data has arrived; the
        // next request registers it again.
        liveObject.removeLiveObjectListener(this);
        hideDefaultIndication();
        super.dataChanged(liveObject);
    }

    @Override
    protected void dataChangedImpl(Object data) {
        if (data instanceof ManageAccountsResponse) {
            // setManageAccountsResponse notifies the holder's listeners.
            DataHolderHelper.Companion.getOrCreateManageAccountsDataHolder((CosmosApplication) getApp())
                    .setManageAccountsResponse((ManageAccountsResponse) data);
        }
        super.dataChangedImpl(data);
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }
}
