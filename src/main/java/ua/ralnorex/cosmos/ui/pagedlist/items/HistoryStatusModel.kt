/*
 * Status display data: a color attribute, text, a string resource id and an optional tooltip.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

data class HistoryStatusModel(
    @AttrRes val colorAttrRes: Int,
    val text: String,
    @StringRes val textResId: Int,
    val tooltip: String?,
)
