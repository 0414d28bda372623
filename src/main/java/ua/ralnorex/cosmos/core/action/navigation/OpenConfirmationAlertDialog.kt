/*
 * Navigation action carrying confirmation dialog data and a tag, with a fixed default tag.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto

class OpenConfirmationAlertDialog(
    val dto: ConfirmationDialogDto,
    val tag: String = "CONFIRMATION_ALERT_DIALOG_TAG",
) : NavAction()
