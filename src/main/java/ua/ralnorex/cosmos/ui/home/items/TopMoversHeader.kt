/*
 * Header state for top movers: a title resource plus ascending and descending flags, each with its
 * own click callback.
 */
package ua.ralnorex.cosmos.ui.home.items

data class TopMoversHeader(
    private val titleResId: Int,
    private val isAscendingOrder: Boolean,
    private val onClickAscendingOrder: () -> Unit,
    private val isDescendingOrder: Boolean,
    private val onClickDescendingOrder: () -> Unit
)
