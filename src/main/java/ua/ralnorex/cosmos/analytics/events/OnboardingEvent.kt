/*
 * Sealed base for onboarding events, each holding a name and parameters and tagged with the
 * Firebase, FullStory and Kibana analytic types.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes

sealed class OnboardingEvent(
	val eventName: String,
	val params: Map<String, String>
) : BaseAnalyticEvent(listOf(AnalyticTypes.Firebase, AnalyticTypes.FullStory, AnalyticTypes.Kibana))
