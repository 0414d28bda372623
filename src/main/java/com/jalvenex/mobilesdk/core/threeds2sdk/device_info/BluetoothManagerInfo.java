/*
 * Reads the default Bluetooth adapter once, at construction, and records three keys through
 * addInfo: the adapter address, the first service UUID of each bonded device, and whether the
 * adapter is enabled as "true" or "false" text. If either permission is missing or the device has
 * no adapter, all three keys go straight to the error map instead.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.device_info;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Set;

class BluetoothManagerInfo extends BaseDeviceInfo {
    public BluetoothManagerInfo(Context context) {
        collectBluetoothInfo(context);
    }

    private void collectBluetoothInfo(Context context) {
        // Both permissions must be granted; otherwise all three keys are reported as RE04.
        if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_ADMIN") == PackageManager.PERMISSION_GRANTED) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter != null) {
                // A null or empty address becomes an error entry through addInfo rather than a
                // data value.
                addInfo("A039", defaultAdapter.getAddress());
                Set<BluetoothDevice> bondedDevices = defaultAdapter.getBondedDevices();
                ArrayList arrayList = new ArrayList();
                if (bondedDevices != null) {
                    for (BluetoothDevice bluetoothDevice : bondedDevices) {
                        // getUuids is called again for each check and read. Devices that report no
                        // UUIDs are skipped and add nothing to the list.
                        if (bluetoothDevice.getUuids() != null && bluetoothDevice.getUuids().length > 0) {
                            arrayList.add(bluetoothDevice.getUuids()[0].getUuid().toString());
                        }
                    }
                }
                // If no bonded device yields a UUID, the list is empty and addInfo records A040 as
                // an error.
                addInfo("A040", arrayList);
                addInfo("A041", String.valueOf(defaultAdapter.isEnabled()));
                return;
            }
            // No adapter is present, so none of the three keys can be read and all are marked
            // together.
            this.errorMap.put("A039", "RE04");
            this.errorMap.put("A040", "RE04");
            this.errorMap.put("A041", "RE04");
            return;
        }
        this.errorMap.put("A039", "RE04");
        this.errorMap.put("A040", "RE04");
        this.errorMap.put("A041", "RE04");
    }
}
