// Stand-in for the MoEngage SDK's com.moengage.core.internal.notifier.state.UserStateNotifier and
// UserStateObserver: keeps the observers; a new unique id or changed identities reach them as
// UserStateData. Logout and session changes carry nothing they use.
package com.moengage.core.internal.notifier.state

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.UserSession
import java.util.Collections

/**
 * Each set call replaces the stored uid or identities, then sends both to a copy of the observer
 * set; a completed logout clears them without notifying.
 */
interface UserStateObserver {
    fun onUserStateChanged(data: UserStateData)
}

internal class UserStateNotifier(private val sdkInstance: SdkInstance) {

    private val observers = Collections.synchronizedSet(LinkedHashSet<UserStateObserver>())
    private var uniqueId: String? = null
    private var identities: Map<String, Any?> = emptyMap()

    fun addObserver(observer: UserStateObserver) {
        observers.add(observer)
    }

    fun onUniqueIdSet(uniqueId: String) {
        this.uniqueId = uniqueId
        notifyObservers()
    }

    fun onUserIdentitySet(identities: Map<String, Any>) {
        this.identities = identities
        notifyObservers()
    }

    fun onUserIdentityChanged(identity: Map<String, Any>, previousIdentity: Map<String, Any>) {
        onUserIdentitySet(identity)
    }

    fun onLogoutStarted(isForcedLogout: Boolean) {
    }

    fun onLogoutCompleted(isForcedLogout: Boolean) {
        uniqueId = null
        identities = emptyMap()
    }

    fun onSessionChanged(session: UserSession) {
    }

    private fun notifyObservers() {
        val data = UserStateData(UserState(mapOf("uid" to uniqueId, "identities" to identities)))
        observers.toList().forEach { it.onUserStateChanged(data) }
    }
}
