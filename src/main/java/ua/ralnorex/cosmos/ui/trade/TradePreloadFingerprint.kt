package ua.ralnorex.cosmos.ui.trade

/**
 * What the last trade preload was built from: the translation language and every category with
 * its symbols, depth first. Equal fingerprints mean the preload can be skipped.
 */
internal data class TradePreloadFingerprint(
    private val language: String,
    private val categories: List<TradePreloadCategoryFingerprint>,
)
