/*
 * Holds a tab's root category path and favoriteNewRandom flag, both mutable and given defaults.
 */
package ua.ralnorex.cosmos.ui.instruments.dto

data class Tab(var rootCategoryPath: String = "", var favoriteNewRandom: Boolean = false)
