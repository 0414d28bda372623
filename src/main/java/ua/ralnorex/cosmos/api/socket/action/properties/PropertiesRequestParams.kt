/*
 * Request parameters for a properties call, holding a PropertiesParams and passing the source on
 * to RequestParams.
 */
package ua.ralnorex.cosmos.api.socket.action.properties

import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesParams
import ua.gartevan.cosmos.request.RequestParams

class PropertiesRequestParams(
    private val params: PropertiesParams,
    source: Any?
) : RequestParams(source)
