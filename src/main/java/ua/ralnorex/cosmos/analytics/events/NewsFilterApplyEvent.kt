/*
 * Captures which filter type was applied to the news list. The single filterType string becomes
 * the only field of the filter-apply action passed to DataEvent.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

@StabilityInferred(parameters = 1)
class NewsFilterApplyEvent(
	private val filterType: String,
) : DataEvent(
	FullStoryActions.NEWS_ARTICLE_FILTER_APPLY.actionName,
	mapOf(
		FullStoryActionFields.FIELD_TYPE.fieldName to filterType,
	)
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NewsFilterApplyEvent) return false

		if (filterType != other.filterType) return false

		return true
	}

	override fun hashCode(): Int {
		// With one field, the hash is just the hash of filterType, which matches equals comparing
		// that same string.
		return filterType.hashCode()
	}

	override fun toString(): String {
		return "NewsFilterApplyEvent(filterType=$filterType)"
	}

}
