/*
 * Declares one query, which returns the implementer's current Tab.
 */
package ua.ralnorex.cosmos.core.navigation

interface TabAware {

    fun getCurrentTab(): Tab
}
