/*
 * Decides which time zone the app shows for a customer and publishes it to the shared time zones
 * data holder. Each customer has a mode and, for MANUAL, a zone id, stored in the default
 * SharedPreferences under keys suffixed with the customer id. applyUserTimeZone runs on user info.
 * It reads the stored preference, or seeds one from a legacy global key, then resolves a
 * TimeZoneTO. setAutomaticMode and setManualMode rewrite the preference and apply the result at
 * once. Each path that applies a zone also records the customer id, which findCustomerId reads
 * first.
 */
package ua.gartevan.cosmos.data.managers

import android.content.SharedPreferences
import androidx.core.content.edit
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO
import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import java.util.TimeZone
import ua.ralnorex.cosmos.utils.TimeZoneUtils
import ua.gartevan.cosmos.utils.DataHolderHelper

class AppTimeZoneManager(private val app: CosmosApplication) {

    /**
     * Decoded form of the two stored keys. manualTimeZoneId can be null even in MANUAL mode when
     * its key is missing, and applyUserTimeZone turns that into the device zone.
     */
    private data class StoredTimeZonePreference(
        val mode: AppTimeZoneMode,
        val manualTimeZoneId: String?,
    )

    private val preferences: SharedPreferences
        get() = app.defaultSharedPreferences

    private fun currentTimeZone(): TimeZoneTO =
        DataHolderHelper.getOrCreateTimeZonesDataHolder(app).currentTimeZone

    /**
     * Prefers the id last written by applyToDataHolder, then the one in UserInfoLO. Blank ids
     * count as absent.
     */
    fun findCustomerId(): String? {
        val fromDataHolder = DataHolderHelper.getOrCreateTimeZonesDataHolder(app).customerId
            ?.takeIf(String::isNotBlank)
        if (fromDataHolder != null) {
            return fromDataHolder
        }

        return UserInfoLO.getInstance(app.registry)
            .userInfo
            .customerId
            ?.takeIf(String::isNotBlank)
    }

    /**
     * Without a usable customer id, the server's zone is returned and neither preferences nor the
     * data holder change. Example: a stored MANUAL id "Foo/Bar" that is not the server zone, not a
     * Java id and not GMT-prefixed resolves to null, so the device zone is applied.
     */
    fun applyUserTimeZone(userInfo: UserInfoResponse): TimeZoneTO {
        val customerId = userInfo.customerId
            ?.takeIf(String::isNotBlank)
            ?: return userInfo.userTimeZone

        val storedPreference = readStoredPreference(customerId)
            ?: migrateLegacyPreference(customerId, userInfo)

        val resolvedTimeZone = when (storedPreference.mode) {
            AppTimeZoneMode.AUTO -> deviceTimeZone()
            AppTimeZoneMode.MANUAL -> resolveTimeZone(
                timeZoneId = storedPreference.manualTimeZoneId,
                serverTimeZone = userInfo.userTimeZone,
            ) ?: deviceTimeZone()
        }

        applyToDataHolder(customerId, resolvedTimeZone)
        return resolvedTimeZone
    }

    fun setAutomaticMode(customerId: String): TimeZoneTO {
        preferences.edit {
            putString(modeKey(customerId), AppTimeZoneMode.AUTO.name)
            remove(manualZoneIdKey(customerId))
        }

        val automaticTimeZone = deviceTimeZone()
        applyToDataHolder(customerId, automaticTimeZone)
        return automaticTimeZone
    }

    /**
     * The zone now in the data holder serves as the server zone for matching. The resolved id is
     * stored, not the input, so an unresolvable input saves DEVICE_ZONE_ID with MANUAL mode.
     */
    fun setManualMode(customerId: String, timeZoneId: String): TimeZoneTO {
        val resolvedTimeZone = resolveTimeZone(timeZoneId, currentTimeZone())
            ?: deviceTimeZone()

        preferences.edit {
            putString(modeKey(customerId), AppTimeZoneMode.MANUAL.name)
            putString(manualZoneIdKey(customerId), resolvedTimeZone.zoneId)
        }

        applyToDataHolder(customerId, resolvedTimeZone)
        return resolvedTimeZone
    }

    /**
     * The id is the device sentinel, not a real zone id. The offsets are read at call time, so
     * they are a snapshot.
     */
    fun deviceTimeZone(): TimeZoneTO =
        TimeZoneTO().apply {
            zoneId = TimeZoneUtil.DEVICE_ZONE_ID

            val legacyOffset = TimeZoneUtils.getDeviceZoneOffset()
            zoneMillisOffset = legacyOffset.toLong()
            zoneDisplayOffset = TimeZoneUtils.formatGmtOffset(legacyOffset.toLong())
        }

    fun isDeviceZone(timeZoneId: String): Boolean =
        timeZoneId.equals(TimeZoneUtil.DEVICE_ZONE_ID, ignoreCase = true)

    /**
     * Returns null when the mode key is missing or holds no exact, case-sensitive enum name; the
     * caller then migrates and overwrites both keys.
     */
    private fun readStoredPreference(customerId: String): StoredTimeZonePreference? {
        val storedMode = preferences.getString(modeKey(customerId), null) ?: return null
        val mode = AppTimeZoneMode.values().firstOrNull { it.name == storedMode } ?: return null

        return StoredTimeZonePreference(
            mode = mode,
            manualTimeZoneId = preferences.getString(manualZoneIdKey(customerId), null),
        )
    }

    /**
     * The legacy key is global and left in place, so every customer without a stored mode is
     * seeded from it. An id that fails to resolve is still stored unchanged, and applyUserTimeZone
     * later falls back to the device zone for it.
     */
    private fun migrateLegacyPreference(
        customerId: String,
        userInfo: UserInfoResponse,
    ): StoredTimeZonePreference {
        val legacyManualTimeZoneId = preferences.getString("time_zone_prefs", null)
            ?.takeIf { it.isNotBlank() }

        if (legacyManualTimeZoneId == null) {
            preferences.edit {
                putString(modeKey(customerId), AppTimeZoneMode.AUTO.name)
                remove(manualZoneIdKey(customerId))
            }
            return StoredTimeZonePreference(AppTimeZoneMode.AUTO, null)
        }

        val resolvedManualTimeZone = resolveTimeZone(
            timeZoneId = legacyManualTimeZoneId,
            serverTimeZone = userInfo.userTimeZone,
        )
        val migratedManualTimeZoneId = resolvedManualTimeZone?.zoneId ?: legacyManualTimeZoneId

        preferences.edit {
            putString(modeKey(customerId), AppTimeZoneMode.MANUAL.name)
            putString(manualZoneIdKey(customerId), migratedManualTimeZoneId)
        }

        return StoredTimeZonePreference(
            mode = AppTimeZoneMode.MANUAL,
            manualTimeZoneId = migratedManualTimeZoneId,
        )
    }

    /**
     * Checks in this order. A blank id gives null. The device sentinel gives deviceTimeZone. A
     * case-insensitive match with the server zone returns that server object. A Java id (exact
     * case) or a GMT-prefixed id builds a new zone. Anything else gives null.
     */
    private fun resolveTimeZone(
        timeZoneId: String?,
        serverTimeZone: TimeZoneTO,
    ): TimeZoneTO? {
        val normalizedZoneId = timeZoneId?.takeIf(String::isNotBlank) ?: return null

        if (isDeviceZone(normalizedZoneId)) {
            return deviceTimeZone()
        }

        if (serverTimeZone.zoneId.equals(normalizedZoneId, ignoreCase = true)) {
            return serverTimeZone
        }

        val isKnownZoneId = normalizedZoneId in TimeZone.getAvailableIDs()
        val isGmtZoneId = normalizedZoneId.startsWith(TimeZoneUtil.GMT, ignoreCase = true)
        if (!isKnownZoneId && !isGmtZoneId) {
            return null
        }

        return TimeZoneTO().apply {
            zoneId = normalizedZoneId
            // Offset in milliseconds at this instant, including daylight saving: Europe/Berlin in
            // July gives 7200000. A GMT-prefixed id that Java cannot parse is treated as GMT,
            // giving 0.
            zoneMillisOffset = TimeZone.getTimeZone(normalizedZoneId).getOffset(System.currentTimeMillis()).toLong()
            zoneDisplayOffset = TimeZoneUtils.formatGmtOffset(zoneMillisOffset)
        }
    }

    private fun applyToDataHolder(customerId: String, timeZone: TimeZoneTO) {
        val dataHolder = DataHolderHelper.getOrCreateTimeZonesDataHolder(app)
        dataHolder.updateCurrentTimeZone(timeZone)
        dataHolder.customerId = customerId
    }

    /**
     * Customer "42" maps to "app_time_zone_mode.42".
     */
    private fun modeKey(customerId: String): String =
        "app_time_zone_mode.$customerId"

    private fun manualZoneIdKey(customerId: String): String =
        "app_time_zone_manual_id.$customerId"

    companion object
}
