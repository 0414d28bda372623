/*
 * Describes a tap on an order control from a news article. The constructor passes the order-click
 * action name and a linkedMapOf to DataEvent, with click-on, symbol and title inserted in that
 * order. Two instances are equal exactly when all three strings match, and hashCode combines those
 * same three fields.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

@StabilityInferred(parameters = 1)
class NewsArticleOrderClickEvent(
	private val clickOn: String,
	private val symbol: String,
	private val title: String
) : DataEvent(
	FullStoryActions.NEWS_ARTICLE_ORDER_CLICK.actionName,
	linkedMapOf(
		FullStoryActionFields.FIELD_CLICK_ON.fieldName to clickOn,
		FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
		FullStoryActionFields.FIELD_TITLE.fieldName to title,
	)
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NewsArticleOrderClickEvent) return false

		// Only the constructor strings are compared, not the map built from them, and hashCode
		// reads the same fields, so equal events always hash alike.
		if (clickOn != other.clickOn) return false
		if (symbol != other.symbol) return false
		if (title != other.title) return false

		return true
	}

	override fun hashCode(): Int {
		var result = clickOn.hashCode()
		result = 31 * result + symbol.hashCode()
		result = 31 * result + title.hashCode()
		return result
	}

	override fun toString(): String {
		return "NewsArticleOrderClickEvent(clickOn=$clickOn, symbol=$symbol, title=$title)"
	}

}
