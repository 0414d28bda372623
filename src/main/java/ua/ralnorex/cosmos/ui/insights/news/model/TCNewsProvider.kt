/*
 * Names the news providers, each with the provider name used by the API and a logo drawable.
 * UNKNOWN has no API name and covers any unmatched input.
 */
package ua.ralnorex.cosmos.ui.insights.news.model

import androidx.annotation.DrawableRes
import com.ralmetro.android.R

enum class TCNewsProvider(
  val apiProviderName: String?,
  @DrawableRes val logoRes: Int,
) {
  UNKNOWN(
    apiProviderName = null,
    logoRes = R.drawable.Ge,
  ),
  TRADING_CENTRAL(
    apiProviderName = "Trading Central",
    logoRes = R.drawable.Ee
  ),
  WEBHOSE(
    apiProviderName = "Webhose",
    logoRes = R.drawable.He
  ),
  TWITTER(
    apiProviderName = "Twitter",
    logoRes = R.drawable.Fe
  );

  companion object {
    /**
     * Matching is exact and case-sensitive. For example, "Webhose" gives WEBHOSE, but "webhose" or
     * an empty string gives UNKNOWN.
     */
    fun fromApiProviderName(apiProviderName: String): TCNewsProvider = when (apiProviderName) {
      TRADING_CENTRAL.apiProviderName -> TRADING_CENTRAL
      WEBHOSE.apiProviderName -> WEBHOSE
      TWITTER.apiProviderName -> TWITTER
      else -> UNKNOWN
    }
  }
}
