/*
 * Actions the activation sheet sends; ActivateSecurityFeaturesStateController implements them.
 */
package ua.ralnorex.cosmos.ui.security.bottomdialog

import ua.ralnorex.cosmos.core.controller.StateEditor

interface ActivateSecurityFeaturesStateEditor : StateEditor {
    fun confirm()
    fun cancel()
    fun dismissSuggestion()
}
