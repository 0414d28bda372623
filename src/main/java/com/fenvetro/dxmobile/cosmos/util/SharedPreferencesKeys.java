/*
 * Holds the shared-preferences key under which the Firebase instance token is stored.
 */
package com.fenvetro.dxmobile.cosmos.util;

public class SharedPreferencesKeys {
    public static final String FIREBASE_INSTANCE_TOKEN_KEY = "firebase_instance_token_key";
}
