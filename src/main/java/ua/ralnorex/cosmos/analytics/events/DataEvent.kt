/*
 * Base type for analytics events that carry a name and string params, plus the string mappings
 * those events use for home feed types and document tags. A DataEvent passes its target list,
 * minus any ignored types, up to BaseAnalyticEvent; by default the targets are FullStory, Firebase
 * and Kibana.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes
import ua.ralnorex.cosmos.ui.home.HomeFeedType

// Entry points for events declared outside this file; the mappings below stay private.
internal fun HomeFeedType.homeFeedAnalyticsName(): String = feedTypeAnalyticsName(this)

internal fun String.documentAnalyticsName(): String? = documentTagToPoi(this)

/**
 * This when has no else, so a new HomeFeedType constant won't compile until it is named here;
 * WEEKEND_TRADING is the one name that differs from its constant, giving trading_24.
 */
private fun feedTypeAnalyticsName(type: HomeFeedType) =
  when (type) {
  HomeFeedType.TOP_MOVERS -> "top_movers"
  HomeFeedType.RANKINGS -> "rankings"
  HomeFeedType.RECOMMENDED -> "recommended"
  HomeFeedType.COMMODITY -> "commodity"
  HomeFeedType.INDICES -> "indices"
  HomeFeedType.FAVORITES -> "favorites"
  HomeFeedType.POPULAR_NOW -> "popular_now"
  HomeFeedType.CATEGORY_TABS -> "category_tabs"
  HomeFeedType.ECONOMIC_CALENDAR -> "economic_calendar"
  HomeFeedType.TECHNICAL_ANALYSIS -> "technical_analysis"
  HomeFeedType.NEWS -> "news"
  HomeFeedType.DISCOVER_MARKETS -> "discover_markets"
  HomeFeedType.WEEKEND_TRADING -> "trading_24"
  HomeFeedType.MOST_VOLATILE -> "most_volatile"
  HomeFeedType.CRYPTO_NEW -> "crypto_new"
  HomeFeedType.CRYPTO_HOT -> "crypto_hot"
  HomeFeedType.CRYPTO_LEARNING_CENTER -> "crypto_learning_center"
  HomeFeedType.CRYPTO_TABS -> "crypto_tabs"
}

/**
 * Only the three identity document tags map; any other tag, upload_residence_document included,
 * yields null.
 */
private fun documentTagToPoi(tag: String): String? =
  when (tag) {
  "upload_id_document" -> "poi_national_id"
  "upload_driving_license_document" -> "poi_driving_license"
  "upload_passport_document" -> "poi_passport"
  else -> null
}

/**
 * List minus drops every occurrence of each ignored type, from either a custom or the default
 * analyticsList.
 */
sealed class DataEvent(
  val eventName: String,
  val params: Map<String, String> = emptyMap(),
  analyticsList: List<AnalyticTypes> = listOf(AnalyticTypes.FullStory, AnalyticTypes.Firebase, AnalyticTypes.Kibana),
  typesToIgnore: List<AnalyticTypes> = emptyList(),
) : BaseAnalyticEvent(analyticsList - typesToIgnore)
