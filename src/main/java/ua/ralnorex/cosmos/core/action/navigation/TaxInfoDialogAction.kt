/*
 * Navigation action carrying a tax info dialog model, tagged "TAX_INFO_DIALOG" by default.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxInfoDialogUiModel

class TaxInfoDialogAction(
    val model: TaxInfoDialogUiModel,
    val tag: String = "TAX_INFO_DIALOG"
) : NavAction()
