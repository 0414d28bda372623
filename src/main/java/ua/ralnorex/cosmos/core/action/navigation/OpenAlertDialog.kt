/*
 * Navigation action wrapping an InfoAlertDto; the tag falls back to INFO_DIALOG_TAG when none is
 * given.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto

class OpenAlertDialog(val dto: InfoAlertDto, val tag: String = "INFO_DIALOG_TAG") : NavAction()
