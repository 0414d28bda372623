// Stand-in for the MoEngage SDK's com.moengage.core.internal.notifier.action.ActionNotifier: no
// module observes tracked attributes or events here, so there is no one to tell.
package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance

internal class ActionNotifier(private val sdkInstance: SdkInstance) {

    fun onUserAttributeTracked(attribute: Attribute) {
    }

    fun onEventTracked(event: Event) {
    }
}
