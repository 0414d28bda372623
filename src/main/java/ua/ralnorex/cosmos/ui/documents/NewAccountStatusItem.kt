/*
 * Immutable row model for an account-status list, with a title resource, optional description,
 * warning type, divider flag, background and icon colour. Equality and hashing cover every field
 * except itemId, which is only passed to AccountStatusBaseItem.
 */
package ua.ralnorex.cosmos.ui.documents

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.ui.account.status.AccountStatusWarningType
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusBaseItem

@StabilityInferred(parameters = 1)
class NewAccountStatusItem(
	@DrawableRes
	@IdRes
	val itemId: Int = 0,
	val title: Int? = null,
	val description: String? = null,
	val type: AccountStatusWarningType,
	val showBottomLine: Boolean,
	val background: BackgroundRes?,
	val iconColor: Int
) : AccountStatusBaseItem(itemId) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Compares exact runtime classes, so a NewAccountStatusWarningItem with identical fields
		// is never equal to this.
		if (other?.javaClass != javaClass) return false

		other as NewAccountStatusItem

		if (title != other.title) return false
		if (description != other.description) return false
		if (type != other.type) return false
		if (showBottomLine != other.showBottomLine) return false
		if (background != other.background) return false
		return iconColor == other.iconColor
	}

	override fun hashCode(): Int {
		// Title is an Int resource, so it seeds the hash directly; for example, title 5 with a
		// null description gives 31*5+0 = 155 before the type is mixed in.
		var result = title ?: 0
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + type.hashCode()
		result = 31 * result + showBottomLine.hashCode()
		result = 31 * result + (background?.hashCode() ?: 0)
		result = 31 * result + iconColor.hashCode()
		return result
	}

	override fun toString(): String {
		return "NewAccountStatusItem(itemId=$itemId, title=$title, description=$description, type=$type, " +
			"showBottomLine=$showBottomLine, background=$background, iconColor=$iconColor)"
	}

	companion object
}
