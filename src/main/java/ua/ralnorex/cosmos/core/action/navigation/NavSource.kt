/*
 * Marks a navigation action as started directly or by deep link.
 */
package ua.ralnorex.cosmos.core.action.navigation

enum class NavSource {
    DIRECT,
    DEEPLINK,
}
