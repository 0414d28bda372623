/*
 * Logs a swipe on a bet item as the older event bet_item_swipe, recording the category, the
 * instrument symbol and the swipe_to value in that insertion order. It shares the category and
 * symbol fields of the bet click event, but each class's equals requires its own type, so a swipe
 * never equals a click.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class OldBetItemSwipe(
	private val category: String,
	private val instrumentSymbol: String,
	private val swipeTo: String
) : OldDataEvent("bet_item_swipe", linkedMapOf(
	"category" to category,
	"instrument_symbol" to instrumentSymbol,
	"swipe_to" to swipeTo
)) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OldBetItemSwipe) return false
		if (category != other.category) return false
		if (instrumentSymbol != other.instrumentSymbol) return false
		if (swipeTo != other.swipeTo) return false

		return true
	}

	override fun hashCode(): Int {
		var result = category.hashCode()
		result = 31 * result + instrumentSymbol.hashCode()
		result = 31 * result + swipeTo.hashCode()
		return result
	}

	override fun toString(): String {
		return "OldBetItemSwipe(category=$category, instrumentSymbol=$instrumentSymbol, swipeTo=$swipeTo)"
	}

}
