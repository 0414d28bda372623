/*
 * Data event for starting an account switch, carrying account type, currency and platform type as
 * params; each key is added only when its argument is non-null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class SwitchAccountClickEvent(
    private val accountType: String? = null,
    private val currency: String? = null,
    private val platformType: String? = null,
) : DataEvent(
    eventName = FullStoryActions.SWITCH_ACCOUNT_START.actionName,
    params = buildParams(accountType, currency, platformType),
) {

    private companion object {
        private fun buildParams(
            accountType: String?,
            currency: String?,
            platformType: String?,
        ): Map<String, String> {
            // With all three arguments null, as the defaults allow, the map stays empty; with only
            // currency set it holds a single entry.
            val params: MutableMap<String, String> = mutableMapOf()
            accountType?.let { params[FullStoryActionFields.FIELD_ACCOUNT_TYPE.fieldName] = it }
            currency?.let { params[FullStoryActionFields.FIELD_CURRENCY.fieldName] = it }
            platformType?.let { params[FullStoryActionFields.FIELD_PLATFORM_TYPE.fieldName] = it }

            return params
        }
    }
}
