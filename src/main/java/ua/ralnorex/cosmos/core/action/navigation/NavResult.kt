/*
 * Enumerates the four outcomes a NavActionHandler can return for an action.
 */
package ua.ralnorex.cosmos.core.action.navigation

enum class NavResult {
    FINISH, CANCEL, CONTINUE, UNHANDLED
}
