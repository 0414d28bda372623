/*
 * Single favourites tab; fromTag maps its tag string back to it.
 */
package ua.ralnorex.cosmos.ui.trade

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object FavoritesTab : InstrumentTab("category_favourites")
