/*
 * Immutable warning row model for an account-status list. Its warningId is required and handed to
 * AccountStatusBaseItem. Equality and hashing ignore it and compare only title, description, type,
 * showBottomLine, background and iconColor.
 */
package ua.ralnorex.cosmos.ui.documents

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.ui.account.status.AccountStatusWarningType
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusBaseItem

@StabilityInferred(parameters = 1)
class NewAccountStatusWarningItem(
	@DrawableRes
	@IdRes
	val warningId: Int,
	val title: Int? = null,
	val description: String? = null,
	val type: AccountStatusWarningType,
	val showBottomLine: Boolean,
	val background: BackgroundRes?,
	val iconColor: Int
) : AccountStatusBaseItem(warningId) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// This is an exact-class check: an instance equal field for field to a
		// NewAccountStatusItem still compares unequal to it.
		if (other?.javaClass != javaClass) return false

		other as NewAccountStatusWarningItem

		if (title != other.title) return false
		if (description != other.description) return false
		if (type != other.type) return false
		if (showBottomLine != other.showBottomLine) return false
		if (background != other.background) return false
		return iconColor == other.iconColor
	}

	override fun hashCode(): Int {
		// Mixes fields in the same order equals checks them, so equal items hash alike. A null
		// title and a null description leave the running value at 0, so the hash then starts from
		// type.hashCode().
		var result = title ?: 0
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + type.hashCode()
		result = 31 * result + showBottomLine.hashCode()
		result = 31 * result + (background?.hashCode() ?: 0)
		result = 31 * result + iconColor.hashCode()
		return result
	}

	override fun toString(): String {
		return "NewAccountStatusWarningItem(warningId=$warningId, title=$title, description=$description, type=$type, " +
			"showBottomLine=$showBottomLine, background=$background, iconColor=$iconColor)"
	}

	companion object
}
