package ua.gartevan.cosmos.data.repositories

import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.fetch.timezones.TimeZoneRequestParams

abstract class BaseSyncRepository<PARAMS : RequestParams> : SyncRepository<PARAMS> {

    /**
     * Nothing happens for empty params. A required or expired sync fetches and stores fresh data;
     * otherwise the stored data is loaded again. onSyncFinished runs after either branch.
     */
    override suspend fun sync(params: PARAMS) {
        if (isParamsEmpty(params)) return
        if (isSyncRequired(params) || isExpired(params)) {
            onSyncStarted(params)
            fetchAndStore(params)
        } else {
            reloadData(params)
        }
        onSyncFinished(params)
    }

    protected abstract suspend fun isParamsEmpty(params: PARAMS): Boolean

    protected abstract suspend fun isSyncRequired(params: PARAMS): Boolean

    protected open suspend fun isExpired(params: PARAMS): Boolean = false

    protected open suspend fun onSyncStarted(params: PARAMS) {}

    protected abstract suspend fun fetchAndStore(params: PARAMS)

    protected open suspend fun reloadData(params: PARAMS) {}

    protected open suspend fun onSyncFinished(params: PARAMS) {}

    protected open fun getDelay(params: TimeZoneRequestParams): Long = 0L

    protected fun getElapsedSinceSync(params: TimeZoneRequestParams): Long {
        // Example: at 10_000 ms with a delay of 3_000 this gives 7_000. With the default delay of
        // 0 it is just the current time.
        return System.currentTimeMillis() - getDelay(params)
    }
}
