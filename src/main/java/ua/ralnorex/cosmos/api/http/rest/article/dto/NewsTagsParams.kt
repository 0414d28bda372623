/*
 * Request parameters for fetching news tags, holding a locale and a request source that is also
 * passed to the base class; two instances are equal only when both values match.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import ua.gartevan.cosmos.request.RequestParams

class NewsTagsParams(
    val locale: String,
    private val requestSource: String = ""
) : RequestParams(requestSource) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is NewsTagsParams -> false
            locale != other.locale -> false
            requestSource != other.requestSource -> false
            else -> true
        }
    }

    /**
     * Combines both fields with the usual 31 multiplier, so equal instances always produce equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = locale?.hashCode() ?: 0
        result = 31 * result + requestSource.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsTagsParams(locale=$locale, requestSource=$requestSource)"
    }


}
