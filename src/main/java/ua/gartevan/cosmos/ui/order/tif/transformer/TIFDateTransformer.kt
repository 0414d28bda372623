/*
 * Computes the date picker's selection and upper bound from the clock, the order's creation time
 * and the instrument's GTD period.
 */
package ua.gartevan.cosmos.ui.order.tif.transformer

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.order.OrderTO
import ua.gartevan.cosmos.utils.toEndOfDayMillisOf
import ua.gartevan.cosmos.utils.toEndOfNextDayMillis
import java.util.concurrent.TimeUnit

/**
 * Example: null gives the end of the next day; with now 1000, an expiry of 500 becomes 1000, while
 * 2000 stays 2000.
 */
fun clampSelectedDate(millis: Long?, currentMillis: Long = System.currentTimeMillis()) =
    when {
        millis == null              -> toEndOfNextDayMillis(currentMillis)
        currentMillis > millis      -> currentMillis
        else                        -> millis
    }

/**
 * Counts gtdPeriod days from createdTime, or from toEndOfDayMillisOf(now) when createdTime is 0,
 * and never returns less than now.
 */
fun gtdMaxDate(orderTO: OrderTO, instrumentTO: InstrumentTO, currentMillis: Long): Long {
    fun resolveCreatedTime(createdTime: Long): Long =
        if (createdTime == 0L) toEndOfDayMillisOf(currentMillis) else createdTime

    val maxDate = resolveCreatedTime(orderTO.createdTime) + TimeUnit.DAYS.toMillis(instrumentTO.gtdPeriod.toLong())

    return if (currentMillis > maxDate) currentMillis else maxDate
}

fun nowMillis(currentMillis: Long) = currentMillis
