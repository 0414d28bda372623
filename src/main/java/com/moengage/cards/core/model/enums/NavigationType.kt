package com.moengage.cards.core.model.enums

/**
 * Navigation kinds carried by NavigationAction beside its value and map.
 */
enum class NavigationType {
    DEEPLINK,
    RICHLANDING,
    SCREENNAME
}
