/*
 * Routes tracked actions, user and session changes, app foreground/background and SDK
 * enable/disable to notifier objects kept separately for each SDK instance. Four maps hold at most
 * one notifier of each kind per instance id, created lazily the first time any call needs it.
 * Every notify or add-observer call looks up or creates the matching notifier and forwards to it.
 * An observer therefore hears only about the instance whose id it was added under.
 */
package com.moengage.core.internal.notifier

import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.notifier.action.ActionNotifier
import com.moengage.core.internal.notifier.appstate.AppStateNotifier
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.core.internal.notifier.state.SdkTrackingStateNotifier
import com.moengage.core.internal.notifier.state.SdkTrackingStateObserver
import com.moengage.core.internal.notifier.state.UserStateNotifier
import com.moengage.core.internal.notifier.state.UserStateObserver
import com.moengage.core.model.SdkState

/**
 * The object is responsible for notifying any state changes to
 * the interested module
 *
 * */
internal object Notifier {
    /**
     * Keyed by sdkInstance.instanceMeta.instanceId. Nothing in this object removes entries, so
     * each notifier lives as long as the process.
     */
    private val actionNotifiers = mutableMapOf<String, ActionNotifier>()

    private val userStateNotifiers = mutableMapOf<String, UserStateNotifier>()

    private val appStateNotifiers = mutableMapOf<String, AppStateNotifier>()

    private val sdkTrackingStateNotifiers = mutableMapOf<String, SdkTrackingStateNotifier>()

    /**
     * Lookup-or-create: a plain read returns an existing notifier. On a miss the map is read again
     * under its own lock, so two threads racing on the same id store only one notifier and both
     * get that same one.
     */
    private fun actionNotifier(sdkInstance: SdkInstance): ActionNotifier {
        return actionNotifiers[sdkInstance.instanceMeta.instanceId] ?: synchronized(actionNotifiers) {
            actionNotifiers[sdkInstance.instanceMeta.instanceId]
                ?: ActionNotifier(sdkInstance).also { actionNotifiers[sdkInstance.instanceMeta.instanceId] = it }
        }
    }

    /**
     * Same lookup-or-create pattern as actionNotifier, over the user state map.
     */
    private fun userStateNotifier(sdkInstance: SdkInstance): UserStateNotifier {
        return userStateNotifiers[sdkInstance.instanceMeta.instanceId] ?: synchronized(userStateNotifiers) {
            userStateNotifiers[sdkInstance.instanceMeta.instanceId]
                ?: UserStateNotifier(sdkInstance).also { userStateNotifiers[sdkInstance.instanceMeta.instanceId] = it }
        }
    }

    /**
     * Same pattern as actionNotifier, but not private, so other code can reach an instance's app
     * state notifier directly.
     */
    fun appStateNotifier(sdkInstance: SdkInstance): AppStateNotifier {
        return appStateNotifiers[sdkInstance.instanceMeta.instanceId] ?: synchronized(appStateNotifiers) {
            appStateNotifiers[sdkInstance.instanceMeta.instanceId]
                ?: AppStateNotifier(sdkInstance).also { appStateNotifiers[sdkInstance.instanceMeta.instanceId] = it }
        }
    }

    /**
     * Same pattern as appStateNotifier, over the tracking state map, and also reachable from
     * outside this object.
     */
    fun sdkTrackingStateNotifier(sdkInstance: SdkInstance): SdkTrackingStateNotifier {
        return sdkTrackingStateNotifiers[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(sdkTrackingStateNotifiers) {
            sdkTrackingStateNotifiers[sdkInstance.instanceMeta.instanceId]
                ?: SdkTrackingStateNotifier(sdkInstance).also {
                    sdkTrackingStateNotifiers[sdkInstance.instanceMeta.instanceId] = it
                }
        }
    }

    /**
     * Notifies the attribute tracked to observers interested in action performed
     * */
    fun notifyUserAttributeTracked(sdkInstance: SdkInstance, attribute: Attribute) {
        sdkInstance.logger.log {
            "Core_Notifier onUserAttributeTracked() : $attribute"
        }

        actionNotifier(sdkInstance).onUserAttributeTracked(attribute)
    }

    /**
     * Notifies the user identity set to observers interested in user state changes
     * */
    fun notifyUserIdentitySet(sdkInstance: SdkInstance, identities: Map<String, Any>) {
        sdkInstance.logger.log {
            "Core_Notifier onUserIdentitySet() : Identifiers: $identities"
        }

        userStateNotifier(sdkInstance).onUserIdentitySet(identities)
    }

    /**
     * Notifies the user identity changed to observers interested in user state changes
     * */
    fun notifyUserIdentityChanged(
        sdkInstance: SdkInstance,
        identity: Map<String, Any>,
        previousIdentity: Map<String, Any>
    ) {
        // Both maps are passed through as given. Unlike most notify methods here, this one writes
        // no log.
        userStateNotifier(sdkInstance).onUserIdentityChanged(identity, previousIdentity)
    }

    /**
     * Notifies the unique Id set to observers interested in user state changes
     * */
    fun notifyUniqueIdSet(sdkInstance: SdkInstance, uniqueId: String) {
        // Forwards to the same user state notifier that identity, logout and session changes use.
        userStateNotifier(sdkInstance).onUniqueIdSet(uniqueId)
    }

    /**
     * Adds AppState Observer
     * */
    fun addAppStateObserver(sdkInstance: SdkInstance, observer: AppStateObserver) {
        // Registers only under this instance id, so events notified for a different instance never
        // reach this observer.
        appStateNotifier(sdkInstance).addObserver(observer)
    }

    /**
     * Adds SdkTracking/[SdkState] Observer
     * */
    fun addSdkTrackingStateObserver(sdkInstance: SdkInstance, observer: SdkTrackingStateObserver) {
        sdkTrackingStateNotifier(sdkInstance).addObserver(observer)
    }

    /**
     * Adds UserState Observer
     * */
    fun addUserStateObserver(sdkInstance: SdkInstance, observer: UserStateObserver) {
        userStateNotifier(sdkInstance).addObserver(observer)
    }

    fun notifyAppBackground(sdkInstance: SdkInstance) {
        // The app state notifier wraps the state in AppStateData with empty data before notifying
        // its observers.
        appStateNotifier(sdkInstance).notifyAppBackground()
    }

    fun notifyAppForeground(sdkInstance: SdkInstance) {
        appStateNotifier(sdkInstance).notifyAppForeground()
    }

    fun notifyEventTracked(sdkInstance: SdkInstance, event: Event) {
        sdkInstance.logger.log {
            "Core_Notifier onEventTracked() : Even: $event"
        }
        actionNotifier(sdkInstance).onEventTracked(event)
    }

    fun notifyLogoutCompleted(sdkInstance: SdkInstance, isForcedLogout: Boolean) {
        sdkInstance.logger.log {
            "Core_Notifier onLogoutCompleted() : "
        }

        userStateNotifier(sdkInstance).onLogoutCompleted(isForcedLogout)
    }

    fun notifyLogoutStarted(sdkInstance: SdkInstance, isForcedLogout: Boolean) {
        sdkInstance.logger.log {
            "Core_Notifier onLogoutStarted() : "
        }

        userStateNotifier(sdkInstance).onLogoutStarted(isForcedLogout)
    }

    fun notifySdkStateChanged(sdkInstance: SdkInstance, state: SdkState) {
        sdkInstance.logger.log {
            "Core_Notifier onSdkChange() : $state"
        }

        // Each SdkState value maps to exactly one tracking-state callback: ENABLED goes to
        // onSdkEnabled, DISABLED to onSdkDisabled.
        when (state) {
            SdkState.ENABLED -> {
                sdkTrackingStateNotifier(sdkInstance).onSdkEnabled()
            }
            SdkState.DISABLED -> {
                sdkTrackingStateNotifier(sdkInstance).onSdkDisabled()
            }
        }
    }

    fun notifySessionChanged(sdkInstance: SdkInstance, session: UserSession) {
        sdkInstance.logger.log {
            "Core_Notifier onSessionChanged() : Session: $session"
        }

        // Session changes go to user state observers, not app state observers.
        userStateNotifier(sdkInstance).onSessionChanged(session)
    }
}
