// Stand-in for Firebase Authentication's com.google.firebase.auth.GetTokenResult.
package com.google.firebase.auth;

/**
 * Holds only the token string; Firebase's GetTokenResult also gives the token's claims and its
 * times.
 */
public class GetTokenResult {

    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
