/*
 * Holds optional popup texts, a popup button resource and two navigation actions for a banner demo
 * state; every field defaults to null.
 */
package ua.ralnorex.cosmos.ui.banner.info

import ua.ralnorex.cosmos.core.action.navigation.NavAction

data class InfoBannerDemoStatesDto(
    val popupTitle: String? = null,
    val popupMessage: String? = null,
    val popupButtonRes: Int? = null,
    val instantAction: NavAction? = null,
    val postSwitchAction: NavAction? = null
)
