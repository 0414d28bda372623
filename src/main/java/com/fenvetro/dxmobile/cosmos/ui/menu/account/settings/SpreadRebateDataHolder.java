package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * Shared state of the spread rebate screen; its view holder listens to it for updates.
 */
public class SpreadRebateDataHolder extends DataHolder {

    public SpreadRebateDataHolder(DXMarketApplication app) {
        super(app);
    }
}
