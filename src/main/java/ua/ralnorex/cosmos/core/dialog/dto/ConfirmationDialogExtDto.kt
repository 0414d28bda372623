/*
 * Confirmation dialog data that adds an optional index to ConfirmationDialogDto and passes every
 * other argument straight to the parent constructor. Unlike the parent, it requires a non-null
 * positiveResultAction. The two listener properties are not taken here, so they start as null and
 * can only be set afterwards through their var setters.
 */
package ua.ralnorex.cosmos.core.dialog.dto

import androidx.annotation.StringRes
import ua.ralnorex.cosmos.core.action.navigation.NavAction

class ConfirmationDialogExtDto(
    @StringRes titleRes: Int? = null,
    titleText: String? = null,
    @StringRes descriptionRes: Int = 0,
    descriptionText: String? = null,
    @StringRes positiveButtonRes: Int,
    @StringRes negativeButtonRes: Int? = null,
    positiveResultAction: NavAction,
    negativeResultAction: NavAction? = null,
    isCancelable: Boolean = true,
    iconRes: Int? = null,
    cancelAction: NavAction? = null,
    val index: Int? = null
) : ConfirmationDialogDto(
    titleRes = titleRes,
    titleText = titleText,
    descriptionRes = descriptionRes,
    descriptionText = descriptionText,
    positiveButtonRes = positiveButtonRes,
    negativeButtonRes = negativeButtonRes,
    positiveResultAction = positiveResultAction,
    negativeResultAction = negativeResultAction,
    isCancelable = isCancelable,
    iconRes = iconRes,
    cancelAction = cancelAction
)
