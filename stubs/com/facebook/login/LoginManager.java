// Stand-in for Facebook Login's com.facebook.login.LoginManager (facebook-common is served, but its log-in opens
// Facebook's own log-in page or app, which this host does not have), ahead of the served class on the class path: it
// answers as a phone signed in to one Facebook account that allows the app the asked permissions does: the log-in
// gives that account an access token (an opaque string, as Facebook's are) and hands the callback of the callback
// manager a LoginResult with it. The tokens handed out and their accounts are this stand-in's state, which the graph
// request stand-in (GraphRequestAsyncTask) and the trading stand-in read, as Facebook's graph answers who a token is.
// The phone's account is the stand-in customer's e-mail unless a test's own call sets another (setAccount).
package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static volatile String account = "trader@standin.test";

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new ConcurrentHashMap<>();
    private volatile AccessToken current;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** A test's own call: the Facebook account that the phone is signed in to. */
    public static void setAccount(String email) {
        account = email;
    }

    /** The e-mail of the account that a token handed out here belongs to; null for any other token. */
    public static String accountOf(String token) {
        return token == null ? null : TOKENS.get(token);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager, Collection<String> permissions) {
        String email = account;
        String token = "EAA" + UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, email);
        current = new AccessToken(token, FacebookSdk.getApplicationId(), String.valueOf(email.hashCode() & Integer.MAX_VALUE),
                permissions, null, null, AccessTokenSource.FACEBOOK_APPLICATION_NATIVE, null, null, null);
        FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
        if (callback != null) callback.onSuccess(new LoginResult(current, new HashSet<>(permissions), Collections.emptySet()));
    }

    public void logOut() {
        current = null;
    }
}
