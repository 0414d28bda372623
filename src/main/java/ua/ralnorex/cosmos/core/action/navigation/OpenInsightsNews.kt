/*
 * Data class navigation action carrying the article categories for the insights news screen.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.insights.news.model.TCArticleCategory

data class OpenInsightsNews(
    val categories: List<TCArticleCategory>,
) : NavAction()
