/*
 * Mutable holder for an empty-results image, title and subtitle.
 */
package ua.ralnorex.cosmos.ui.pagedlist

import androidx.annotation.DrawableRes

data class FilterEmptyResultsModel(
    @DrawableRes
    var imageRes: Int,
    var titleText: CharSequence,
    var subtitleText: CharSequence,
)
