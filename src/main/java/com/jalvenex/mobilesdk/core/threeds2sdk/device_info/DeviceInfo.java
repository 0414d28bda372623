/*
 * Builds the device-data result. getDeviceInfo runs seven collectors, copies their data and error
 * maps into this instance, then adds warning codes from root, emulator and debugger checks. The
 * returned map always carries "DV"; "DD", "DPNA" and "SW" appear only when the matching collection
 * is non-empty. State builds up in the instance fields, so calling getDeviceInfo twice on one
 * object appends the warnings again and merges the new values over the old ones.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.device_info;

import android.content.Context;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfo extends BaseDeviceInfo {
    private ArrayList softwareWarnings = new ArrayList();

    private void mergeInfos(BaseDeviceInfo... infos) {
        // putAll overwrites, so a later collector wins on a shared key. A key can end up in both
        // maps if one collector stores it and another reports it missing.
        for (BaseDeviceInfo baseDeviceInfo : infos) {
            this.dataMap.putAll(baseDeviceInfo.getDataMap());
            this.errorMap.putAll(baseDeviceInfo.getErrorMap());
        }
    }

    private boolean hasTestKeysBuild() {
        String tags = Build.TAGS;
        // Matches anywhere in the tag string, e.g. "release-keys,test-keys" counts.
        return tags != null && tags.contains("test-keys");
    }

    private boolean hasSuBinary() {
        // Returns at the first path that exists, so later paths are not checked.
        for (String path : new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasSuCommand() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            // Only the first output line is read. A null result means `which` printed nothing,
            // which counts as su being absent.
            if (new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null) {
                process.destroy();
                return true;
            }
            process.destroy();
            return false;
        } catch (Throwable t) {
            if (process != null) {
                process.destroy();
            }
            return false;
        }
    }

    private void addSecurityWarnings() {
        // Warnings are appended in check order, so a rooted emulator with a debugger attached
        // yields SW01, SW03, SW04.
        if (isRooted()) {
            this.softwareWarnings.add("SW01");
        }
        if (isEmulator()) {
            this.softwareWarnings.add("SW03");
        }
        if (Debug.isDebuggerConnected()) {
            this.softwareWarnings.add("SW04");
        }
    }

    private boolean isRooted() {
        // The checks short-circuit left to right, so the process-spawning su check runs only when
        // both cheaper checks find nothing.
        return hasTestKeysBuild() || hasSuBinary() || hasSuCommand();
    }

    private boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) {
            return true;
        }
        String model = Build.MODEL;
        // Any single match counts, but the brand and device tests must both start with "generic".
        return model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion") || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk".equals(Build.PRODUCT);
    }

    public Map getDeviceInfo(Context context, String firstValue, String secondValue) {
        // Collectors are merged in the order listed, so for a shared key StorageInfo's value
        // outlasts CommonDeviceInfo's.
        mergeInfos(new CommonDeviceInfo(context, firstValue, secondValue), new TelephonyManagerInfo(context), new WifiManagerInfo(context), new BluetoothManagerInfo(context), new BuildInfo(), new SettingsInfo(context), new StorageInfo(context));
        // Runs after the merge. Warnings go to their own list, never into the data or error maps.
        addSecurityWarnings();
        HashMap hashMap = new HashMap();
        hashMap.put("DV", "1.4");
        if (!this.dataMap.isEmpty()) {
            // The maps are stored by reference, not copied, so later changes to this instance show
            // in the returned map.
            hashMap.put("DD", this.dataMap);
        }
        if (!this.errorMap.isEmpty()) {
            hashMap.put("DPNA", this.errorMap);
        }
        if (!this.softwareWarnings.isEmpty()) {
            hashMap.put("SW", this.softwareWarnings);
        }
        return hashMap;
    }
}
