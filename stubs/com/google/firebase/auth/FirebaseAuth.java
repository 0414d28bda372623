// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuth (firebase-auth, not
// served): nobody is ever signed in, and a provider sign-in fails with an exception.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return Tasks.forException(new UnsupportedOperationException("Firebase sign-in is not available"));
    }

    public void signOut() {
    }
}
