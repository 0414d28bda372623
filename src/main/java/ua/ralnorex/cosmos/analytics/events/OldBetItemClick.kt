/*
 * Logs a click on a bet item as the older event bet_item_clicked, with category, click_on and
 * instrument_symbol inserted in that order. All three arguments are compared in equals and
 * combined in hashCode, so changing only the click target gives a different event.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class OldBetItemClick(
	private val category: String,
	private val clickOn: String,
	private val instrumentSymbol: String
) : OldDataEvent("bet_item_clicked", linkedMapOf(
	"category" to category,
	"click_on" to clickOn,
	"instrument_symbol" to instrumentSymbol
)) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OldBetItemClick) return false
		if (category != other.category) return false
		if (clickOn != other.clickOn) return false
		if (instrumentSymbol != other.instrumentSymbol) return false

		return true
	}

	override fun hashCode(): Int {
		var result = category.hashCode()
		result = 31 * result + clickOn.hashCode()
		result = 31 * result + instrumentSymbol.hashCode()
		return result
	}

	override fun toString(): String {
		return "OldBetItemClick(category=$category, clickOn=$clickOn, instrumentSymbol=$instrumentSymbol)"
	}

}
