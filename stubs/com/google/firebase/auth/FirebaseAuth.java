// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuth (firebase-auth, not
// served): a provider sign-in (the app asks for Apple's, "apple.com") answers as a phone signed in to
// one account with that provider does, without the provider's own sign-in page: that account's user
// (its e-mail and a Firebase id token, a JWT that names the e-mail and the provider) becomes the
// signed-in user until signOut. The account is the stand-in customer's e-mail unless a test's own
// call sets another (setAccount).
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private static volatile String account = "trader@standin.test";

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** A test's own call: the account that the phone is signed in to with the providers. */
    public static void setAccount(String email) {
        account = email;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        FirebaseUser user = new User(account, provider.getProviderId());
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        currentUser = null;
    }

    private static final class User extends FirebaseUser {
        private final String email;
        private final String providerId;

        User(String email, String providerId) {
            this.email = email;
            this.providerId = providerId;
        }

        @Override
        public String getEmail() {
            return email;
        }

        @Override
        public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
            try {
                String project = FirebaseApp.getInstance().getOptions().getProjectId();
                JSONObject claims = new JSONObject().put("iss", "https://securetoken.google.com/" + project)
                        .put("aud", project).put("email", email)
                        .put("firebase", new JSONObject().put("sign_in_provider", providerId));
                return Tasks.forResult(new GetTokenResult(part(new JSONObject().put("alg", "none").put("typ", "JWT"))
                        + "." + part(claims) + "."));
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
        }

        @Override
        public Task<AuthResult> startActivityForReauthenticateWithProvider(Activity activity, OAuthProvider provider) {
            return Tasks.forResult(() -> this);
        }

        private static String part(JSONObject json) {
            return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }
    }
}
