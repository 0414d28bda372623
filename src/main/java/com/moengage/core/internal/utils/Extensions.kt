package com.moengage.core.internal.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.IntegrationPartner

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Returns the first match in the map's iteration order, or null if none matches or the map is
 * empty.
 */
internal fun Map<*, *>.findEntry(filter: (Map.Entry<*, *>) -> Boolean): Map.Entry<*, *>? {
    entries.forEach {
        if (filter(it)) {
            return it
        }
    }
    return null
}

/**
 * Returns a new array and leaves this one unchanged. Nulls and nested values that are empty after
 * cleaning are dropped, e.g. [null, {}, [[]], 1] -> [1].
 */
internal fun JSONArray.cleanArray(): JSONArray {
    val arrayWithValidValues = JSONArray()
    for (index in 0 until length()) {
        // skip if the value is null
        if (isNull(index)) continue
        // if the value is present check and remove if the given item is empty JSONObject or JSONArray
        when (get(index)) {
            is JSONArray -> {
                val array = (get(index) as JSONArray).cleanArray()
                if (array.length() > 0) {
                    arrayWithValidValues.put(array)
                }
            }
            is JSONObject -> {
                val json = (get(index) as JSONObject).cleanJson()
                if (json.length() > 0) {
                    arrayWithValidValues.put(json)
                }
            }
            else -> {
                arrayWithValidValues.put(get(index))
            }
        }
    }
    return arrayWithValidValues
}

/**
 * Returns a new object and leaves this one unchanged. It drops null values and keys whose nested
 * value is empty after cleaning, e.g. {"a":null,"b":{"c":{}},"d":2} -> {"d":2}.
 */
internal fun JSONObject.cleanJson(): JSONObject {
    val jsonObjectWithValidValues = JSONObject()
    val iterator = this.keys()

    while (iterator.hasNext()) {
        val k = iterator.next()
        val v = this.opt(k)
        // An explicit JSON null is stored as JSONObject.NULL, not Kotlin null, so both are
        // checked.
        if (v == null || v == JSONObject.NULL) {
            // skip if the value is null
            continue
        }
        // if the value is present check and remove if the given item is empty JSONObject or JSONArray
        when (v) {
            is JSONObject -> {
                val obj = v.cleanJson()
                if (obj != null && obj.length() != 0) {
                    jsonObjectWithValidValues.put(k, obj)
                }
            }
            is JSONArray -> {
                val array = v.cleanArray()
                if (array.length() > 0) {
                    jsonObjectWithValidValues.put(k, array)
                }
            }
            else -> {
                jsonObjectWithValidValues.put(k, v)
            }
        }
    }
    return jsonObjectWithValidValues
}

internal fun JSONObject.toPrettyString(): String {
    // Each nesting level is indented by four spaces.
    return toString(4)
}

@Suppress("DEPRECATION")
internal fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo {
    // API 33 added the PackageInfoFlags overload and deprecated the int one, hence the
    // suppression.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    else getPackageInfo(packageName, flags)
}

/**
 * Checks if the integration partner is Segment or MParticle
 */
internal fun SdkInstance.isSegmentOrMParticleIntegrated(): Boolean {
    return initConfig.integrationPartner != null &&
            (initConfig.integrationPartner == IntegrationPartner.SEGMENT
                    || initConfig.integrationPartner == IntegrationPartner.M_PARTICLE)
}

/**
 * Converts the module name to camel case. If the module name has `-` in the name, it will
 * be removed and the word after it will be capitalized.
 * For example, `native-jsi-bridge` will be converted to `nativeJsiBridge`.
 *
 * If the module has custom name mapping then it will be replaced with the custom name.
 */
internal fun ModuleInfo.toCamelCaseModuleInfo(customIntegratedModuleMapper: Map<String, String>): ModuleInfo {
    // A custom mapping wins over camel casing and is used exactly as given.
    val mappedValue = customIntegratedModuleMapper[moduleName]
    if (mappedValue != null) {
        return ModuleInfo(mappedValue, moduleVersion, sdkVersion)
    }
    return ModuleInfo(
        moduleName = moduleName.split("-").mapIndexed { index, part ->
            if (index != 0) {
                // Only the first character of each later part is changed, and the first part is
                // kept as is, so "Native-jsi" becomes "NativeJsi".
                part.replaceFirstChar {
                    // Title case follows the device's default locale.
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            } else {
                part
            }
        }.joinToString(""),
        moduleVersion = moduleVersion,
        sdkVersion = sdkVersion
    )
}
