package ua.gartevan.cosmos.data.repositories

import ua.gartevan.cosmos.request.RequestParams

interface SyncRepository<PARAMS: RequestParams>: BaseRepository {
    /**
     * Accepts any RequestParams. The result may be null and is untyped.
     */
    suspend fun sync(params: RequestParams): Any?
}
