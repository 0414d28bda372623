/*
 * Loads calendar events in pages and keeps the loaded pages in a TCEventsCache. requestEvents
 * turns the filters and load type into request params, either reuses a preloaded REFRESH result or
 * calls the chunk executor, then merges a successful response into the cache. The cache stores the
 * filter params plus start and end cursors, so LOAD_NEXT and LOAD_PREV continue from the points
 * saved by the last merge. preloadCalendarData stores an unfiltered REFRESH result that a later
 * REFRESH with equal request params can take. requestCountries separately fills the three country
 * lists from named country groups.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.api.http.freeform.calendar.EventsChunkRequestParams
import ua.ralnorex.cosmos.api.http.freeform.calendar.EventsCountryListRequestParams
import ua.ralnorex.cosmos.api.http.freeform.calendar.EventsDirection
import ua.ralnorex.cosmos.api.http.freeform.calendar.GetEventsChunkActionExecutor
import ua.ralnorex.cosmos.api.http.freeform.calendar.GetEventsCountryListExecutor
import ua.ralnorex.cosmos.api.http.freeform.calendar.dto.CountryGroupResponse
import ua.ralnorex.cosmos.api.http.freeform.calendar.dto.EventEntity
import ua.ralnorex.cosmos.api.http.freeform.calendar.dto.EventsChunkResponse
import ua.ralnorex.cosmos.core.type.Country
import ua.ralnorex.cosmos.manager.DataManager
import ua.ralnorex.cosmos.ui.filter.result.LoadType
import ua.ralnorex.cosmos.ui.insights.calendar.cache.TCEventsCache
import ua.ralnorex.cosmos.ui.insights.calendar.cache.TCEventsCacheParams
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.utils.logDebug

class TCEventsDataManager(app: CosmosApplication) : DataManager() {

    private val eventsChunkExecutor = GetEventsChunkActionExecutor(app)
    private val countryListExecutor = GetEventsCountryListExecutor(app)

    /**
     * Null means nothing has been loaded yet; hasNextPage and hasPrevPage then both report true.
     */
    var cache: TCEventsCache? = null
        private set
    val events: Collection<EventEntity>?
        get() = cache?.events

    var g7Countries: List<Country> = emptyList()
        private set
    var europeanUnionCountries: List<Country> = emptyList()
        private set
    var allCountries: List<Country> = emptyList()
        private set

    // Results fetched ahead of time, keyed by the request they answer
    private val preloadedResults = mutableMapOf<EventsChunkRequestParams, RestResult<EventsChunkResponse>>()


    /**
     * A refresh starts at the filter's fromDate, or sends null when no date is set; paging
     * continues from the saved end point (next) or start point (previous).
     */
    private fun getCursorDate(loadType: LoadType) = when (loadType) {
        LoadType.REFRESH, LoadType.SWIPE_REFRESH -> {
            if (cache?.params?.fromDate != null) cache?.params?.fromDate else null
        }

        LoadType.LOAD_NEXT -> cache?.endPoint
        LoadType.LOAD_PREV -> cache?.startPoint
        else -> null
    }

    /**
     * Only paging sends an event id cursor; refreshes send none.
     */
    private fun getCursorEventId(loadType: LoadType) = when (loadType) {
        LoadType.LOAD_NEXT -> cache?.latestEventId
        LoadType.LOAD_PREV -> cache?.earliestEventId
        else -> null
    }

    /**
     * Refreshes load forward, the same direction as LOAD_NEXT.
     */
    private fun getEventsDirection(loadType: LoadType) = when (loadType) {
        LoadType.LOAD_NEXT -> EventsDirection.FUTURE
        LoadType.LOAD_PREV -> EventsDirection.PAST
        else -> EventsDirection.FUTURE
    }

    /**
     * Takes the first group whose id matches and maps its region ids to countries; a missing group
     * or missing regions gives an empty list.
     */
    private fun getGroupCountries(
        countryGroupResponse: List<CountryGroupResponse>,
        groupId: String
    ): List<Country> {
        return countryGroupResponse.firstOrNull { it.regionGroupId == groupId }?.regions?.map {
            Country.fromIso2(
                it.regionId ?: ""
            )
        } ?: emptyList()
    }

    private fun buildRequestParams(
        fromDate: Long? = null,
        toDate: Long? = null,
        volatility: List<Volatility> = emptyList(),
        countries: List<Country> = emptyList(),
        loadType: LoadType
    ): EventsChunkRequestParams {
        val paramsToCheck = TCEventsCacheParams(
            fromDate = fromDate,
            toDate = toDate,
            volatility = volatility,
            countries = countries
        )
        // Any change in filters replaces the cache with an empty one, dropping its events and
        // cursors, so pages loaded under different filters are never merged.
        if (cache?.params != paramsToCheck) {
            cache = TCEventsCache(params = paramsToCheck, events = emptySet())
        }

        // The date bounds and the bounding event ids come from the cache params, while the point
        // cursors come from the saved paging state.
        val requestParams = EventsChunkRequestParams(
            pointEventDate = getCursorDate(loadType),
            latestEventDate = cache?.params?.toDate,
            earliestEventDate = cache?.params?.fromDate,
            pointEventId = getCursorEventId(loadType),
            earliestEventId = cache?.params?.earliestEventId,
            latestEventId = cache?.params?.latestEventId,
            eventsDirection = getEventsDirection(loadType),
            volatility = volatility,
            countries = countries,
            requestSource = TCEventsDataManager::class.java.simpleName
        )

        return requestParams
    }

    fun hasNextPage(): Boolean {
        // An unknown state defaults to true, so the first load is still allowed.
        return cache?.canLoadFuture ?: true
    }

    fun hasPrevPage(): Boolean {
        return cache?.canLoadPast ?: true
    }

    fun clearCache() {
        cache = null
    }

    /**
     * Called only after requestEvents has checked that the response has events and both event ids.
     */
    fun updateCache(response: EventsChunkResponse, loadType: LoadType) {
        val existingEvents = cache?.events

        when (loadType) {
            LoadType.LOAD_NEXT -> {
                cache?.endPoint = response.latestDate
                cache?.latestEventId = response.latestEventId
                // An empty chunk marks the end of future events.
                cache?.canLoadFuture = !response.events.isNullOrEmpty()
            }

            LoadType.LOAD_PREV -> {
                cache?.startPoint = response.earliestDate
                cache?.earliestEventId = response.earliestEventId
                cache?.canLoadPast = !response.events.isNullOrEmpty()
            }

            // A refresh resets both cursors but only updates canLoadFuture; canLoadPast keeps its
            // current value.
            LoadType.SWIPE_REFRESH, LoadType.REFRESH -> {
                cache?.startPoint = response.earliestDate
                cache?.earliestEventId = response.earliestEventId
                cache?.endPoint = response.latestDate
                cache?.latestEventId = response.latestEventId
                cache?.canLoadFuture = !response.events.isNullOrEmpty()
            }
        }

        // Past events go before the cached ones, all others after them
        cache?.events = mutableSetOf<EventEntity>().apply {
            // The set keeps insertion order, and an event already present keeps its first
            // position. Example: with cached [B, C], LOAD_PREV returning [A] gives [A, B, C], and
            // LOAD_NEXT returning [D] gives [B, C, D].
            if (loadType == LoadType.LOAD_PREV) {
                response.events?.let { addAll(it) }
            }
            existingEvents?.let { addAll(it) }
            if (loadType != LoadType.LOAD_PREV) {
                response.events?.let { addAll(it) }
            }
        }
    }

    /**
     * Goes through buildRequestParams, so it also replaces a cache built with other filters. The
     * result is stored whatever its status.
     */
    suspend fun preloadCalendarData() {

        logDebug(this, "fifi preload CalendarData start")
        val defaultParams = buildRequestParams(
            loadType = LoadType.REFRESH,
        )
        val result = eventsChunkExecutor.execute(defaultParams)
        preloadedResults[defaultParams] = result
        logDebug(this, "fifi preload CalendarData end")
    }

    /**
     * The lists change only on SUCCESS with non-null data; otherwise they keep their earlier
     * values.
     */
    suspend fun requestCountries(): RestResult<Array<CountryGroupResponse>> {
        val result = countryListExecutor.execute(EventsCountryListRequestParams(TCEventsDataManager::class.java.simpleName))
        if (result.status == RestResult.RestStatus.SUCCESS) {
            val countryGroups = result.data?.toList()

            if (countryGroups != null) {
                g7Countries = getGroupCountries(countryGroups, "G7")
                europeanUnionCountries = getGroupCountries(countryGroups, "EUROPEAN_UNION")
                allCountries = getGroupCountries(countryGroups, "ALL_COUNTRIES")
            }
        }
        return result
    }

    suspend fun requestEvents(
        fromDate: Long? = null,
        toDate: Long? = null,
        volatility: List<Volatility> = emptyList(),
        countries: List<Country> = emptyList(),
        loadType: LoadType
    ): RestResult<EventsChunkResponse> {
        // Clearing first makes buildRequestParams create a fresh cache, so a refresh never reuses
        // paging cursors.
        if (loadType == LoadType.REFRESH || loadType == LoadType.SWIPE_REFRESH) {
            clearCache()
        }

        val requestParams = buildRequestParams(
            fromDate = fromDate,
            toDate = toDate,
            volatility = volatility,
            countries = countries,
            loadType = loadType
        )

        val cachedResult = preloadedResults[requestParams]

        // Only REFRESH, not SWIPE_REFRESH, takes the preloaded result. The map is cleared on first
        // use, so each preloaded result is served at most once.
        val result = if (cachedResult != null && loadType == LoadType.REFRESH) {
            logDebug(this,"fifi preload CalendarData record00: REFRESH and cache exists, clearing cache.")
            preloadedResults.clear()
            cachedResult
        } else {
            logDebug(this,"fifi preload CalendarData record11: Loading data via executor.")
            eventsChunkExecutor.execute(requestParams)
        }

        when (result.status) {
            RestResult.RestStatus.SUCCESS -> {
                val response = result.data
                // A LOAD_NEXT chunk is merged only when it has events. An empty LOAD_PREV chunk
                // that still has both ids is merged, and updateCache then sets canLoadPast to
                // false.
                if (response?.events != null &&
                    response.earliestEventId != null &&
                    response.latestEventId != null &&
                    (loadType != LoadType.LOAD_NEXT || response.events.orEmpty().isNotEmpty())
                ) {
                    updateCache(response, loadType)
                } else if (loadType == LoadType.LOAD_NEXT && response?.events?.isEmpty() == true) {
                    cache?.canLoadFuture = false
                }
            }

            // Dropping the cache makes both page checks report true again, and the next request
            // rebuilds the cache from its filters.
            RestResult.RestStatus.EMPTY, RestResult.RestStatus.ERROR -> {
                cache = null
            }
        }

        return result
    }

}
