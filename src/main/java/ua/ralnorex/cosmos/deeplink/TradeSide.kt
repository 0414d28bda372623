/*
 * Lists the two trade directions, each with its lowercase name.
 */
package ua.ralnorex.cosmos.deeplink

enum class TradeSide(val sideName: String) {
    BUY("buy"),
    SELL("sell");
}
