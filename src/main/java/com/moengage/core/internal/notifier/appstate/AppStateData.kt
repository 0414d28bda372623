/*
 * App state payload: the new AppState plus data for observers.
 */
package com.moengage.core.internal.notifier.appstate

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.BaseData

/**
 * Passes true to BaseData, so every app state payload is marked for async handling.
 */
internal class AppStateData(val state: AppState, data: Data) : BaseData(true, data) {
    override fun toString(): String {
        return "AppStateData(state=$state, shouldHandleAsync=$shouldHandleAsync, data=$data)"
    }
}
