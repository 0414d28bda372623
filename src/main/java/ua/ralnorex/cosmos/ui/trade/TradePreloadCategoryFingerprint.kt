/*
 * Pairs a category path with its symbol list; equality compares both.
 */
package ua.ralnorex.cosmos.ui.trade

internal data class TradePreloadCategoryFingerprint(
  private val path: String,
  private val symbols: List<String>,
)
