/*
 * Base for repositories that sync using params of one RequestParams subtype.
 */
package ua.gartevan.cosmos.data.repositories

import ua.gartevan.cosmos.request.RequestParams

interface SyncRepository<PARAMS: RequestParams>: BaseRepository {
    suspend fun sync(params: PARAMS)
}
