/*
 * Stores a server request to switch trading accounts: the target account id, a flag saying a
 * switch was requested, and the account type. clear empties all three. A switch counts as required
 * only when the flag is set and the id is non-empty.
 */
package com.fenvetro.dxmobile.cosmos.dataholders;

import android.text.TextUtils;

import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class SwitchAccountDataHolder extends DataHolder {

    private String tradingAccountIdRequestedByServer;
    private boolean switchTradingAccountRequestedByServer;
    private TradingAccountTypeEnum tradingAccountTypeRequestedByServer;

    public SwitchAccountDataHolder(DXMarketApplication app) {
        super(app);
    }

    @Override
    public void clear() {
        super.clear();
        tradingAccountIdRequestedByServer = null;
        switchTradingAccountRequestedByServer = false;
        // clear resets the type to UNDEFINED rather than null, so the field holds a defined enum
        // value after clearing.
        tradingAccountTypeRequestedByServer = TradingAccountTypeEnum.UNDEFINED;
    }

    public String getTradingAccountIdRequestedByServer() {
        return tradingAccountIdRequestedByServer;
    }

    public boolean isSwitchAccountRequired() {
        // Both conditions must hold. For example, a flag of true with an id of "" or null gives
        // false, and a flag of false with a valid id also gives false.
        return isSwitchTradingAccountRequestedByServer() && isTradingAccountValid();
    }

    public boolean isSwitchTradingAccountRequestedByServer() {
        return switchTradingAccountRequestedByServer;
    }

    public boolean isTradingAccountValid() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one makes the account
        // invalid.
        return !TextUtils.isEmpty(tradingAccountIdRequestedByServer);
    }

    public void setSwitchTradingAccountRequestedByServer(boolean switchTradingAccountRequestedByServer) {
        this.switchTradingAccountRequestedByServer = switchTradingAccountRequestedByServer;
    }

    public void setTradingAccountIdRequestedByServer(String tradingAccountIdRequestedByServer) {
        this.tradingAccountIdRequestedByServer = tradingAccountIdRequestedByServer;
    }

    public void setTradingAccountTypeRequestedByServer(TradingAccountTypeEnum type) {
        this.tradingAccountTypeRequestedByServer = type;
    }
}
