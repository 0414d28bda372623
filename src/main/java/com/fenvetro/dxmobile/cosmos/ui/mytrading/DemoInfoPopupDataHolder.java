/*
 * Tracks whether the demo account popup has been shown to the current login, and keeps that in
 * step with the server's user settings. A per-login local settings store holds a shown flag and a
 * synchronized flag. setDialogWasShown writes the shown flag and sends a settings request, whose
 * runnable sets the synchronized flag when the handler runs it. ensureShowPopupFlagsIsSync resends
 * while the popup is marked shown but not yet synchronized. getAmount formats the practice amount
 * from handshake data.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.annotation.SuppressLint;

import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.dxmarket.api.KeyValuesTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.util.LocalSettingsManager;
import com.fenvetro.dxmobile.cosmos.util.UserSettingsActionHandler;
import com.fenvetro.dxmobile.markets.api.UserSettingsEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;

import java.text.NumberFormat;
import java.util.Locale;

public class DemoInfoPopupDataHolder extends DataHolder {

    /**
     * Prefix of the settings store name; the current login is appended, so each login keeps its
     * own flags.
     */
    private static final String DEMO_DIALOG_SETTINGS = "DEMO_DIALOG_SETTINGS";
    private static final String DEMO_DIALOG_WAS_SHOWN = "DEMO_DIALOG_WAS_SHOWN";
    private static final String FLAGS_SYNCHRONIZED = "FLAGS_SYNCHRONIZED";

    private final LocalSettingsManager settingsManager;
    private final UserSettingsActionHandler retryActionHandler;

    @Override
    protected CosmosApplication getApp() { return (CosmosApplication) super.getApp(); }

    public DemoInfoPopupDataHolder(DXMarketApplication application) {
        super(application);
        // Reads the current login at construction, so the holder stays bound to that login's
        // settings store.
        settingsManager = LocalSettingsManager.create(application, DEMO_DIALOG_SETTINGS + getApp().
                getLoginInfo().getCurrentCredentials().getLogin());
        // The runnable marks the flags as synchronized once the handler runs it for the
        // SHOW_DEPOSIT_POPUP setting.
        retryActionHandler = new UserSettingsActionHandler(application, UserSettingsEnum.SHOW_DEPOSIT_POPUP,
                new Runnable() {
                    @Override
                    public void run() {
                        settingsManager.putBoolean(FLAGS_SYNCHRONIZED, true);
                    }
                });
    }

    @SuppressLint("DefaultLocale")
    private String formatAmount(String currency, Long amount) {
        // Groups digits US-style after the currency symbol: "$" and 100000 give "$100,000".
        return String.format("%s%s", currency, NumberFormat.getNumberInstance(Locale.US).format(amount));
    }

    public void ensureShowPopupFlagsIsSync() {
        // Resends only when the popup was shown locally and synchronization has not been recorded;
        // in any other case nothing is sent.
        if (!settingsManager.getBoolean(FLAGS_SYNCHRONIZED, false) &&
                settingsManager.getBoolean(DEMO_DIALOG_WAS_SHOWN, false)) {
            retryActionHandler.sendRequest();
        }
    }

    public String getAmount() {
        try {
            HandshakeResponseTO handshakeResponse =
                    (HandshakeResponseTO) HandshakeLO.getInstance(getApp().getRegistry()).getCurrent();
            KeyValuesTO data = handshakeResponse.getData();
            // The practice_amount entry is parsed as a LongDecimal and converted to a whole number
            // with longValue before formatting.
            long amount = new LongDecimal(LongDecimal.parse(data.lookup("practice_amount"))).longValue();
            String currencySymbol = PriceUtils.getCurrencySymbol(getApp().getAccount());
            return formatAmount(currencySymbol, amount);
        } catch (Exception ignored) {
        }

        // Reached only after an exception, such as a missing handshake response, a missing key or
        // an unparsable amount, so the caller gets an empty string.
        return "";
    }

    public boolean isDialogWasShown() {
        UserInfoResponse current = (UserInfoResponse) UserInfoLO.getInstance(getApp().getRegistry()).getCurrent();
        // Counts as shown when the server says not to show the popup, or when it was already shown
        // on this device for this login.
        return !current.isShowDemoPopup() || settingsManager.getBoolean(DEMO_DIALOG_WAS_SHOWN, false);
    }

    public void setDialogWasShown() {
        // The local flag is written before the request, so isDialogWasShown returns true whatever
        // becomes of the request.
        settingsManager.putBoolean(DEMO_DIALOG_WAS_SHOWN, true);
        retryActionHandler.sendRequest();
    }

    public void stopSendingRequests(){
        // Delegates to the handler so that it sends no further settings requests.
        retryActionHandler.stopSendingRequests();
    }
}
