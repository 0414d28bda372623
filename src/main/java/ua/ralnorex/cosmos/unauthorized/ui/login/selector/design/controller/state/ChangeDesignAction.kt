/*
 * Holds the option to switch to when a list row is picked.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.state

import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.DesignOption

data class ChangeDesignAction(val changeTo: DesignOption)
