/*
 * A sealed, Parcelable list model with two kinds: Header rows that carry a title, and Option rows
 * that carry the text and flags the option delegate binds.
 */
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
        val title: String,
        val description: String?,
        val isSelected: Boolean,
        val withDivider: Boolean = false,
        val isEnabled: Boolean = true,
        val isDestructive: Boolean = false,
    ): SelectableListItem()
}
