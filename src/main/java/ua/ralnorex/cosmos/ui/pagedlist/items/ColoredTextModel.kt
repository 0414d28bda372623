/*
 * Pairs text with a theme attribute resource used for its color.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

import androidx.annotation.AttrRes

data class ColoredTextModel(
    val text: String,
    @AttrRes val colorAttrResId: Int,
)
