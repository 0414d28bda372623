package ua.ralnorex.cosmos.core.dialog.dto

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.NavLogout

/**
 *  DTO for data displaying in GuestDialog
 */
class GuestDialogDto : ConfirmationDialogDto(
    titleRes = R.string.tz,
    descriptionRes = R.string.rz,
    positiveButtonRes = R.string.sz,
    negativeButtonRes = R.string.Tc,
    positiveResultAction = NavLogout()
)
