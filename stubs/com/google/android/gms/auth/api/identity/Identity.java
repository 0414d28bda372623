// Stand-in for Google sign-in (One Tap) of play-services-auth's com.google.android.gms.auth.api.identity.Identity:
// the served library hands the sign-in to Google Play services, which this host does not have, so this class (ahead
// of the served one on the class path) hands out a sign-in client that answers as a phone signed in to one Google
// account does: beginSignIn gives the intent of the account picker (AccountPicker), which answers at once with that
// account's credential (its e-mail and an id token, a JWT that names the e-mail and the app's server client id).
// The phone's account is the stand-in customer's e-mail unless a test's own call sets another (setAccount).
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class Identity {

    private static volatile String account = "trader@standin.test";

    private Identity() {
    }

    /** A test's own call: the Google account that the phone is signed in to. */
    public static void setAccount(String email) {
        account = email;
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new Client(activity);
    }

    private static final class Client implements SignInClient {
        private final Context context;

        Client(Context context) {
            this.context = context;
        }

        @Override
        public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
            Intent picker = new Intent(context, AccountPicker.class)
                    .putExtra("server_client_id", request.getGoogleIdTokenRequestOptions().getServerClientId());
            return Tasks.forResult(new BeginSignInResult(PendingIntent.getActivity(context, 0, picker,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)));
        }

        @Override
        public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
            byte[] bytes = data == null ? null : data.getByteArrayExtra("sign_in_credential");
            if (bytes == null) throw new ApiException(Status.RESULT_CANCELED);
            return SafeParcelableSerializer.deserializeFromBytes(bytes, SignInCredential.CREATOR);
        }

        @Override
        public Task<Void> signOut() {
            return Tasks.forResult(null);
        }

        @Override
        public Task<PendingIntent> getSignInIntent(GetSignInIntentRequest request) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<PendingIntent> getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest request) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getPhoneNumberFromIntent(Intent data) {
            throw new UnsupportedOperationException();
        }

        @Override
        @SuppressWarnings("rawtypes")
        public ApiKey getApiKey() {
            throw new UnsupportedOperationException();
        }
    }

    /** The phone's account picker: answers with the credential of its one account and closes. */
    public static final class AccountPicker extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String email = account;
            try {
                JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com")
                        .put("aud", getIntent().getStringExtra("server_client_id")).put("sub", String.valueOf(email.hashCode()))
                        .put("email", email).put("email_verified", true);
                String token = part(new JSONObject().put("alg", "none").put("typ", "JWT")) + "." + part(claims) + ".";
                SignInCredential credential = new SignInCredential(email, null, null, null, null, null, token, null, null);
                setResult(RESULT_OK, new Intent().putExtra("sign_in_credential", SafeParcelableSerializer.serializeToBytes(credential)));
            } catch (JSONException e) {
                setResult(RESULT_CANCELED);
            }
            finish();
        }

        private static String part(JSONObject json) {
            return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }
    }
}
