/*
 * Resolves the app's selected time zone from the cached time-zones holder and applies it to
 * SimpleDateFormat instances. It falls back to GMT on a blank id or any error.
 */
package ua.gartevan.cosmos.utils

import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.utils.TimeZoneUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Mutates the receiver's timeZone and returns the same formatter, so calls can be chained.
 */
fun SimpleDateFormat.applyAppTimeZone(app: CosmosApplication): SimpleDateFormat {
    timeZone = resolveCurrentTimeZone(app)
    return this
}

/**
 * Formats in the device default time zone, not the app's selection.
 */
fun formatTimeMillis(timeMillis: Long, formatPattern: String): String =
    SimpleDateFormat(formatPattern).format(Date(timeMillis))

fun resolveCurrentTimeZone(app: CosmosApplication): TimeZone =
    try {
        val currentTimeZone = DataHolderHelper.getOrCreateTimeZonesDataHolder(app).currentTimeZone
        if (currentTimeZone.zoneId.isNullOrBlank())
            TimeZone.getTimeZone(TimeZoneUtil.GMT)
        else {
            if (TimeZoneUtils.isDeviceZone(currentTimeZone.zoneId))
                TimeZone.getDefault()
            else
                TimeZone.getTimeZone(currentTimeZone.zoneId)
        }
    } catch (e: Throwable) {
        logErrorDetails("DateTimeUtils", "Unable to get current time zone", e)
        TimeZone.getTimeZone(TimeZoneUtil.GMT)
    }

fun SimpleDateFormat.toAppTimeZone(app: CosmosApplication): SimpleDateFormat = applyAppTimeZone(app)
