/*
 * Returns a per-installation identifier. The first call stores a random UUID under "3DS-app-id" in
 * the private preferences named "3DS", and later calls return that stored value.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

class AppId {
    public AppId() {
    }

    public static String getOrCreateAppId(
            Context context) {

        SharedPreferences settings =
                context.getSharedPreferences("3DS", Context.MODE_PRIVATE);

        String key = "3DS-app-id";
        String appId = settings.getString(key, null);
        if (appId == null) {
            appId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(key, appId);
            editor.apply();
        }
        return appId;
    }
}
