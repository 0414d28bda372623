/*
 * Navigation action for a CryptoLearningCenterItem with a news flag; only the source is forwarded
 * to NavAction as navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.home.items.CryptoLearningCenterItem

data class OpenArticleDetail(
    val isNews: Boolean,
    val item: CryptoLearningCenterItem,
    val source: NavSource = NavSource.DIRECT
) : NavAction(navSource = source)
