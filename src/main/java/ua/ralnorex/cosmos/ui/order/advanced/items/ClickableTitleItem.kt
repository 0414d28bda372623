/*
 * Describes a row with a title, a value, an optional arrow and a navigation action, always drawn
 * on the same rounded-bottom background. equals and hashCode build its equality from those four
 * fields, on top of CosmosInfoItem's own equality.
 */
package ua.ralnorex.cosmos.ui.order.advanced.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.background.RoundBottom

class ClickableTitleItem(
    id: Int,
    val title: String,
    val value: String,
    val isArrowVisible: Boolean,
    val action: NavAction
) : CosmosInfoItem(id, RoundBottom(R.attr.w)) {

    /**
     * First checks identity, then the exact runtime class, then the base class's equality, and
     * only then the four fields. Because of the class check, an instance of any other class never
     * equals this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ClickableTitleItem

        if (title != other.title) return false
        if (isArrowVisible != other.isArrowVisible) return false
        if (value != other.value) return false
        if (action != other.action) return false

        return true
    }

    /**
     * Mixes the same four fields that equals compares. Items that are equal here also hash alike,
     * provided CosmosInfoItem's own equals and hashCode agree with each other.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + isArrowVisible.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    companion object
}
