/*
 * Reports a click on a calendar article through DataEvent, using the string action name from
 * CALENDAR_ARTICLE_CLICKED. All six fields are required non-null strings, and each one is always
 * put in the map, even when it is an empty string.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ACTUAL
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_COUNTRY
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_FORECAST
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_PREVIOUS
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TIME
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TITLE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions.CALENDAR_ARTICLE_CLICKED

/**
 * mapOf with pairs keeps insertion order, so parameters iterate as time, country, title, previous,
 * forecast, actual. Reordering the pairs changes the iteration order but not the content.
 */
@StabilityInferred(parameters = 1)
data class CalendarArticleClicked(
    val time: String,
    val country: String,
    val title: String,
    val previous: String,
    val forecast: String,
    val actual: String,

    ) : DataEvent(
    eventName = CALENDAR_ARTICLE_CLICKED.actionName,
    params = mapOf(
        FIELD_TIME.fieldName to time,
        FIELD_COUNTRY.fieldName to country,
        FIELD_TITLE.fieldName to title,
        FIELD_PREVIOUS.fieldName to previous,
        FIELD_FORECAST.fieldName to forecast,
        FIELD_ACTUAL.fieldName to actual,
    ),
)
