// Stand-in for the MoEngage SDK's in-app actions in com.moengage.inapp.model.actions (Action,
// NavigationAction).
package com.moengage.inapp.model.actions

import com.moengage.inapp.model.enums.NavigationType

open class Action

class NavigationAction(
    val navigationType: NavigationType,
    val navigationUrl: String,
    val keyValuePairs: Map<String, Any>?
) : Action() {
    override fun toString(): String =
        "NavigationAction(navigationType=$navigationType, navigationUrl='$navigationUrl', keyValuePairs=$keyValuePairs)"
}
