/*
 * Reads and writes boolean flags in a private preferences file named by the caller.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalSettingsManager {

    private final SharedPreferences sharedPreferences;

    public LocalSettingsManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public static LocalSettingsManager create(Context context, String preferenceKey) {
        return new LocalSettingsManager(context.getSharedPreferences(preferenceKey, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // Unlike apply, commit writes to disk before it returns, so it blocks the calling thread.
        sharedPreferences.edit().putBoolean(key, value).commit();
    }
}
