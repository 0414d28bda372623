/*
 * Builds the analytics record for a tap on an instrument inside a news article. The constructor
 * passes the news-article-instrument-click action name and a linkedMapOf with symbol first and
 * title second to DataEvent. Equals, hashCode and toString use only those two strings.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

@StabilityInferred(parameters = 1)
class NewsArticleInstrumentClickEvent(
	private val symbol: String,
	private val title: String
) : DataEvent(
	FullStoryActions.NEWS_ARTICLE_INSTRUMENT_CLICK.actionName,
	linkedMapOf(
		FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
		FullStoryActionFields.FIELD_TITLE.fieldName to title,
	)
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NewsArticleInstrumentClickEvent) return false

		if (symbol != other.symbol) return false
		if (title != other.title) return false

		return true
	}

	override fun hashCode(): Int {
		var result = symbol.hashCode()
		// Each step multiplies by 31 and adds the next hash, and Int overflow simply wraps: a
		// symbol hash of 1 and a title hash of 2 give 31*1+2 = 33.
		result = 31 * result + title.hashCode()
		return result
	}

	override fun toString(): String {
		return "NewsArticleInstrumentClickEvent(symbol=$symbol, title=$title)"
	}

}
