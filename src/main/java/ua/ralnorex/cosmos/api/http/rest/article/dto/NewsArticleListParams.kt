/*
 * Holds paging, locale and id values for an article-list request, passes requestSource up to
 * RequestParams and gives value equality over all five values, with equals and hashCode kept
 * consistent by hand.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import ua.gartevan.cosmos.request.RequestParams

/**
 * page defaults to 1 and requestSource to an empty string; both stay private.
 */
class NewsArticleListParams(
    private val page: Int = 1,
    val pageSize: Int,
    val locale: String,
    val id: Int,
    private val requestSource: String = ""
) : RequestParams(requestSource) {

    override fun toString(): String {
        return "NewsArticleListParams(page=$page, pageSize=$pageSize, locale=$locale, id=$id, requestSource=$requestSource)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsArticleListParams) return false
        if (page != other.page) return false
        if (pageSize != other.pageSize) return false
        if (locale != other.locale) return false
        if (id != other.id) return false
        if (requestSource != other.requestSource) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes fields in the same order as equals; page=1 and pageSize=20 give 31*1+20=51 before
        // locale is added.
        var result = page
        result = 31 * result + pageSize
        result = 31 * result + locale.hashCode()
        result = 31 * result + id
        result = 31 * result + requestSource.hashCode()
        return result
    }
}
