/*
 * Navigation action carrying confirmation dialog data as params, with its own fixed default tag.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto

class OpenConfirmationBottomDialog(
    val params: ConfirmationDialogDto,
    val tag: String = "CONFIRMATION_BOTTOM_DIALOG_TAG",
) : NavAction()
