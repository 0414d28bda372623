/*
 * Describes one PIN keyboard key: its label, the optional action a tap sends, and whether the icon
 * is shown. Two items match only when all three fields are equal.
 */
package ua.ralnorex.cosmos.ui.security.pin.adapter

import androidx.compose.runtime.internal.StabilityInferred

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

@StabilityInferred(parameters = 1)
class EnterPinItem(
    val title: String,
    val action: EnterPinAction? = null,
    val showImage: Boolean = false
) : DiffItem<EnterPinItem> {
    override fun isItemTheSame(otherItem: EnterPinItem): Boolean {
        return title == otherItem.title && action == otherItem.action && showImage == otherItem.showImage
    }
}
