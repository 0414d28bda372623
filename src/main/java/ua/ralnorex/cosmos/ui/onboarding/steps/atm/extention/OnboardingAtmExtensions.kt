/*
 * Shows, updates or dismisses an error popup for an input field, keeping its state in view tags:
 * the edit text's tag holds the last error resource id and the anchor's tag holds the live
 * InfoPopupManager. updateErrorPopup reads both tags to choose between creating a popup, reusing
 * the stored one, or dismissing it and clearing both tags. showErrorPopup renders the message,
 * preferring a ready string over the localized resource.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.atm.extention

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.textfield.TextInputEditText
import com.ralmetro.android.R

import ua.ralnorex.cosmos.ui.custom.ArrowMode
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager

fun TextInputEditText.updateErrorPopup(
    lifecycle: Lifecycle,
    anchorView: TextView,
    @StringRes errorResId: Int?,
    localizationManager: LocalizationManager,
    errorStr: String?
) {
    // The tag is treated as the previously shown error id, so it can be compared with the new one.
    val prevErrorResId = this.tag
    val errorPopupManager = anchorView.tag as? InfoPopupManager
    // When the error changes, the popup is dismissed but stays in the anchor's tag, so the reuse
    // branch below shows it again with the new text.
    if (prevErrorResId != null && prevErrorResId != errorResId && errorResId != null) {
        // another error event has come, dismiss the popup
        errorPopupManager?.dismiss()
    }

    // A new popup is built only when the anchor holds none, which keeps one popup per anchor.
    if (errorResId != null && errorPopupManager == null) {
        // error event has come, show it
        this.tag = errorResId
        InfoPopupManager(
            anchorView.context,
            lifecycle,
            false,
            false,
            R.color.D0,
            R.color.M0,
            padding = R.dimen.s,
            arrowMode = ArrowMode.BOTTOM
        ).apply {
            // Stored on the anchor so later calls find and reuse this popup.
            anchorView.tag = this
            showErrorPopup(
                anchorView = anchorView,
                localizationManager = localizationManager,
                errorResId = errorResId,
                errorStr = errorStr
            )
        }
    } else if (errorResId != null && errorPopupManager != null) {
        // another error event has come, update it
        this.tag = errorResId
        errorPopupManager.showErrorPopup(
            anchorView = anchorView,
            localizationManager = localizationManager,
            errorResId = errorResId,
            errorStr = errorStr
        )
    } else {
        // no error event has come, dismiss the popup
        errorPopupManager?.dismiss()
        // Clearing both tags means the next error starts over with a new popup.
        anchorView.tag = null
        this.tag = null
    }
}

private fun InfoPopupManager.showErrorPopup(
    anchorView: View,
    localizationManager: LocalizationManager,
    @StringRes errorResId: Int,
    errorStr: String?
) {
    // The title is left empty; errorStr, when not null, replaces the localized errorResId text.
    show(
        anchor = anchorView,
        title = "",
        text = errorStr ?: localizationManager.getText(errorResId)
    )
}
