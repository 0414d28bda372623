/*
 * Holds the display data of one account status warning: title resource, spannable description,
 * warning type, bottom line flag, background and icon colour. Row identity comes from the base
 * class through warningId, but equality and hash here compare only the display fields and leave
 * warningId out.
 */
package ua.ralnorex.cosmos.ui.account.status.items

import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.type.LazySpannable
import ua.ralnorex.cosmos.ui.account.status.AccountStatusWarningType

class AccountStatusWarningItem(
    private val warningId: Int,
    val title: Int?,
    val description: LazySpannable<*>?,
    val type: AccountStatusWarningType,
    val showBottomLine: Boolean,
    val background: BackgroundRes?,
    val iconColor: Int
) : AccountStatusBaseItem(warningId) {

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            // An exact class match is required, so a plain base item with the same id is not
            // equal.
            other?.javaClass != AccountStatusWarningItem::class.java -> false
            title != (other as AccountStatusWarningItem).title -> false
            description != other.description -> false
            type != other.type -> false
            showBottomLine != other.showBottomLine -> false
            background != other.background -> false
            iconColor != other.iconColor -> false
            else -> true
        }

    override fun hashCode(): Int {
        // The hash mirrors equals. It covers the same fields with a 31 multiplier, counts a null
        // title or description as 0, and excludes warningId.
        var result = title ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + showBottomLine.hashCode()
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + iconColor
        return result
    }

    override fun toString(): String =
        "AccountStatusWarningItem(warningId=$warningId, title=$title, description=$description, type=$type, " +
            "showBottomLine=$showBottomLine, background=$background, iconColor=$iconColor)"

    companion object
}
