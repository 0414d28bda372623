/*
 * Cannot be instantiated from outside; it declares only an empty companion object.
 */
package ua.ralnorex.cosmos.ui.notification.settings

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class NotificationSettingsFragmentDirections private constructor() {
    companion object
}
