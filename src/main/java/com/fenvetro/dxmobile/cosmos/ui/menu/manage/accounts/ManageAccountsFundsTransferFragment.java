/*
 * Hosts a ManageAccountsFundsTransferViewController in a fragment. When the ManageAccountUtils
 * account check on the app is true, it forces the custom view on and hides the back button;
 * otherwise it uses the base fragment behaviour.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

public class ManageAccountsFundsTransferFragment extends ViewControllerFragment {

    //region -- Fragment methods

    @Override
    public boolean isShowCustomView() {
        // The account check takes precedence, and the base class is consulted only when it is
        // false.
        if(ManageAccountUtils.isShareDealingSaxoTradingAccount(getApp()))
            return true;
        return super.isShowCustomView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, so the back button is hidden only once the base start has
        // finished.
        if(ManageAccountUtils.isShareDealingSaxoTradingAccount(getApp())) {
            this.hideBackButton();
        }
    }

    //endregion

    //region -- ViewControllerFragment methods

    @Override
    protected ViewController newViewController() {
        return new ManageAccountsFundsTransferViewController(getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }

    //endregion
}
