package ua.ralnorex.cosmos.core.dialog.dto

import androidx.annotation.StringRes
import java.io.Serializable
import ua.ralnorex.cosmos.core.action.navigation.NavAction

/**
 * Data object for configuration confirmation dialog.
 */
open class ConfirmationDialogDto(
    @StringRes val titleRes: Int? = null,
    val titleText: String? = null,
    @StringRes val descriptionRes: Int = 0,
    val descriptionText: String? = null,
    @StringRes val positiveButtonRes: Int,
    @StringRes val negativeButtonRes: Int? = null,
    val positiveResultAction: NavAction? = null,
    val negativeResultAction: NavAction? = null,
    val isCancelable: Boolean = true,
    val iconRes: Int? = null,
    val cancelAction: NavAction? = null,
    var positiveListener: (() -> Unit)? = null,
    var negativeListener: (() -> Unit)? = null
) : Serializable
