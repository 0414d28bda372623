package ua.gartevan.cosmos.data.managers.categories

/**
 * The language and the ordered categories of a trade projection; a change of either moves
 * contentVersion.
 */
data class TradeProjectionFingerprint(
    val language: String,
    val categories: List<TradeProjectionCategoryFingerprint>
)
