// Stand-in for the MoEngage SDK's com.moengage.inapp.model.enums.NavigationType.
package com.moengage.inapp.model.enums

enum class NavigationType {
    SCREEN,
    DEEP_LINKING,
    RICH_LANDING
}
