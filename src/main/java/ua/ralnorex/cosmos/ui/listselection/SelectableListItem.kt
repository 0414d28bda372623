package ua.ralnorex.cosmos.ui.listselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class SelectableListItem: Parcelable {

    @Parcelize
    data class Header(
        val title: String
    ): SelectableListItem()

    @Parcelize
    data class Option(
        val id: String = "",
        val showCheckbox: Boolean,
        val title: String,
        val value: String?,
        val isSelected: Boolean,
        val isStrokedSelector: Boolean = true,
    ): SelectableListItem()
}
