/*
 * Root type for the home screen's list items. Each sealed subtype carries a loading-state holder,
 * and the nested Differ tells DiffUtil how to match entries between old and new lists. Most
 * subtypes are matched by type alone, so two BonusHomeItem entries count as the same item.
 * Contents are compared with equals, except for banners.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.recyclerview.widget.DiffUtil
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * Subtypes that pass no holder, such as InsightHomeItem, each get a new holder of their own that
 * starts at false.
 */
sealed class HomeItem(
    val showLoading: CosmosLiveData<Boolean> = CosmosLiveData(false)
) {
    object Differ : DiffUtil.ItemCallback<HomeItem>() {
        override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
            // This when is the return value over a sealed class, so it must cover every subtype; a
            // new subtype will not compile until it gets a branch here.
            return when (oldItem) {
                is BannerHomeItem -> newItem is BannerHomeItem
                is CompleteRegistrationHomeItem -> newItem is CompleteRegistrationHomeItem
                is PlAndMarginLevelHomeItem -> newItem is PlAndMarginLevelHomeItem
                is TechnicalAnalysisHomeItem -> newItem is TechnicalAnalysisHomeItem
                is LatestNewsHomeItem -> newItem is LatestNewsHomeItem
                is InstrumentsCategoryItem -> {
                    val newHeader = (newItem as? InstrumentsCategoryItem)?.header

                    // Category sections are matched by header title. If old and new have the same
                    // titleResId, they are one item and their contents are compared. A different
                    // titleResId, or a newItem that is not a category, gives false, so DiffUtil
                    // removes the old row and inserts the new one.
                    newHeader != null && oldItem.header.titleResId == newHeader.titleResId
                }
                is FavouritesHomeItem -> newItem is FavouritesHomeItem
                is CategoriesHomeItem -> newItem is CategoriesHomeItem
                is EconomicCalendarHomeItem -> newItem is EconomicCalendarHomeItem
                is TopMoversHomeItem -> newItem is TopMoversHomeItem
                is RecommendedHomeItem -> newItem is RecommendedHomeItem
                is IndicesHomeItem -> newItem is IndicesHomeItem
                is BonusHomeItem -> newItem is BonusHomeItem
                is EditHomeItem -> newItem is EditHomeItem
                is SearchHomeItem -> newItem is SearchHomeItem
                is CryptoNewHomeItem -> newItem is CryptoNewHomeItem
                is CryptoHotHomeItem -> newItem is CryptoHotHomeItem
                is CryptoBannerHomeItem -> newItem is CryptoBannerHomeItem
                is CryptoLearningCenterHomeItem -> newItem is CryptoLearningCenterHomeItem
                is CryptoGuideHomeItem -> newItem is CryptoGuideHomeItem
                is MostVolatileHomeItem -> newItem is MostVolatileHomeItem
                is InsightHomeItem -> newItem is InsightHomeItem
                is RankingsHomeItem -> newItem is RankingsHomeItem
                is CategoryTabsHomeItem -> newItem is CategoryTabsHomeItem
                is CryptoTabsHomeItem -> newItem is CryptoTabsHomeItem
            }
        }

        override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
            // Banners are compared only on showDisabledFeeds, so any other change to a banner does
            // not trigger a rebind. Every other subtype uses equals, which for the data class
            // subtypes covers all constructor properties.
            return if (oldItem is BannerHomeItem) {
                newItem is BannerHomeItem && oldItem.showDisabledFeeds == newItem.showDisabledFeeds
            } else oldItem == newItem
        }
    }
}
