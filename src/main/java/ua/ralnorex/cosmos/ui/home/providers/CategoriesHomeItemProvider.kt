package ua.ralnorex.cosmos.ui.home.providers

import com.ralmetro.android.R

/**
 * Only exact, case-sensitive matches get a specific icon. Any other string, including an empty
 * one, gets the default icon.
 */
private fun getCategoryIconRes(category: String): Int {
    return when (category) {
        "blends" -> R.drawable.ic_category_blends
        "feature" -> R.drawable.ic_category_feature
        "shares" -> R.drawable.ic_category_shares
        "futures" -> R.drawable.ic_category_futures
        "popular" -> R.drawable.ic_category_popular
        "etfs" -> R.drawable.ic_category_etfs
        "bonds" -> R.drawable.ic_category_bonds
        "most_volatile" -> R.drawable.ic_category_most_volatile
        "weekend_trading" -> R.drawable.ic_category_weekend_trading
        "currency" -> R.drawable.ic_category_currency
        "cryptos" -> R.drawable.ic_category_cryptos
        "indices" -> R.drawable.ic_category_indices
        "commodities" -> R.drawable.ic_category_commodities
        else -> R.drawable.ic_category_default
    }
}
