/*
 * Reports which onboarding question is being viewed, using the onboarding view action name and
 * sending the given country together with the current question's name as FullStory fields.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

class OnboardingEventQuestion(
	currentQuestionName: String,
	country: String
) : OnboardingEvent(
	eventName = FullStoryActions.ONBOARDING_EVENT_VIEW.actionName,
	params = mutableMapOf<String, String>().apply {
		put(FullStoryActionFields.FIELD_COUNTRY.fieldName, country)
		put(FullStoryActionFields.FIELD_ONBOARDING_CURRENT_QUESTION.fieldName, currentQuestionName)
	}
)
