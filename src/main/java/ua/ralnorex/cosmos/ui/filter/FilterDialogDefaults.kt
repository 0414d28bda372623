/*
 * Holds a filter dialog's opening settings: string resource ids for the title and buttons, plus
 * display flags. Being Serializable lets it be passed as a Bundle extra.
 */
package ua.ralnorex.cosmos.ui.filter

import androidx.annotation.StringRes
import java.io.Serializable
import ua.ralnorex.cosmos.utils.events.enums.FilterType

data class FilterDialogDefaults(
    @StringRes val titleStringRes: Int,
    @StringRes val positiveStringRes: Int,
    @StringRes val negativeStringRes: Int,
    val showReset: Boolean,
    val type: FilterType? = null,
    val showSearch: Boolean = false,
    val isExpandedDialog: Boolean = false,
    val singleChoice: Boolean = false
) : Serializable
