package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment

/**
 * Fragment hosting the create account view controller.
 * For share dealing Saxo trading accounts it shows the custom view and hides the back button.
 */
class ManageAccountsCreateAccountFragment() : ViewControllerFragment() {
    override fun getActionBarTitleId(): Int {
        return 0
    }

    /**
     * The custom view is forced on for share dealing Saxo trading accounts; otherwise the
     * superclass decides.
     */
    override fun isShowCustomView(): Boolean = (ManageAccountUtils.isShareDealingSaxoTradingAccount(app)) || super.isShowCustomView()

    override fun onStart() {
        super.onStart()
        // Rechecked on every start, so the back button stays hidden whenever the account is share
        // dealing Saxo.
        if(ManageAccountUtils.isShareDealingSaxoTradingAccount(app)) hideBackButton()
    }

    override fun newViewController(): ViewController {
        return ManageAccountsCreateAccountViewController(context)
    }
}
