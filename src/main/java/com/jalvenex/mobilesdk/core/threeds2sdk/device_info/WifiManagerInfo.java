/*
 * Gathers Wi-Fi connection details and adapter capability flags from WifiManager into the
 * inherited addInfo and errorMap, under keys A028 to A038. The constructor runs collectWifiState,
 * which gets the manager once and passes it to the two helpers. If the manager is null, neither
 * helper runs and RE01 codes are written instead. ACCESS_WIFI_STATE gates both helpers: without
 * it, connection keys get RE02 and capability keys get RE03.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.device_info;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

class WifiManagerInfo extends BaseDeviceInfo {

    public WifiManagerInfo(Context ctx) {
        collectWifiState(ctx);
    }

    private void collectWifiState(final Context ctx) {
        /** The WifiManager provides the primary API for managing all aspects of Wi-Fi connectivity.
         * <p>
         * Get an instance of this class by calling
         * {@link android.content.Context#getSystemService(String name) Context.getSystemService(Context.WIFI_SERVICE)}
         */
        WifiManager wifiManager = (WifiManager) ctx.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // getSystemService returns null when the service is unavailable. A030 and A031 get no
        // entry at all in that else branch.
        if (wifiManager != null) {

            // required android.Manifest.permission.ACCESS_WIFI_STATE
            if (ContextCompat.checkSelfPermission(ctx,
                    Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                // getConnectionInfo can return null, which is handled inside
                // collectConnectionInfo.
                collectConnectionInfo(wifiManager.getConnectionInfo());
            } else {
                errorMap.put("A028", "RE02");
                errorMap.put("A029", "RE02");
                errorMap.put("A030", "RE02");
                errorMap.put("A031", "RE02");
            }

            // Runs whether or not the check above passed, since it repeats the same permission
            // check itself.
            collectWifiCapabilities(ctx, wifiManager);

            // A037 is never queried; it gets RE02 whenever the manager exists.
            errorMap.put("A037", "RE02");
        } else {
            errorMap.put("A028", "RE01");
            errorMap.put("A029", "RE01");
            errorMap.put("A032", "RE01");
            errorMap.put("A033", "RE01");
            errorMap.put("A034", "RE01");
            errorMap.put("A035", "RE01");
            errorMap.put("A036", "RE01");
            errorMap.put("A037", "RE01");
            errorMap.put("A038", "RE01");
        }
    }

    /**
     * A null WifiInfo marks the same four keys RE02. The network id is turned into text, so -1 for
     * no network is stored as "-1".
     */
    private void collectConnectionInfo(final WifiInfo wifiInfo) {
        if (wifiInfo != null) {
            addInfo("A028", wifiInfo.getMacAddress());
            addInfo("A029", wifiInfo.getBSSID());
            addInfo("A030", wifiInfo.getSSID());
            addInfo("A031", String.valueOf(wifiInfo.getNetworkId()));
        } else {
            errorMap.put("A028", "RE02");
            errorMap.put("A029", "RE02");
            errorMap.put("A030", "RE02");
            errorMap.put("A031", "RE02");
        }
    }

    private void collectWifiCapabilities(final Context ctx, final WifiManager wifiManager) {
        // required android.Manifest.permission.ACCESS_WIFI_STATE
        if (ContextCompat.checkSelfPermission(ctx,
                Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {

            // Each flag is stored as the text "true" or "false", except A033, which is stored as
            // the boolean itself.
            addInfo("A032", String.valueOf(wifiManager.is5GHzBandSupported()));
            addInfo("A033", wifiManager.isDeviceToApRttSupported());
            addInfo("A034", String.valueOf(wifiManager.isEnhancedPowerReportingSupported()));
            addInfo("A035", String.valueOf(wifiManager.isP2pSupported()));
            addInfo("A036", String.valueOf(wifiManager.isPreferredNetworkOffloadSupported()));
            addInfo("A038", String.valueOf(wifiManager.isTdlsSupported()));
        } else {
            // With the same permission missing, these keys get RE03, while the connection keys get
            // RE02.
            errorMap.put("A032", "RE03");
            errorMap.put("A033", "RE03");
            errorMap.put("A034", "RE03");
            errorMap.put("A035", "RE03");
            errorMap.put("A036", "RE03");
            errorMap.put("A038", "RE03");
        }
    }
}
