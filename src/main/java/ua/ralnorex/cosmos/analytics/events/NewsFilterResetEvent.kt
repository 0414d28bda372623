/*
 * Logs a reset of the news filter, tagging the filter-reset action with its source string as the
 * only field. Equals and hashCode depend on that source alone, so two resets from the same source
 * compare equal.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

@StabilityInferred(parameters = 1)
class NewsFilterResetEvent(private val source: String) : DataEvent(
	FullStoryActions.NEWS_ARTICLE_FILTER_RESET.actionName,
	mapOf(
		FullStoryActionFields.FIELD_SOURCE.fieldName to source,
	)
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NewsFilterResetEvent) return false

		if (source != other.source) return false

		return true
	}

	override fun hashCode(): Int {
		return source.hashCode()
	}

	override fun toString(): String {
		return "NewsFilterResetEvent(source=$source)"
	}

}
