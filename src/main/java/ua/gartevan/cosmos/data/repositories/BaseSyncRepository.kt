package ua.gartevan.cosmos.data.repositories

import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.fetch.timezones.TimeZoneRequestParams

abstract class BaseSyncRepository<PARAMS : RequestParams> : SyncRepository<PARAMS> {

    /**
     * Runs the sync steps in order: saves locally when the remote fetch succeeds,
     * otherwise finishes when a sync is required, otherwise checks remote changes
     * and either persists the data or skips the sync.
     */
    override suspend fun sync(params: PARAMS) {
        // Order matters here. A successful remote fetch ends the sync with saveLocal, and none of
        // the later checks run.
        if (fetchRemote(params)) {
            return saveLocal(params)
        }
        // Defaults to false. When an override returns true, onSyncFinished runs and persistData is
        // skipped.
        if (isSyncRequired(params)) {
            return onSyncFinished(params)
        }
        // if this flag is not true we must stop call
        if (!checkRemoteChanges(params)) {
            return onSyncSkipped(params)
        }
        // Reached only when fetchRemote is false, no sync is required and checkRemoteChanges is
        // true.
        persistData(params)
    }

    protected open suspend fun isSyncRequired(params: PARAMS): Boolean = false

    protected abstract suspend fun fetchRemote(params: PARAMS): Boolean

    protected abstract suspend fun checkRemoteChanges(params: PARAMS): Boolean

    protected open suspend fun onSyncSkipped(params: PARAMS) {}

    protected abstract suspend fun saveLocal(params: PARAMS)

    protected open suspend fun onSyncFinished(params: PARAMS) {}

    protected abstract suspend fun persistData(params: PARAMS)

    protected open fun getDelay(params: TimeZoneRequestParams): Long = 0L

    protected fun getElapsedSinceSync(params: TimeZoneRequestParams): Long {
        // Example: at 10_000 ms with a delay of 3_000 this gives 7_000. With the default delay of
        // 0 it is just the current time.
        return System.currentTimeMillis() - getDelay(params)
    }
}
