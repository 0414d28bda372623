/*
 * Carries page size, category and locale for an article-list request; requestSource goes to the
 * RequestParams constructor.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import ua.gartevan.cosmos.request.RequestParams

data class CryptoArticleListRequestParams(
    val pageSize: Int,
    val category: Int,
    val locale: String,
    private val requestSource: String = ""
) : RequestParams(requestSource)
