// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseUser: the user that the
// FirebaseAuth stand-in signs in.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {

    public abstract String getEmail();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);

    public abstract Task<AuthResult> startActivityForReauthenticateWithProvider(Activity activity,
            OAuthProvider provider);
}
