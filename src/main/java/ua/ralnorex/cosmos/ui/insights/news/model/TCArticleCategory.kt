/*
 * Lists seven article categories, each paired with a lowercase string in categoryName.
 */
package ua.ralnorex.cosmos.ui.insights.news.model

enum class TCArticleCategory(val categoryName: String) {
  INDICES("indices"),
  COMMODITIES("commodities"),
  SHARES("shares"),
  CURRENCIES("currencies"),
  CRYPTOS("cryptos"),
  BONDS("bonds"),
  ETFS("etfs"),
}
