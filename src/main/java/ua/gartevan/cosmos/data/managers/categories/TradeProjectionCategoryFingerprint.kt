/*
 * One node's path and symbols, compared to detect category content changes.
 */
package ua.gartevan.cosmos.data.managers.categories

data class TradeProjectionCategoryFingerprint(
    val path: String,
    val symbols: List<String>
)
