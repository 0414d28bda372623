/*
 * A state editor contract that exposes a single content-loading command.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet

import ua.ralnorex.cosmos.core.controller.StateEditor

interface DocumentUploadStateEditor : StateEditor {

    fun loadContent()
}
