/*
 * Home-screen news section holding a header, LiveData articles and an empty-state flag, a tab
 * callback, and the loading flag passed to HomeItem. Because selectedCategory is a var constructor
 * property, reassigning it changes equals and hashCode.
 */
package ua.ralnorex.cosmos.ui.home.items

import ua.ralnorex.cosmos.ui.pagedlist.items.TCArticleItem
import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.insights.news.model.TCArticleCategory

data class LatestNewsHomeItem(
    val header: HomeItemHeader,
    val newsItems: LiveData<List<TCArticleItem>>,
    val showEmptyState: LiveData<Boolean>,
    private val showLoadingLiveData: CosmosLiveData<Boolean>,
    var selectedCategory: TCArticleCategory,
    val onTabSelected: (category: TCArticleCategory) -> Unit
) : HomeItem(showLoadingLiveData)
