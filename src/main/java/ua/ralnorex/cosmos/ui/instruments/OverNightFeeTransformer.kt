/*
 * Formats overnight fee data for display: times are shown in the app's current time zone, and
 * rates are given as percents to four decimal places.
 */
package ua.ralnorex.cosmos.ui.instruments

import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal

import ua.ralnorex.cosmos.utils.TimeZoneUtils
import ua.gartevan.cosmos.utils.formatTimeWithZone

fun formatOverNightFeeTime(app: CosmosApplication, time: Long): String {
    val event = TimeZoneUtils.toLocalTime(app, time)
    val zoneId = TimeZoneUtils.loadCurrentTimeZone(app)
    return app.formatTimeWithZone(event, zoneId)
}

fun formatRatePercent(rate: Long): String = if (rate == 0L) "0%" else ValueFormatUtils.formatLongAsDouble(rate, 4) + "%"

/**
 * Multiplies the decoded rate by decoded xs before formatting; a zero rate short-circuits to "0%".
 */
fun formatFeePercent(rate: Long, xs: Long): String = if (rate == 0L) "0%" else ValueFormatUtils.formatDouble(LongDecimal.toDouble(rate) * LongDecimal.toDouble(xs), 4) + "%"
