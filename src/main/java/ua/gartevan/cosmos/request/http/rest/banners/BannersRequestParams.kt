/*
 * Holds a banner URL and passes the source string to RequestParams.
 */
package ua.gartevan.cosmos.request.http.rest.banners

import ua.gartevan.cosmos.request.RequestParams

class BannersRequestParams(val url: String, source: String) : RequestParams(source)
