/*
 * Extends the market client application with account access, a one-shot event to run after an
 * account switch, and login handling. getAccount returns the first registered account, and
 * getProperties obtains a properties holder. The nested login info reacts to authentication
 * results. On failure it removes the account. On success it registers an Android account, writes
 * login names and token-derived values to secure shared preferences, runs processSuccessfulLogin,
 * and then records the result and credentials.
 */
package com.fenvetro.dxmobile.cosmos.common;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.authentication.AuthDataTO;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.BaseLoginInfo;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.common.util.interfaces.Currencies;
import com.fenvetro.mobtr.api.ListTO;
import com.fullstory.FS;

import ua.ralnorex.cosmos.common.logger.ErrorLogger;
import ua.gartevan.cosmos.utils.DataHolderHelper;
import ua.gartevan.cosmos.utils.LogUtilsKt;
import ua.gartevan.cosmos.utils.UserUtilsKt;

public abstract class MarketsApplication extends DXMarketApplication {
    private UIEvent postSwitchAccountEvent = null;


    @Override
    public void attachBaseContext(Context base) {
        // FS.init receives the application and the raw base context before the superclass attaches
        // that context.
        FS.init(this, base);
        super.attachBaseContext(base);
    }


    public AccountTO getAccount() {
        AccountLO accountLO = AccountLO.getInstance(getRegistry());

        ListTO accounts = accountLO.getAccounts().getAccounts();
        // Only the first account in the list is returned, and an empty list yields AccountTO.EMPTY
        // instead of null.
        return accounts.isEmpty() ? AccountTO.EMPTY : (AccountTO) accounts.get(0);
    }


    public abstract Currencies getCurrencies();

    /**
     * The event can be read once: it is returned and cleared, so a second call returns null until
     * setPostSwitchAccountEvent stores a new event.
     */
    public UIEvent getPostSwitchAccountEvent() {
        UIEvent tmpEvent = postSwitchAccountEvent;
        postSwitchAccountEvent = null;

        return tmpEvent;
    }

    public void setPostSwitchAccountEvent(UIEvent postSwitchAccountEvent) {
        this.postSwitchAccountEvent = postSwitchAccountEvent;
    }

    public static class MarketsLoginInfo extends BaseLoginInfo {
        public MarketsLoginInfo(MarketsApplication application) {
            super(application);
        }

        @Override
        public final void processLoginWithResult(CredentialsTO capture, AuthResultTO result) {
            if (!result.isSuccessful()) {
                // don't add the account on a failed login
                removeAccount();
                return;
            }
            Bundle info = null;
            // A Bundle is built only when the token permission resolves to non-null; otherwise
            // addAccountExplicitly gets a null bundle. The permission is resolved again to get the
            // value stored under TokenPermissionKey.
            if (resolveTokenPermissionIfNeeded(capture, result) != null) {
                info = new Bundle();
                String tokenPermission = resolveTokenPermissionIfNeeded(capture, result);
                LogUtilsKt.logDebug("", "fifi processLoginWithResult auth_token received");
                info.putString("TokenPermissionKey", tokenPermission);
            }
            try {
                // Any exception from adding the account is logged and then swallowed, so the
                // preference writes and login bookkeeping below still run.
                getAccountManager().addAccountExplicitly(
                        new Account(capture.getLogin(), getAuthType()),
                        capture.getPassword(), info);
            } catch (Exception e) {
                ErrorLogger.INSTANCE.logThrowable(e, "EXCEPTION_LOG_TAG");
            }

            // last_login is updated only for non-guest logins, while current_login below is
            // written on every successful login. The countryCode read here is only logged.
            if (!UserUtilsKt.isGuestLogin(getApp(), capture.getLogin())) {
                String key = "LoginInfo:" + capture.getLogin();
                String countryCode = getApp().getSecureSharedPreferences().getString(key, "");
                LogUtilsKt.logDebug("fifi", "!isGuestUser login=" + capture.getLogin() + " countryCode=" + countryCode);
                getApp().getSecureSharedPreferences().edit().putString("last_login", capture.getLogin()).apply();
            }
            getApp().getSecureSharedPreferences().edit().putString("current_login", capture.getLogin()).apply();

            // The order is: mark as filled, write the preferences in processSuccessfulLogin, then
            // keep the auth result and credentials.
            setFilled(true);
            processSuccessfulLogin(capture, result.getData());

            setAuthResultTO(result);
            setAuthCredentialsTO(capture);

        }

        @Override
        protected void processSuccessfulLogin(CredentialsTO capture, AuthDataTO authData) {
            if (!UserUtilsKt.isGuestLogin(getApp(), capture.getLogin())) {
                getApp().getSecureSharedPreferences().edit().putString("password", capture.getPassword()).apply();
            }
            // The auth_token is split on spaces. With at least two parts, as in "A B", the second
            // part "B" is saved as hashed_password. An empty or single-part token leaves that
            // preference unchanged.
            String auth = authData.getPermissions().lookup("auth_token");
            if (!TextUtils.isEmpty(auth) && auth.split(" ").length >= 2) {
                getApp().getSecureSharedPreferences().edit().putString("hashed_password", auth.split(" ")[1]).apply();
            }
            String customerId = authData.getPermissions().lookup("customer_id");
            // customer_id is written for every successful login, whether or not it is a guest
            // login.
            getApp().getSecureSharedPreferences().edit().putString("customer_id", customerId).apply();
            LogUtilsKt.logAtLevel("fifi ", "processSuccessfulLogin 666", 3);
        }

    }

    public PropertiesDataHolder getProperties() {
        // Each call goes through DataHolderHelper, which returns an existing properties holder or
        // creates one.
        return DataHolderHelper.Companion.getOrCreatePropertiesDataHolder(this);
    }
}
