// Stand-in for the MoEngage SDK's com.moengage.core.internal.notifier.appstate.AppState.
package com.moengage.core.internal.notifier.appstate

enum class AppState {
    ON_FOREGROUND,
    ON_BACKGROUND
}
