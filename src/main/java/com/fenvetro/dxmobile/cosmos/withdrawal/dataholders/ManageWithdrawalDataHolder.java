/*
 * Keeps which tab of the manage-withdrawals screen should be opened by default, with clear()
 * dropping that choice back to null.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.ManageWithdrawalViewHolderProvider;

/**
 * <code>ManageWithdrawalDataHolder</code> is data holder for the "Manage Withdrawals screen" scenario
 */
public class ManageWithdrawalDataHolder extends DataHolder {

    /**
     * Null until setDefaultTab is called and again after clear(), so readers of getDefaultTab must
     * handle null as no preferred tab.
     */
    private ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum defaultTab;

    public ManageWithdrawalDataHolder(DXMarketApplication application) {
        super(application);
    }

    @Override
    public void clear() {
        defaultTab = null;
    }

    public ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum getDefaultTab() {
        return defaultTab;
    }

    public void setDefaultTab(ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum defaultTab) {
        this.defaultTab = defaultTab;
    }

}
