/*
 * A singleton event with no parameters, identified only by its fixed string resource id.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R

@StabilityInferred(parameters = 1)
object BrazeNotificationCenterEvent : BrazeEvent(
    eventName = R.string.D8,
    params = emptyMap(),
)
