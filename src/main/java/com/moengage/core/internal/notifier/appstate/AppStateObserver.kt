package com.moengage.core.internal.notifier.appstate

/**
 * Receives app state changes
 * The observers added to [AppStateNotifier] are notified on app state change
 * */
internal interface AppStateObserver {
    /**
     * The observers are notified when app state changes
     * the [AppState] is set in [data]
     * */
    fun onAppStateChanged(data: AppStateData)
}
