/*
 * Keeps the signed-in user's credentials in the Android AccountManager, under an account type
 * equal to the app's package name, and works with the first such account. It is its own auth
 * action visitor: logout results remove the account, and login results go to a hook that does
 * nothing here. The latest auth result is held in memory and also published through live data,
 * which gets a null event when the account is removed. It also fills handshake requests with
 * language, platform, device and branding details.
 */
package com.fenvetro.dxmarket.client.application;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Handler;
import android.util.Log;

import com.fenvetro.dxmarket.api.ApplicationTypeEnum;
import com.fenvetro.dxmarket.api.DeviceTypeEnum;
import com.fenvetro.dxmarket.api.HandshakeRequestTO;
import com.fenvetro.dxmarket.api.KeyValuesTO;
import com.fenvetro.dxmarket.api.LanguageEnum;
import com.fenvetro.dxmarket.api.PlatformEnum;
import com.fenvetro.dxmarket.api.authentication.AuthActionVisitor;
import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter;
import com.fenvetro.dxmarket.api.authentication.AuthDataTO;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.application.auth.HandshakeFiller;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.gartevan.cosmos.core.livedata.Event;
import ua.gartevan.cosmos.utils.LogUtilsKt;

public class BaseLoginInfo extends AuthActionVisitorAdapter implements LoginInfo, HandshakeFiller {
    /**
     * The token_permission property key.
     * <p>
     * This property is used to keep response token_permission property value in the account's user data.
     */
    public static final String TOKEN_PERMISSION_KEY = "TokenPermissionKey";

    private final AccountManager accountManager;
    private final String authType;
    /**
     * True when an account existed at construction or when a subclass sets it; removeAccount
     * clears it.
     */
    private boolean filled;
    private final MarketsApplication app;
    private CredentialsTO credentialsTO;
    private AuthResultTO resultTO;
    /**
     * Publishes each auth result wrapped in an Event. A null payload means the account was
     * removed.
     */
    private CosmosLiveData<Event<AuthResultTO>> loginAuthResult = new CosmosLiveData<>();

    public BaseLoginInfo(MarketsApplication app) {
        this.app = app;
        this.authType = app.getPackageName();
        accountManager = AccountManager.get(app);
        filled = getAccount() != null;
    }

    public void changePassword(String newPassword) {
        accountManager.setPassword(getAccount(), newPassword);
    }

    @Override
    public void fillHandshakeRequest(HandshakeRequestTO request) {
        request.setLanguage(LanguageEnum.EN);
        request.setPlatform(PlatformEnum.ANDROID);
        // The boolean resource R.bool.f picks the tablet device type over the phone type.
        request.setDeviceType(app.getResources().getBoolean(R.bool.f) ? DeviceTypeEnum.TABLET : DeviceTypeEnum.PHONE);
        request.setVendor(app.getVendorFactory().getVendorEnumTO());
        request.setBrandName(app.getResources().getString(R.string.dp));
        // The application must be a CosmosApplication; the app clone type comes from its API
        // config.
        request.setAppCloneType(((CosmosApplication) getApp()).config.getApi().getAppTypeConfig().getValue());
    }

    protected final Account getAccount() {
        // Only accounts of this app's type are checked. If there are several, the first one
        // returned wins, and null means no user is stored.
        Account[] accounts = accountManager.getAccountsByType(authType);
        if (accounts.length > 0) {
            return accounts[0];
        }
        return null;
    }

    protected final AccountManager getAccountManager() {
        return accountManager;
    }

    @Override
    public final AuthActionVisitor getActionVisitor() {
        return this;
    }

    protected MarketsApplication getApp() {
        return app;
    }

    public AuthResultTO getAuthResultTO() {
        return resultTO;
    }

    public String getAuthSessionToken() {
        AuthResultTO resultTO = getAuthResultTO();
        // With no result, or a result without data, the token is an empty string rather than null.
        if (resultTO == null || resultTO.getData() == null) {
            return "";
        }

        KeyValuesTO authTokenKeyValueTO = resultTO.getData().getPermissions();
        if (authTokenKeyValueTO == null) {
            return "";
        }
        // The token is the auth_token entry of the permission key values. Missing permissions also
        // give an empty string.
        return authTokenKeyValueTO.lookup("auth_token");
    }

    protected String getAuthType() {
        return authType;
    }

    public CredentialsTO getCredentialsTO() {
        return credentialsTO;
    }

    @Override
    public CredentialsTO getCurrentCredentials() {
        Account account = getAccount();
        if (account != null) {
            CredentialsTO credentialsTO = new CredentialsTO();
            credentialsTO.setLogin(account.name);
            credentialsTO.setPassword(accountManager.getPassword(account));
            // The returned credentials are marked read-only. With no stored account, the shared
            // EMPTY instance is returned instead.
            credentialsTO.setReadOnly();

            return credentialsTO;
        } else {
            return CredentialsTO.EMPTY;
        }
    }

    public CosmosLiveData<Event<AuthResultTO>> getLoginWithResult() {
        return loginAuthResult;
    }

    @Override
    public final boolean isFilled() {
        return filled;
    }

    @Override
    public void processLoginWithResult(CredentialsTO credentialsTO, AuthResultTO resultTO) {
    }

    @Override
    public final void processLogoutWithResult(AuthResultTO resultTO) {
        removeAccount();
    }

    protected void processSuccessfulLogin(CredentialsTO credentialsTO, AuthDataTO authDataTO) {
    }

    public final void removeAccount() {
        LogUtilsKt.logAtLevel("fifi", " removeAccount 00", Log.DEBUG);
        // The flag is cleared first, even when no account exists. In that case the method returns
        // early without touching the held result or the live data.
        filled = false;
        Account account = getAccount();
        if (account == null) {
            return;
        }
        // AccountManager removes the account asynchronously with no callback. The Handler is
        // created on the calling thread, which therefore needs a Looper.
        accountManager.removeAccount(account, null, new Handler());
        resultTO = null;
        // Observers get a null result event so they can react to the logout.
        loginAuthResult.dispatchValue(new Event<>(null));
        LogUtilsKt.logAtLevel("fifi", " removeAccount 11", Log.DEBUG);
    }

    /**
     * Hook for subclasses; the base version resolves no token permission and returns null.
     */
    protected String resolveTokenPermissionIfNeeded(CredentialsTO credentialsTO, AuthResultTO resultTO) {
        return null;
    }

    public void setAuthCredentialsTO(CredentialsTO credentialsTO) {
        this.credentialsTO = credentialsTO;
    }

    public void setAuthResultTO(AuthResultTO resultTO) {
        this.resultTO = resultTO;
        // The field is updated before publishing, so observers that read getAuthResultTO see the
        // new result.
        loginAuthResult.setValueIfChanged(new Event<>(resultTO));
    }

    protected void setFilled(boolean filled) {
        this.filled = filled;
    }

    public void updateCurrentAppToken(String tokenPermission) {
        // Saves the token permission in the user data of the first account of this type, under
        // TOKEN_PERMISSION_KEY.
        accountManager.setUserData(getAccount(), BaseLoginInfo.TOKEN_PERMISSION_KEY, tokenPermission);
    }
}
