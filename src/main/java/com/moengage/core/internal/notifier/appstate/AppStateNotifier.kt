package com.moengage.core.internal.notifier.appstate

import com.moengage.core.internal.collection.emptyData
import com.moengage.core.internal.model.SdkInstance

import java.util.Collections
import java.util.LinkedHashSet

/**
 * This object manages observers for [AppState]
 * Maintains the lifecycle of [AppStateObserver]s
 * Notifies the app state to the interested [AppStateObserver]s
 * */
internal class AppStateNotifier(private val sdkInstance: SdkInstance) {

    private val tag = "Core_StateNotifier"

    /**
     * Synchronized LinkedHashSet keeps insertion order for notification and ignores an observer
     * added twice.
     */
    private val observers: MutableSet<AppStateObserver> =
        Collections.synchronizedSet(LinkedHashSet<AppStateObserver>())

    /**
     * Adds the observer to interested module
     * The observers are notified on app state changes
     * */
    internal fun addObserver(observer: AppStateObserver) {
        try {
            observers.add(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag addObserver() : "
            }
        }
    }

    /**
     * Notifies the observers about app state changes
     * */
    private fun notifyObservers(data: AppStateData) {
        sdkInstance.logger.log {
            "$tag notifyObservers() : Notifying observers - $data"
        }
        try {
            // Iterating a synchronizedSet needs its lock held; observers run inside it, so
            // addObserver waits until notification ends.
            synchronized(observers) {
                observers.forEach {
                    // Per-observer catch so one throwing observer does not stop the rest from
                    // being notified.
                    try {
                        it.onAppStateChanged(data)
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(1, e) {
                            "$tag () : "
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag notifyObservers() : "
            }
        }
    }

    /**
     * Used to notify app background
     * */
    internal fun notifyAppBackground() {
        // emptyData() because background and foreground carry no payload beyond the state.
        notifyObservers(AppStateData(AppState.ON_BACKGROUND, emptyData()))
    }

    /**
     * Used to notify app foreground
     * */
    internal fun notifyAppForeground() {
        notifyObservers(AppStateData(AppState.ON_FOREGROUND, emptyData()))
    }
}
