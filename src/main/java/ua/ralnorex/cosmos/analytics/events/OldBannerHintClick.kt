/*
 * Records a click on a hint banner as the older event hint_banner_clicked, with the hint string as
 * its only field. Equality and hashing depend on that string alone.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class OldBannerHintClick(
	private val hint: String
) : OldDataEvent("hint_banner_clicked", linkedMapOf(
	"hint" to hint
)) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OldBannerHintClick) return false

		if (hint != other.hint) return false

		return true
	}

	override fun hashCode(): Int {
		return hint.hashCode()
	}

	override fun toString(): String {
		return "OldBannerHintClick(hint=$hint)"
	}
}
