package ua.ralnorex.cosmos.api.http.rest.location

import ua.gartevan.cosmos.request.RequestParams

/**
 * Params of LocationRequestExecutor: the ip lookup url passed to the location API; value() is
 * what the executor sends.
 */
internal class LocationParams(private val ipUrl: String, source: Any? = null) : RequestParams(source) {

    fun value(): String = ipUrl
}
