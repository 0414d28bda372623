/*
 * Editor side of the confirmation dialog state; it adds nothing to StateEditor.
 */
package ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.controlled

import ua.ralnorex.cosmos.core.controller.StateEditor

interface ConfirmationBottomStateEditor: StateEditor {
}
