/*
 * Navigation action showing a close-positions confirmation dialog from the given params, under a
 * default tag.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogExtDto

data class OpenClosePositionsConfirmDialog(
    val params: ConfirmationDialogExtDto,
    val tag: String = "Close_Position_BOTTOM_Dialog_TAG"
) : NavAction()
