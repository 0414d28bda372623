/*
 * Reads a fixed list of Android secure, global and system settings through one ContentResolver and
 * records each one with the inherited addInfo under a short key. A few keys are never read and
 * only get a code in the inherited errorMap. Keys that need a permission the app lacks also get a
 * code there. The constructor does all the work, in the order secure, global, system. Each collect
 * method pairs keys with setting names, and the matching read method picks the typed getter from
 * the Type it is given. A missing or unparseable numeric setting leaves the value null, and that
 * null is still passed to addInfo.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.device_info;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Has no fields of its own, and its collect methods are private and called only from the
 * constructor, so fresh data needs a new instance.
 */
class SettingsInfo extends BaseDeviceInfo {

    /** Invoke all that collect* methods to get information from ContentResolver */

    public SettingsInfo(Context ctx) {
        // The resolver is fetched once and shared by all three collect passes.
        ContentResolver resolver = ctx.getContentResolver();
        collectSecureSettings(ctx, resolver);
        collectGlobalSettings(ctx, resolver);
        collectSystemSettings(resolver);
    }

    /**
     * Picks the Settings.Secure getter for the given type. getInt, getFloat and getLong throw
     * SettingNotFoundException when the key is absent or its text does not parse as that number;
     * the catch leaves value null. getString does not throw for a missing key and returns null
     * itself. Either way addInfo is called exactly once. For example, a never-set TTS rate leads
     * to addInfo("A081", null). Other exceptions, such as SecurityException, are not caught here
     * and escape the constructor.
     */
    private void readSecureSetting(String key, String setting, Type type, ContentResolver resolver) {
        Object value = null;

        try {

            // The four cases cover every Type constant, so value is set whenever no exception
            // occurs; a null type throws NullPointerException at the switch.
            switch (type) {
                case INT:
                    value = Settings.Secure.getInt(resolver, setting);
                    break;
                case FLOAT:
                    value = Settings.Secure.getFloat(resolver, setting);
                    break;
                case LONG:
                    value = Settings.Secure.getLong(resolver, setting);
                    break;
                case STRING:
                    value = Settings.Secure.getString(resolver, setting);
                    break;
            }

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        addInfo(key, value);
    }

    /** A065 - A083
     * Settings.Secure - reads the settings from the database */
    private void collectSecureSettings(Context ctx, ContentResolver resolver) {
        readSecureSetting("A066", Settings.Secure.ACCESSIBILITY_ENABLED, Type.INT, resolver);
        // A067 is not read at all; it only gets code RE02 in errorMap.
        errorMap.put("A067", "RE02");
        readSecureSetting("A068", Settings.Secure.ALLOWED_GEOLOCATION_ORIGINS, Type.STRING, resolver);
        readSecureSetting("A069", Settings.Secure.ANDROID_ID, Type.STRING, resolver);
        readSecureSetting("A071", Settings.Secure.DEFAULT_INPUT_METHOD, Type.STRING, resolver);
        readSecureSetting("A073", Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, Type.STRING, resolver);
        readSecureSetting("A074", Settings.Secure.ENABLED_INPUT_METHODS, Type.STRING, resolver);
        readSecureSetting("A075", Settings.Secure.INPUT_METHOD_SELECTOR_VISIBILITY, Type.INT, resolver);
        readSecureSetting("A081", Settings.Secure.TTS_DEFAULT_RATE, Type.INT, resolver);
        readSecureSetting("A080", Settings.Secure.TTS_DEFAULT_PITCH, Type.INT, resolver);
        readSecureSetting("A082", Settings.Secure.TTS_DEFAULT_SYNTH, Type.STRING, resolver);
        readSecureSetting("A083", Settings.Secure.TTS_ENABLED_PLUGINS, Type.STRING, resolver);
        // A079 is treated like A067: no read, just RE02.
        errorMap.put("A079", "RE02");
        // These three use literal setting names, so each string must match the platform key
        // exactly; a key the device lacks takes the not-found path and ends up as null.
        readSecureSetting("A077", "location_mode", Type.INT, resolver);
        readSecureSetting("A065", "accessibility_display_inversion_enabled", Type.INT, resolver);
        readSecureSetting("A078", "skip_first_use_hints", Type.INT, resolver);
    }

    /**
     * Same pattern as readSecureSetting, but against Settings.System; only
     * SettingNotFoundException is caught.
     */
    private void readSystemSetting(String key, String setting, Type type, ContentResolver resolver) {
        Object value = null;
        try {
            switch (type) {
                case INT:
                    value = Settings.System.getInt(resolver, setting);
                    break;
                case LONG:
                    value = Settings.System.getLong(resolver, setting);
                    break;
                case FLOAT:
                    value = Settings.System.getFloat(resolver, setting);
                    break;
                case STRING:
                    value = Settings.System.getString(resolver, setting);
                    break;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        addInfo(key, value);
    }

    /** A099 - A123
     * Settings.System - system settings */
    private void collectSystemSettings(ContentResolver resolver) {
        readSystemSetting("A099", Settings.System.ACCELEROMETER_ROTATION, Type.INT, resolver);
        readSystemSetting("A100", Settings.System.BLUETOOTH_DISCOVERABILITY, Type.INT, resolver);
        readSystemSetting("A101", Settings.System.BLUETOOTH_DISCOVERABILITY_TIMEOUT, Type.LONG, resolver);
        readSystemSetting("A102", Settings.System.DATE_FORMAT, Type.STRING, resolver);
        readSystemSetting("A104", Settings.System.DTMF_TONE_WHEN_DIALING, Type.INT, resolver);
        // A literal name is used for this key, the same as for vibrate_on below.
        readSystemSetting("A105", "end_button_behavior", Type.INT, resolver);
        // FONT_SCALE is read as FLOAT because the stored text is fractional, such as 1.15; reading
        // it as INT would fail to parse and give null.
        readSystemSetting("A106", Settings.System.FONT_SCALE, Type.FLOAT, resolver);
        readSystemSetting("A107", Settings.System.HAPTIC_FEEDBACK_ENABLED, Type.INT, resolver);
        readSystemSetting("A108", Settings.System.MODE_RINGER_STREAMS_AFFECTED, Type.INT, resolver);
        readSystemSetting("A109", Settings.System.NOTIFICATION_SOUND, Type.STRING, resolver);
        readSystemSetting("A110", Settings.System.MUTE_STREAMS_AFFECTED, Type.INT, resolver);
        readSystemSetting("A111", Settings.System.RINGTONE, Type.STRING, resolver);
        readSystemSetting("A112", Settings.System.SCREEN_BRIGHTNESS, Type.INT, resolver);
        readSystemSetting("A113", Settings.System.SCREEN_BRIGHTNESS_MODE, Type.INT, resolver);
        readSystemSetting("A114", Settings.System.SCREEN_OFF_TIMEOUT, Type.LONG, resolver);
        readSystemSetting("A115", Settings.System.SOUND_EFFECTS_ENABLED, Type.INT, resolver);
        readSystemSetting("A116", Settings.System.TEXT_AUTO_CAPS, Type.INT, resolver);
        readSystemSetting("A117", Settings.System.TEXT_AUTO_PUNCTUATE, Type.INT, resolver);
        readSystemSetting("A118", Settings.System.TEXT_AUTO_REPLACE, Type.INT, resolver);
        readSystemSetting("A119", Settings.System.TEXT_SHOW_PASSWORD, Type.INT, resolver);
        readSystemSetting("A120", Settings.System.TIME_12_24, Type.INT, resolver);
        readSystemSetting("A121", Settings.System.USER_ROTATION, Type.INT, resolver);
        readSystemSetting("A122", "vibrate_on", Type.INT, resolver);
        // A103 is read near the end, out of numeric order; calls need not follow key order.
        readSystemSetting("A103", Settings.System.DTMF_TONE_TYPE_WHEN_DIALING, Type.INT, resolver);
        readSystemSetting("A123", Settings.System.VIBRATE_WHEN_RINGING, Type.INT, resolver);
    }

    /**
     * Works like the other readers, but also catches SecurityException. In that case the string
     * "RE03" is passed to addInfo as the value itself rather than written into errorMap.
     */
    private void readGlobalSetting(String key, String setting, Type type, ContentResolver resolver) {
        Object value = null;
        try {
            switch (type) {
                case INT:
                    value = Settings.Global.getInt(resolver, setting);
                    break;
                case FLOAT:
                    value = Settings.Global.getFloat(resolver, setting);
                    break;
                case LONG:
                    value = Settings.Global.getLong(resolver, setting);
                    break;
                case STRING:
                    value = Settings.Global.getString(resolver, setting);
                    break;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            // Any typed value is replaced here, so a caller sees "RE03" under the key instead of a
            // number or null.
            value = "RE03";
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        addInfo(key, value);
    }

    /** A070 - A098
     * Settings.Global - global system-wide device preferences*/
    private void collectGlobalSettings(Context ctx, ContentResolver resolver) {

        // A070 and A072 come from the Global table even though their numbers fall within the
        // secure range.
        readGlobalSetting("A070", Settings.Global.DATA_ROAMING, Type.INT, resolver);
        readGlobalSetting("A072", Settings.Global.DEVICE_PROVISIONED, Type.INT, resolver);

        readGlobalSetting("A084", Settings.Global.ADB_ENABLED, Type.INT, resolver);
        readGlobalSetting("A085", Settings.Global.AIRPLANE_MODE_RADIOS, Type.STRING, resolver);
        readGlobalSetting("A086", Settings.Global.ALWAYS_FINISH_ACTIVITIES, Type.INT, resolver);
        readGlobalSetting("A087", Settings.Global.ANIMATOR_DURATION_SCALE, Type.FLOAT, resolver);
        readGlobalSetting("A088", Settings.Global.AUTO_TIME, Type.INT, resolver);
        readGlobalSetting("A089", Settings.Global.AUTO_TIME_ZONE, Type.INT, resolver);
        readGlobalSetting("A090", Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, Type.INT, resolver);
        readGlobalSetting("A091", Settings.Global.HTTP_PROXY, Type.STRING, resolver);
        readGlobalSetting("A092", Settings.Global.NETWORK_PREFERENCE, Type.STRING, resolver);
        readGlobalSetting("A093", Settings.Global.STAY_ON_WHILE_PLUGGED_IN, Type.INT, resolver);

        readGlobalSetting("A094", Settings.Global.TRANSITION_ANIMATION_SCALE, Type.FLOAT, resolver);
        readGlobalSetting("A095", Settings.Global.USB_MASS_STORAGE_ENABLED, Type.INT, resolver);
        readGlobalSetting("A096", Settings.Global.USE_GOOGLE_MAIL, Type.INT, resolver);
        readGlobalSetting("A097", Settings.Global.WAIT_FOR_DEBUGGER, Type.INT, resolver);
        // A098 is never read; it only gets RE02.
        errorMap.put("A098", "RE02");

        // requires android.permission.REQUEST_INSTALL_PACKAGES
        if (ContextCompat.checkSelfPermission(ctx,
                Manifest.permission.REQUEST_INSTALL_PACKAGES) == PackageManager.PERMISSION_GRANTED) {
            PackageManager packageManager = ctx.getPackageManager();
            // canRequestPackageInstalls returns a boolean, which is passed to addInfo without
            // converting it to text.
            addInfo("A076", packageManager.canRequestPackageInstalls());
        } else {
            // Without the permission, A076 gets no addInfo call, only the RE02 code.
            errorMap.put("A076", "RE02");
        }
    }

    /**
     * Chooses the typed getter in the three read methods, so a stored value is a boxed Integer,
     * Float or Long, or a String, to match.
     */
    public enum Type {
        INT, FLOAT, LONG, STRING
    }
}
