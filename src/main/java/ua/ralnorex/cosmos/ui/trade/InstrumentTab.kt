/*
 * Sealed tab type keyed by tag; fromTag returns the favourites singleton for its tag, and a new
 * CategoryTab otherwise.
 */
package ua.ralnorex.cosmos.ui.trade

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class InstrumentTab(val tag: String) {
    companion object {
        fun fromTag(tag: String) = when (tag) {
            "category_favourites" -> FavoritesTab
            else -> CategoryTab(tag)
        }
    }
}
