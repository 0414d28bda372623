/*
 * Helpers for onboarding input layouts: updateErrorPopup keeps an error popup on the trailing icon
 * in step with an optional error string id, and togglePasswordVisibility switches a password field
 * between masked and plain text. State between calls lives in view tags. trailingIcon.tag holds
 * the InfoPopupManager once it is created, and root.tag holds the error id currently shown.
 * Passing a null error id dismisses the popup, clears both tags and resets the layout's error
 * look.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.personal.extention

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingInputLayoutBinding

import ua.ralnorex.cosmos.ui.custom.ArrowMode
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import androidx.core.content.ContextCompat.getColor

fun OnboardingInputLayoutBinding.updateErrorPopup(
    lifecycle: Lifecycle,
    @StringRes
    errorStringId: Int?,
    localizationManager: LocalizationManager,
    errorMessage: String? = null
) {
    // The manager is cached in the icon's tag so repeated calls reuse one instance; a tag holding
    // any other type counts as no manager.
    val popupManager = trailingIcon.tag as? InfoPopupManager

    // Dismiss previous popup if error has changed
    if (root.tag != null && root.tag != errorStringId && errorStringId != null) {
        popupManager?.dismiss()
    }
    when {
        // First error on this field: the new manager is stored in the tag, so the next non-null
        // call takes the reuse branch below.
        errorStringId != null && popupManager == null -> {
            root.tag = errorStringId

            InfoPopupManager(
                trailingIcon.context,
                lifecycle,
                false,
                false,
                R.color.D0,
                R.color.M0,
                padding = R.dimen.s,
                arrowMode = ArrowMode.BOTTOM,
            ).let {
                trailingIcon.tag = it
                it.showErrorPopup(trailingIcon, localizationManager, errorStringId, errorMessage)
            }
            setInputError(true)
        }

        // Reuse branch: the cached manager is shown again with the current text, after any
        // dismissal above for a changed id.
        errorStringId != null && popupManager != null -> {
            root.tag = errorStringId
            popupManager.showErrorPopup(trailingIcon, localizationManager, errorStringId, errorMessage)
            setInputError(true)
        }

        else -> {
            // Reached whenever errorStringId is null, so a non-null errorMessage alone never shows
            // a popup.
            popupManager?.dismiss()
            trailingIcon.tag = null
            root.tag = null
            setInputError(false)
        }
    }
}

private fun OnboardingInputLayoutBinding.setInputError(error: Boolean) {
    // A single space puts the layout into its error state while the text below the field stays
    // blank, because the popup carries the real message; null clears the state.
    inputLayout.error = if (error) " " else null
    inputLayout.editText?.setHintTextColor(getColor(root.context, if (error) R.color.D0 else R.color.O1))
}

/**
 * errorMessage, when given, takes precedence over the localized text for errorStringId, and the
 * popup title is always empty.
 */
private fun InfoPopupManager.showErrorPopup(
    anchor: View,
    localizationManager: LocalizationManager,
    @StringRes errorStringId: Int,
    errorMessage: String?
) = show(anchor, "", errorMessage ?: localizationManager.getText(errorStringId))

/**
 * Applies the requested password visibility and returns the opposite flag for the next toggle
 */
fun togglePasswordVisibility(
    passwordToggleView: ImageView,
    passwordEditText: EditText,
    isPasswordVisible: Boolean
): Boolean {
    // Example: called with true, the field shows plain text and false is returned, so passing that
    // result back masks it again; both branches move the cursor to the end of the text.
    return if (isPasswordVisible) {
        passwordToggleView.setImageResource(R.drawable.Ea)
        passwordEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        passwordEditText.setSelection(passwordEditText.text.length)
        false
    } else {
        passwordToggleView.setImageResource(R.drawable.Da)
        passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
        passwordEditText.setSelection(passwordEditText.text.length)
        true
    }
}
