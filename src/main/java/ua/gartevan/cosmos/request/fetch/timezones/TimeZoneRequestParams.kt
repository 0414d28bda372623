/*
 * Time zone request params that carry a customer id and the request source.
 */
package ua.gartevan.cosmos.request.fetch.timezones

import ua.gartevan.cosmos.request.RequestParams

class TimeZoneRequestParams(val customerId: String, source: Any) : RequestParams(source)
