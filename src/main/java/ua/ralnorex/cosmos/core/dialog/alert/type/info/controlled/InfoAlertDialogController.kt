/*
 * Controller for the controlled info alert that ties its view state and editor types together.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.info.controlled

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.dialog.DialogController

open class InfoAlertDialogController : DialogController<InfoAlertViewState, InfoAlertStateEditor>() {
    val navActionHandler: NavActionHandler? = null
}
