/*
 * Enumerates the home feed section kinds, each with a title string resource and an editable flag
 * that defaults to true.
 */
package ua.ralnorex.cosmos.ui.home

import com.ralmetro.android.R

enum class HomeFeedType(
    val titleResId: Int,
    val editable: Boolean = true
) {
    TOP_MOVERS(R.string.top_movers, false),
    RANKINGS(R.string.rankings),
    RECOMMENDED(R.string.recommended),
    COMMODITY(R.string.commodity),
    INDICES(R.string.indices, false),
    FAVORITES(R.string.favorites, false),
    WEEKEND_TRADING(R.string.weekend_trading),
    POPULAR_NOW(R.string.popular_now, false),
    /**
     * Reuses the popular_now title of POPULAR_NOW, and CRYPTO_TABS reuses the weekend_trading
     * title, so a title resource does not identify a single type.
     */
    CATEGORY_TABS(R.string.popular_now),
    MOST_VOLATILE(R.string.most_volatile),
    TECHNICAL_ANALYSIS(R.string.technical_analysis),
    DISCOVER_MARKETS(R.string.discover_markets),
    NEWS(R.string.news),
    ECONOMIC_CALENDAR(R.string.economic_calendar),
    CRYPTO_NEW(R.string.crypto_new, false),
    CRYPTO_HOT(R.string.crypto_hot, false),
    CRYPTO_LEARNING_CENTER(R.string.crypto_learning_center, false),
    CRYPTO_TABS(R.string.weekend_trading, false)
}
