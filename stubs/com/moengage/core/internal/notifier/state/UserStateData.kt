// Stand-in for the MoEngage SDK's com.moengage.core.internal.notifier.state.UserStateData and
// UserState: the user's unique id and identities at the time of a user-state change.
package com.moengage.core.internal.notifier.state

class UserState(private val values: Map<String, Any?>) {

    fun getString(key: String): String? = values[key] as? String

    @Suppress("UNCHECKED_CAST")
    fun getMap(key: String): Map<String, Any?>? = values[key] as? Map<String, Any?>

    override fun toString(): String = "UserState(values=$values)"
}

class UserStateData(private val state: UserState) {

    fun getState(): UserState = state

    override fun toString(): String = "UserStateData(state=$state)"
}
