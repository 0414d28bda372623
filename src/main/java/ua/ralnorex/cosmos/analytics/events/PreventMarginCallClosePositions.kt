/*
 * One shared instance reporting the prevent-margin-call close-positions action, with an empty
 * field map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object PreventMarginCallClosePositions :
    DataEvent(
        FullStoryActions.PREVENT_MARGIN_CALL_CLOSE_POSITIONS.actionName,
        emptyMap()
    )
