/*
 * A marker view-state type for the upload dialog that adds nothing to ViewState.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog

import ua.ralnorex.cosmos.core.controller.ViewState

interface DocumentUploadViewState : ViewState {
}
