/*
 * Data event for Sumsub flows, named by whichever FullStoryActionFields entry is passed in and
 * carrying prompt type, country and account status; it lists Firebase, FullStory and Kibana as
 * types to ignore.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

class SumsubEvent(
    eventName: FullStoryActionFields,
    promptType: String? = null,
    country: String? = null,
    accountStatus: String? = null,
) : DataEvent(
    eventName = eventName.fieldName,
    params = buildParams(promptType, country, accountStatus),
    typesToIgnore = listOf(AnalyticTypes.Firebase, AnalyticTypes.FullStory, AnalyticTypes.Kibana),
) {

    private companion object {
        private fun buildParams(
            promptType: String? = null,
            country: String? = null,
            accountStatus: String? = null,
        ): MutableMap<String, String> {
            // Every key is always written: a null argument becomes an empty string, so a null
            // country still puts the country key in the map with an empty value.
            return mutableMapOf(
                FullStoryActionFields.FIELD_SUMSUB_HOMEPAGE_PROMPT_TYPE.fieldName to (promptType.orEmpty()),
                FullStoryActionFields.FIELD_COUNTRY.fieldName to (country.orEmpty()),
                FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_STATUS.fieldName to (accountStatus.orEmpty()),
            )
        }
    }
}
