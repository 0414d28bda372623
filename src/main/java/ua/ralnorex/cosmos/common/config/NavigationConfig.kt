/*
 * Holds the ordered list of navigation tabs as a Config; the default list has five tabs.
 */
package ua.ralnorex.cosmos.common.config

import ua.ralnorex.cosmos.core.navigation.Tab

open class NavigationConfig(
    stacks: List<Tab> = listOf(
        Tab.HOME,
        Tab.TRADE,
        Tab.PORTFOLIO,
        Tab.Messages,
        Tab.Assert,
    )
) {
    val stacksConfig = Config<List<Tab>>(stacks)
}
