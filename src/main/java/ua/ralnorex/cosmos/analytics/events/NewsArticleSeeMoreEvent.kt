/*
 * Records a see-more tap on a news article by sending the see-more action name with symbol and
 * title to DataEvent. Unlike the click events, it builds the map with mapOf, which still keeps the
 * entries in the order symbol, then title. Equality and hashing use those two strings.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

@StabilityInferred(parameters = 1)
class NewsArticleSeeMoreEvent(
	private val symbol: String,
	private val title: String
) : DataEvent(
	FullStoryActions.NEWS_ARTICLE_SEE_MORE.actionName,
	mapOf(
		FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
		FullStoryActionFields.FIELD_TITLE.fieldName to title,
	)
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NewsArticleSeeMoreEvent) return false

		if (symbol != other.symbol) return false
		if (title != other.title) return false

		return true
	}

	override fun hashCode(): Int {
		var result = symbol.hashCode()
		result = 31 * result + title.hashCode()
		return result
	}

	override fun toString(): String {
		return "NewsArticleSeeMoreEvent(symbol=$symbol, title=$title)"
	}


}
