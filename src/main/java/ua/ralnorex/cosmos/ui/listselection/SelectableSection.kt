/*
 * Groups list items under a title and is Parcelable, so it can travel in a Bundle.
 */
package ua.ralnorex.cosmos.ui.listselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectableSection(
    val title: String,
    val items: List<SelectableListItem>
): Parcelable
