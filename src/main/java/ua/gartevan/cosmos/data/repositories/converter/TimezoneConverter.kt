/*
 * Converts time zone lists between transfer objects and database rows tagged with a customer id;
 * both directions copy the zone id, display offset and millisecond offset.
 */
package ua.gartevan.cosmos.data.repositories.converter

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO
import com.fenvetro.mobtr.api.ListTO
import ua.gartevan.cosmos.data.db.dbo.TimeZoneDBO

fun toTimeZoneDBOs(customerId: String, timeZoneTOList: ListTO): List<TimeZoneDBO> {
    val result = ArrayList<TimeZoneDBO>()

    // The list index is stored as the row's order so the server's sequence survives storage;
    // toTimeZoneTOs keeps whatever order its input list has.
    timeZoneTOList.forEachIndexed { index, it ->
        val timeZone = it as TimeZoneTO
        result.add(TimeZoneDBO(customerId, timeZone.zoneId, timeZone.zoneDisplayOffset, timeZone.zoneMillisOffset, index))
    }

    return result
}

fun List<TimeZoneDBO>?.toTimeZoneTOs(): List<TimeZoneTO> {
    if (this.isNullOrEmpty()) return emptyList()

    val result = ArrayList<TimeZoneTO>()

    this.forEach {
        val timeZone = TimeZoneTO()
        timeZone.zoneId = it.zoneId
        timeZone.zoneDisplayOffset = it.zoneDisplayOffset
        timeZone.zoneMillisOffset = it.zoneMillisOffset

        result.add(timeZone)
    }

    return result
}
