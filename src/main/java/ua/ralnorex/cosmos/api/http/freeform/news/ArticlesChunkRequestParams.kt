/*
 * Carries the category filter, paging window and refresh flag that the executor turns into request
 * parameters for one article chunk.
 */
package ua.ralnorex.cosmos.api.http.freeform.news

import ua.ralnorex.cosmos.ui.insights.news.model.TCArticleCategory
import ua.gartevan.cosmos.request.RequestParams

data class ArticlesChunkRequestParams(
    val categories: Collection<TCArticleCategory>,
    val offset: Int,
    val limit: Int,
    val refresh: Boolean,
    val requestSource: Any
) : RequestParams(requestSource)
