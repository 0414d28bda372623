/*
 * Wraps a downstream collector of transfer-object lists: each database-object list it receives is
 * converted whole and emitted downstream, suspending until that collector finishes.
 */
package ua.gartevan.cosmos.data.repositories

import ua.gartevan.cosmos.data.db.dbo.TimeZoneDBO
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO
import kotlinx.coroutines.flow.FlowCollector
import ua.gartevan.cosmos.data.repositories.converter.toTimeZoneTOs

internal class TimeZonesFlowCollector(
    private val collector: FlowCollector<List<TimeZoneTO>>
) : FlowCollector<List<TimeZoneDBO>> {

    override suspend fun emit(value: List<TimeZoneDBO>) = collector.emit(value.toTimeZoneTOs())

}
