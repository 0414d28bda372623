/*
 * The write side of the design selection, through which the dialog passes the chosen option.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller

import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.state.ChangeDesignAction

interface DesignConfigStateEditor {

    fun changeDesign(changeDesignAction: ChangeDesignAction)
}
