/*
 * Hands the award dialog's view state and state editor providers to the generic dialog controller,
 * adding nothing.
 */
package ua.ralnorex.cosmos.ui.bonuses.awarddialog

import ua.ralnorex.cosmos.core.dialog.DialogController

class AwardDialogController(
	viewStateProvider: () -> AwardDialogViewState,
	stateEditorProvider: () -> AwardDialogStateEditor
) : DialogController<AwardDialogViewState, AwardDialogStateEditor>(
	viewStateProvider,
	stateEditorProvider
)
