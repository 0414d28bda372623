/*
 * Fixes the generic dialog controller to the upload progress view state and document upload state
 * editor types, and passes both provider lambdas unchanged to DialogController.
 */
package ua.ralnorex.cosmos.ui.documents

import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.ui.trade.bottomsheet.DocumentUploadStateEditor
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.UploadProgressViewState

class UploadProgressDialogController(
    viewStateProvider: () -> UploadProgressViewState,
    stateEditorProvider: () -> DocumentUploadStateEditor
): DialogController<UploadProgressViewState, DocumentUploadStateEditor>(viewStateProvider, stateEditorProvider)
