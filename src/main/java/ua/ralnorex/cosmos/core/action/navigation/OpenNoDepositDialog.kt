/*
 * Navigation action that carries a ConfirmationDialogDto as params; as a plain class, it defines
 * no value equality of its own.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto

class OpenNoDepositDialog(val params: ConfirmationDialogDto) : NavAction()
