/*
 * Payload given to ActionObserver callbacks: an Action plus the base async flag and data.
 */
package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.BaseData

/**
 * action is private, so outside this class it can only be seen through toString.
 */
internal class ActionData(
    private val action: Action,
    shouldHandleAsync: Boolean,
    data: Data
) : BaseData(shouldHandleAsync, data) {
    override fun toString(): String {
        return "ActionData(action=$action, shouldHandleSync=$shouldHandleAsync, data=$data)"
    }
}
