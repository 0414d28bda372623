package ua.ralnorex.cosmos.ui.portfolio.history.details

import androidx.annotation.DrawableRes
import ua.ralnorex.cosmos.ui.pagedlist.items.ColoredTextModel

/**
 * The rows of the history details list: one header with the main value, then single lines of title
 * and value.
 */
sealed class HistoryDetailsRowModel {

    /**
     * valueColor is the resolved text colour of the value; icon, when set, is shown beside it.
     */
    data class Header(
        val value: String,
        val valueColor: Int,
        @DrawableRes val icon: Int?,
        val description: String,
    ) : HistoryDetailsRowModel()

    /**
     * infoIcon is the localized text of the row's tooltip; the screen finds the icon by it.
     */
    data class SingleLine(
        val title: String,
        val value: ColoredTextModel,
        @DrawableRes val icon: Int? = null,
        val isDividerVisible: Boolean = true,
        val infoIcon: String? = null,
        val onIconClick: () -> Unit = {},
    ) : HistoryDetailsRowModel()
}
