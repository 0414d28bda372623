/*
 * Adds selectTab to TabAware, so implementers can switch to a given Tab.
 */
package ua.ralnorex.cosmos.core.navigation

interface TabManager : TabAware {

    fun selectTab(targetTab: Tab)

}
