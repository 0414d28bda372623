/*
 * Lists news categories, each paired with a category string. NEWS_BONDS maps to "cfd", not to a
 * bond-named value.
 */
package ua.ralnorex.cosmos.ui.insights.news.model

enum class TCNewsCategory(val tradingViewCategory: String) {
  NEWS_CRYPTOS(tradingViewCategory = "crypto"),
  NEWS_CURRENCIES(tradingViewCategory = "forex"),
  NEWS_SHARES(tradingViewCategory = "stock"),
  NEWS_INDICES(tradingViewCategory = "index"),
  NEWS_FUTURES(tradingViewCategory = "futures"),
  NEWS_BONDS(tradingViewCategory = "cfd"),
}
