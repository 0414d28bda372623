/*
 * Identifies an article-detail request by slug and request source, with value equality over both
 * fields.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import ua.gartevan.cosmos.request.RequestParams

class ArticleDetailRequestParams(
    val slug: String,
    private val requestSource: String = ""
) : RequestParams(requestSource) {
    /**
     * The same slug with a different source counts as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleDetailRequestParams) return false

        if (slug != other.slug) return false
        if (requestSource != other.requestSource) return false

        return true
    }

    /**
     * Combines the two field hashes with the usual 31 multiplier, matching equals.
     */
    override fun hashCode(): Int {
        var result = slug.hashCode()
        result = 31 * result + requestSource.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArticleDetailRequestParams(slug=$slug, requestSource=$requestSource)"
    }
}
