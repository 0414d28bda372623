/*
 * Keeps the application's network and authentication state packed into one int and tells
 * registered listeners about each real change. The low four bits hold the network state and the
 * next four bits hold the auth state, so either one can be replaced without touching the other.
 */
package com.fenvetro.dxmarket.client.application;

import com.fenvetro.mobtr.model.Listeners;

public class ApplicationStateHolder {
    public static final int NET_CONNECTED = 0x2;
    public static final int NET_DISCONNECTED = 0x1;
    private static final int NET_MASK = 0xF;

    /**
     * Example: state 0x21 (disconnected, logged in) gives 0x1 here and 0x20 from getAuthState.
     */
    public static int getNetState(int state) {
        return state & NET_MASK;
    }

    public static final int AUTH_LOGGED_IN = 0x20;
    public static final int AUTH_LOGGED_OUT = 0x10;
    private static final int AUTH_MASK = 0xF0;

    public static int getAuthState(int state) {
        return state & AUTH_MASK;
    }

    private int currentState;
    private Listeners applicationStateListeners;
    private final LoginInfo loginInfo;

    public ApplicationStateHolder(LoginInfo loginInfo) {
        currentState = NET_DISCONNECTED;
        this.loginInfo = loginInfo;
        boolean hasAnyUser = loginInfo.isFilled();
        // Starts disconnected. The auth half depends on whether the login info already holds a
        // user.
        currentState = NET_DISCONNECTED | (hasAnyUser ? AUTH_LOGGED_IN : AUTH_LOGGED_OUT);
        applicationStateListeners = new Listeners();
    }

    public void addStateListener(ApplicationStateListener stateListener) {
        applicationStateListeners.add(new ApplicationStateListenerWrapper(stateListener));
    }

    public void changeAuthStateTo(int authState) {
        // Clears the auth bits, keeps the network bits and ORs in the given value as it is.
        int newState = (currentState & ~AUTH_MASK) | authState;
        changeTo(newState);
    }

    public void changeNetStateTo(int netState) {
        int newState = (currentState & ~NET_MASK) | netState;
        changeTo(newState);
    }

    public void clear() {
        // Listeners are replaced before the network change, so those registered earlier are not
        // told about this disconnect.
        applicationStateListeners = new Listeners();
        changeNetStateTo(NET_DISCONNECTED);
    }

    public int getCurrentAuthState() {
        return getAuthState(currentState);
    }

    public int getCurrentNetState() {
        return getNetState(currentState);
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void removeStateListener(ApplicationStateListener stateListener) {
        // A new wrapper works here because wrapper equality compares the wrapped listeners.
        applicationStateListeners.remove(new ApplicationStateListenerWrapper(stateListener));
    }

    private void changeTo(int newState) {
        // Setting the same state again does nothing and fires no event.
        if (currentState == newState) {
            return;
        }
        int oldState = currentState;
        currentState = newState;
        applicationStateListeners
                .fireEvent(new ApplicationStateTransition(oldState, newState));
    }
}
