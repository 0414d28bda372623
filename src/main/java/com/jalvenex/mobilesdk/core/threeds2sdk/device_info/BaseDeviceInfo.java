/*
 * Base class for the device-data collectors. Each subclass calls addInfo, which sends a key either
 * to a data map of usable values or to an error map that pairs the key with "RE04". Both are raw
 * HashMaps returned directly by their getters, and the aggregating class copies their entries out
 * with putAll.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.device_info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

abstract class BaseDeviceInfo {
    /**
     * Holds strings, non-empty lists or maps, and any other non-numeric type unchanged. Error keys
     * are kept separately in errorMap.
     */
    protected HashMap dataMap = new HashMap<>();
    protected HashMap errorMap = new HashMap<>();

    public BaseDeviceInfo() {}

    public HashMap getDataMap() {
        return this.dataMap;
    }

    public HashMap getErrorMap() {
        return this.errorMap;
    }

    // Stores the value (numbers as strings); null or empty values mark the key as unavailable
    public void addInfo(String key, Object value) {
        // Null is checked first, so the instanceof branches below always receive a real object.
        if (value == null) {
            this.errorMap.put(key, "RE04");
            return;
        }
        if (value instanceof String) {
            if (((String) value).isEmpty()) {
                this.errorMap.put(key, "RE04");
                return;
            }
        } else if (value instanceof ArrayList) {
            if (((ArrayList) value).isEmpty()) {
                this.errorMap.put(key, "RE04");
                return;
            }
        } else if (value instanceof Map) {
            if (((Map) value).isEmpty()) {
                this.errorMap.put(key, "RE04");
                return;
            }
        } else if (value instanceof Integer) {
            // Numeric boxes become decimal text before storing, e.g. Integer 42 becomes "42" and
            // Double 1.5 becomes "1.5".
            value = String.valueOf(value);
        } else if (value instanceof Float) {
            value = String.valueOf(value);
        } else if (value instanceof Double) {
            value = String.valueOf(value);
        } else if (value instanceof Long) {
            value = String.valueOf(value);
        }
        // Any other type, such as Boolean, is stored unchanged. A repeated key overwrites the
        // earlier value but leaves any earlier error entry for that key in place.
        this.dataMap.put(key, value);
    }
}
