/*
 * Keeps each customer's time zones in a local database and a shared data holder by filling in the
 * base sync repository's hooks. Loading copies database rows into the holder. If that result is
 * empty or has a single entry, it first fetches from the server, replaces the customer's rows and
 * reloads without fetching again.
 */
package ua.gartevan.cosmos.data.repositories

import android.text.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.gartevan.cosmos.data.db.TimeZoneDAO
import ua.gartevan.cosmos.data.repositories.converter.toTimeZoneDBOs
import ua.gartevan.cosmos.data.repositories.converter.toTimeZoneTOs
import ua.gartevan.cosmos.request.fetch.timezones.FetchTimeZonesExecutor
import ua.gartevan.cosmos.request.fetch.timezones.TimeZoneRequestParams
import ua.gartevan.cosmos.utils.DataHolderHelper
import java.util.concurrent.TimeUnit

/**
 * Single Source of Truth implementation of TimeZones
 */
internal class TimeZoneRepositoryImpl(
    val app: CosmosApplication,
    private val timeZoneDao: TimeZoneDAO
) : BaseSyncRepository<TimeZoneRequestParams>(), TimeZoneRepository {

    private val fetchExecutor: FetchTimeZonesExecutor = FetchTimeZonesExecutor(app)

    suspend fun getTimeZonesFromDb(customerId: String) =
        timeZoneDao.getTimeZones(customerId).filterNotNull().toTimeZoneTOs()

    private suspend fun loadData(params: TimeZoneRequestParams, syncWhenDBEmpty: Boolean = true) {
        val timeZones = getTimeZonesFromDb(params.customerId)
        // Because && binds before ||, the holder gets any list of two or more zones, or any list
        // at all when syncWhenDBEmpty is false; for example, one zone with the default true leads
        // to a fetch.
        if (timeZones.isNotEmpty() && timeZones.size != 1 || !syncWhenDBEmpty) {
            DataHolderHelper.getOrCreateTimeZonesDataHolder(app).updateTimeZones(timeZones)
        } else {
            // an empty or single-entry list is fetched from the server first
            fetchAndStore(params)
        }
    }

    private fun isParamsChanged(params: TimeZoneRequestParams): Boolean {
        // Compares against the customer id the executor last ran with, so switching customers
        // forces a sync.
        return params.customerId != fetchExecutor.params?.customerId
    }

    override suspend fun isSyncRequired(params: TimeZoneRequestParams): Boolean {
        return isParamsChanged(params) ||
                DataHolderHelper.getOrCreateTimeZonesDataHolder(app).timeZonesList.isEmpty()
    }

    override suspend fun isParamsEmpty(params: TimeZoneRequestParams) =
        TextUtils.isEmpty(params.customerId)

    /**
     * cacheTimeUnit.toMillis(1) is 3,600,000 ms, so the cache lasts one hour unless force is set.
     */
    override suspend fun isExpired(params: TimeZoneRequestParams) =
        params.force || getElapsedSinceSync(params) > cacheTimeUnit.toMillis(1)

    override suspend fun onSyncStarted(params: TimeZoneRequestParams) = Unit

    override suspend fun reloadData(params: TimeZoneRequestParams) {
        loadData(params)
    }

    override fun getDelay(params: TimeZoneRequestParams): Long {
        // Falls back to 0 when no sync time is stored for the customer.
        return timeZoneDao.findTimeZoneSyncTime(params.customerId) ?: 0
    }

    /**
     * Fetch timeZones from the server, store them and load them again from the database
     */
    override suspend fun fetchAndStore(params: TimeZoneRequestParams) {
        // Only the executor call is switched to the main dispatcher.
        val result = withContext(Dispatchers.Main) { fetchExecutor.execute(params) }
        timeZoneDao.replaceTimeZones(
            params.customerId,
            toTimeZoneDBOs(params.customerId, result.timeZones)
        )
        // Passing false stops a second fetch when the server returns zero or one zone.
        loadData(params, false)
    }

    companion object {
        private val cacheTimeUnit = TimeUnit.HOURS
    }

}
