/*
 * Maps each article category to the string resource for its display name. The when covers every
 * enum value, so adding a category stops compilation until it gets a resource here.
 */
package ua.ralnorex.cosmos.ui.insights.news.model

import androidx.annotation.StringRes
import com.ralmetro.android.R

val TCArticleCategory.displayNameRes
    @StringRes get() = when (this) {
      TCArticleCategory.INDICES -> R.string.w9
      TCArticleCategory.SHARES -> R.string.x9
      TCArticleCategory.CURRENCIES -> R.string.s9
      TCArticleCategory.COMMODITIES -> R.string.r9
      TCArticleCategory.CRYPTOS -> R.string.P90
      TCArticleCategory.BONDS -> R.string.K90
      TCArticleCategory.ETFS -> R.string.t9
    }
