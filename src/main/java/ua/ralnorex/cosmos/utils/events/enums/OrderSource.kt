/*
 * Maps each place an order can come from to a lowercase string; the two ARTICLE_ORDER_PAGE
 * constants carry strings ending in bottom_sheet, not page.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class OrderSource(val value: String) {
    TRADE("trade"),
    PORTFOLIO("portfolio"),
    INSTRUMENT_DETAILS("instrument_details"),
    INSTRUMENT_DETAILS_BOTTOM_SHEET("instrument_details_bottom_sheet"),
    SEARCH("search"),
    NEWS_ARTICLE_ORDER_PAGE("news_article_order_bottom_sheet"),
    ANALYSIS_ARTICLE_ORDER_PAGE("analysis_article_order_bottom_sheet"),
    OPEN_POSITION("open_position"),
    HOME("home")
}
