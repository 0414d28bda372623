/*
 * Stores, for each login, whether the trading-is-closed dialog has been shown, in a
 * LocalSettingsManager store. The constructor opens a store whose name ends with the current
 * login, and the getter and setter read and write one boolean key in that store.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.util.LocalSettingsManager;

public class TradingIsClosePopupDataHolder extends DataHolder {

    private static final String TRADING_IS_CLOSE_DIALOG_SETTINGS = "TRADING_IS_CLOSE_DIALOG_SETTINGS";
    private final static String TRADING_IS_CLOSE_DIALOG_WAS_SHOWN =
            "TRADING_IS_CLOSE_DIALOG_WAS_SHOWN";

    private final LocalSettingsManager settingsManager;

    public TradingIsClosePopupDataHolder(DXMarketApplication app) {
        super(app);
        // The store name is the prefix joined directly to the login with no separator, so login
        // "abc" gives "TRADING_IS_CLOSE_DIALOG_SETTINGSabc". This reads the current credentials
        // through getApp(), so they must be present when the holder is built, and a later change
        // of login does not switch to a different store.
        settingsManager =
                LocalSettingsManager.create(
                        app,
                        TRADING_IS_CLOSE_DIALOG_SETTINGS + getApp().getLoginInfo().getCurrentCredentials().getLogin());
    }

    public boolean isDialogWasShown() {
        // Returns false for a login that has never stored the flag.
        return settingsManager.getBoolean(TRADING_IS_CLOSE_DIALOG_WAS_SHOWN, false);
    }

    public void setDialogWasShown(boolean dialogWasShown) {
        settingsManager.putBoolean(TRADING_IS_CLOSE_DIALOG_WAS_SHOWN, dialogWasShown);
    }

}
