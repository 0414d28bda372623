/*
 * One shared instance reporting the prevent-margin-call message action, with no fields.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object PreventMarginCallMessageEvent :
    DataEvent(
        FullStoryActions.PREVENT_MARGIN_CALL_MESSAGE.actionName,
        emptyMap()
    )
