package ua.gartevan.cosmos.data.repositories

import ua.gartevan.cosmos.data.db.dbo.TimeZoneDBO
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream lists of TimeZoneDBO to lists of [TimeZoneTO].
 */
internal class TimeZonesFlow : Flow<List<TimeZoneTO>> {

    // Must be initialized outside of object
    lateinit var upstream: Flow<List<TimeZoneDBO>>

    /**
     * If `upstream` is not assigned before collecting, it throws
     * UninitializedPropertyAccessException. Each emitted list is converted before it reaches the
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<List<TimeZoneTO>>) {
        upstream.collect(TimeZonesFlowCollector(collector))
    }

}
