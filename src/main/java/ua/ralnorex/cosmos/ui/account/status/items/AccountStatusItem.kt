/*
 * Holds the display data of one account status row: name resource, texts, icon, colours,
 * background, navigation action, state and arrow flag. Equality and hash compare every display
 * field but leave out itemId. The base class's isItemTheSame compares only that id, so two rows
 * can be the same row yet have unequal contents.
 */
package ua.ralnorex.cosmos.ui.account.status.items

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.account.status.AccountStatusItemState

class AccountStatusItem(
    private val itemId: Int,
    val name: Int?,
    val description: String?,
    val tooltip: LazyString<*>?,
    val showBottomLine: Boolean,
    val background: BackgroundRes?,
    val icon: Int,
    val navAction: NavAction?,
    val state: AccountStatusItemState,
    val lineColor: Int,
    val isArrowVisible: Boolean
) : AccountStatusBaseItem(itemId) {

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            // Only an exact AccountStatusItem can match; a null other also fails here because its
            // class is null.
            other?.javaClass != AccountStatusItem::class.java -> false
            // itemId is not compared, so two rows with different ids but identical fields are
            // equal.
            name != (other as AccountStatusItem).name -> false
            description != other.description -> false
            tooltip != other.tooltip -> false
            showBottomLine != other.showBottomLine -> false
            background != other.background -> false
            icon != other.icon -> false
            navAction != other.navAction -> false
            state != other.state -> false
            lineColor != other.lineColor -> false
            isArrowVisible != other.isArrowVisible -> false
            else -> true
        }

    override fun hashCode(): Int {
        // The hash starts from the name resource id itself, using 0 when it is null. For name=5
        // and description=null, the first two steps give 5, then 31*5+0=155.
        var result = name ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (tooltip?.hashCode() ?: 0)
        result = 31 * result + showBottomLine.hashCode()
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + icon
        result = 31 * result + (navAction?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + lineColor.hashCode()
        result = 31 * result + isArrowVisible.hashCode()
        return result
    }

    override fun toString(): String =
        "AccountStatusItem(itemId=$itemId, name=$name, description=$description, tooltip=$tooltip, " +
            "showBottomLine=$showBottomLine, background=$background, icon=$icon, navAction=$navAction, " +
            "state=$state, lineColor=$lineColor, isArrowVisible=$isArrowVisible)"

    companion object
}
