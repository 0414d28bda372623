/*
 * Receives ActionData payloads through onActionReceived.
 */
package com.moengage.core.internal.notifier.action

internal interface ActionObserver {
    fun onActionReceived(data: ActionData)
}
