package ua.ralnorex.cosmos.ui.insights.news

import ua.ralnorex.cosmos.ui.insights.news.model.TCArticleCategory

/**
 * Categories the news list is filtered by.
 */
data class NewsFilters(private val categories: List<TCArticleCategory>) {
    fun values(): List<TCArticleCategory> = categories
}
