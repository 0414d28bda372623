/*
 * Keeps a status TextView's text and colour in step with authentication, both as an auth action
 * visitor and as an application state listener. processLogin and processLogout show in-progress
 * texts and return AuthResultTO.EMPTY. Their WithResult counterparts then show the final logged-in
 * or logged-out text. Net-state changes rebuild the text from the stored LoginInfo and then
 * override it while disconnected. onLogin and onLogout are protected, so a subclass that overrides
 * them also changes what onNetStateChanged and the result callbacks show.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer;

import android.content.Context;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitor;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.application.LoginInfo;
import com.ralmetro.android.R;

/**
 * Helper to handle events of connection (users login/logout)
 */
public class AuthStatusHelper implements AuthActionVisitor, ApplicationStateListener {

    private final Context context;
    private final TextView statusView;
    /**
     * Chooses which text is shown while net state is NET_DISCONNECTED.
     */
    private final boolean extended;

    public AuthStatusHelper(Context context, TextView statusView, boolean extended) {
        this.context = context;
        this.statusView = statusView;
        this.extended = extended;
    }

    /**
     * The cast requires the application object to be a DXMarketApplication, or it throws
     * ClassCastException.
     */
    protected DXMarketApplication getApp() {
        return ((DXMarketApplication)context.getApplicationContext());
    }

    protected Context getContext() {
        return context;
    }

    protected void onLogin(CredentialsTO credentials) {
        statusView.setText(R.string.Gu);
        statusView.setTextColor(context.getResources().getColor(R.color.C0));
    }

    protected void onLogout() {
        statusView.setText(R.string.Hu);
        statusView.setTextColor(context.getResources().getColor(R.color.B0));
    }

    public void onNetStateChanged(int netState) {
        LoginInfo loginInfo = getApp().getLoginInfo();
        // The text is rebuilt from stored login info rather than from an auth event, since a
        // net-state change carries no credentials.
        if (loginInfo.isFilled()) {
            onLogin(loginInfo.getCurrentCredentials());
        } else {
            onLogout();
        }
        // Runs after the login-based text so that, for net state NET_DISCONNECTED, this text replaces it.
        if (netState == ApplicationStateHolder.NET_DISCONNECTED) {
            statusView.setText(extended ? R.string.Ku : R.string.Fu);
            statusView.setTextColor(context.getResources().getColor(R.color.B0));
        }
    }

    @Override public AuthResultTO processLogin(CredentialsTO credentials) {
        int authState = getApp().getState().getCurrentAuthState();
        // Auth state AUTH_LOGGED_IN selects a different in-progress text; any other state uses the default
        // one.
        boolean signUp = authState == ApplicationStateHolder.AUTH_LOGGED_IN;
        statusView.setText(signUp ? R.string.Eu : R.string.Iu);
        statusView.setTextColor(context.getResources().getColor(R.color.B0));
        return AuthResultTO.EMPTY;
    }

    @Override public void processLoginWithResult(CredentialsTO credentials, AuthResultTO authResult) {
        // A failed login falls back to the logged-out text, and the supplied credentials are not
        // used.
        if (authResult.isSuccessful()) {
            onLogin(credentials);
        } else {
            onLogout();
        }
    }

    @Override public AuthResultTO processLogout() {
        statusView.setText(R.string.Ju);
        statusView.setTextColor(context.getResources().getColor(R.color.B0));
        return AuthResultTO.EMPTY;
    }

    @Override public void processLogoutWithResult(AuthResultTO authResult) {
        // The result is not inspected, so the logged-out text is shown whatever the outcome.
        onLogout();
    }

    @Override
    public void stateChanged(int oldState, int newState) {
        // Both states are reduced to their net-state part first, so a change that only affects
        // other parts of the state does not touch the view.
        int oldNetState = ApplicationStateHolder.getNetState(oldState);
        int netState = ApplicationStateHolder.getNetState(newState);
        if (oldNetState != netState) {
            onNetStateChanged(netState);
        }
    }
}
