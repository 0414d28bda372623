/*
 * Reports the outcome of creating a new account, adding account type, currency, leverage, success
 * and platform type only when they are not null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

internal data class CreateNewAccountResultEvent(
    private val accountType: String? = null,
    private val currency: String? = null,
    private val leverage: String? = null,
    private val success: Boolean? = null,
    private val platformType: String? = null
) : DataEvent(
    eventName = FullStoryActions.CREATE_NEW_ACCOUNT_FINISH.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * Every argument defaults to null, so the event can be built with no details at all.
         */
        accountType?.let {
            put(FullStoryActionFields.FIELD_ACCOUNT_TYPE.fieldName, it)
        }

        currency?.let {
            put(FullStoryActionFields.FIELD_CURRENCY.fieldName, it)
        }

        leverage?.let {
            put(FullStoryActionFields.FIELD_LEVERAGE.fieldName, it)
        }

        /**
         * The flag is stored as text, so false is kept as "false" rather than dropped.
         */
        success?.let {
            put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString())
        }

        platformType?.let {
            put(FullStoryActionFields.FIELD_PLATFORM_TYPE.fieldName, it)
        }
    }
)
