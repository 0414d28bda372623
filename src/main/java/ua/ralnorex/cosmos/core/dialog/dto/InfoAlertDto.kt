/*
 * Describes an info alert: a title and a description, each as a string resource or text, plus a
 * type, a required positive-button label, an optional navigation action and cancelability.
 */
package ua.ralnorex.cosmos.core.dialog.dto

import androidx.annotation.StringRes
import java.io.Serializable
import ua.ralnorex.cosmos.core.action.navigation.NavAction

data class InfoAlertDto(
    @StringRes val titleRes: Int = 0,
    val titleText: String = "",
    @StringRes val descriptionRes: Int = 0,
    val descriptionText: String = "",
    val type: InfoDialogType = InfoDialogType.INFO,
    @StringRes val positiveButtonRes: Int,
    val positiveResultAction: NavAction? = null,
    val isCancelable: Boolean = true
) : Serializable
