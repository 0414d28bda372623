/*
 * Holds what a banner tap carries: its title, navigation target, URL and 1-based position among
 * the shown banners.
 */
package ua.ralnorex.cosmos.ui.home.banners

import ua.ralnorex.cosmos.core.action.navigation.NavAction

data class BannerAction(
    val title: String,
    val navAction: NavAction,
    val url: String,
    val number: Int,
)
