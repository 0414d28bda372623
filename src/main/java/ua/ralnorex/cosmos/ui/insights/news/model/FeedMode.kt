/*
 * Lists the three feed modes, each paired with its string value.
 */
package ua.ralnorex.cosmos.ui.insights.news.model

enum class FeedMode(val mode: String) {
  AllSymbols("all_symbols"),
  Market("market"),
  Symbol("symbol"),
}
