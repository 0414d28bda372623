package ua.gartevan.cosmos.data.managers.categories

/**
 * The category paths of a snapshot with their symbols, in tree order. Two snapshots with equal
 * fingerprints hold the same categories and instruments.
 */
data class CategoriesFingerprint(
    val categories: List<CategoriesFingerprintEntry>
)
