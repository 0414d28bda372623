/*
 * Describes a confirmation dialog tied to one withdrawal request id, with a caller-supplied title
 * and fixed button text resources.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.NavBack
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto

/**
 * Confirming emits NavBack; requestId stays on the object so the caller can act on it.
 */
class CancelWithdrawalRequestConfirmationDialogDto(
    val requestId: Long,
    titleText: String,
) : ConfirmationDialogDto(
    titleText = titleText,
    positiveButtonRes = R.string.vl0,
    negativeButtonRes = R.string.Lc,
    positiveResultAction = NavBack,
)
