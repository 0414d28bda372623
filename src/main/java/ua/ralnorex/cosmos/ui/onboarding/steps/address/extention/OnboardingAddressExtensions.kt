package ua.ralnorex.cosmos.ui.onboarding.steps.address.extention

import android.widget.ImageView
import androidx.lifecycle.Lifecycle

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboadringSingleInputLayoutBinding

import ua.ralnorex.cosmos.ui.custom.ArrowMode
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import androidx.core.content.ContextCompat.getColor

/**
 * Extension functions for Onboarding Address Input functionality
 */

/**
 * Shows or hides the error popup and the error state of the input field
 */
fun OnboadringSingleInputLayoutBinding.updateErrorPopup(
    lifecycle: Lifecycle,
    showError: Boolean,
    localizationManager: LocalizationManager
) {
    val iconView = this.layout.findViewById<ImageView>(com.google.android.material.R.id.text_input_end_icon)
    // The popup manager is kept in the icon view's tag, so repeated error calls reuse the shown
    // popup instead of stacking another.
    var manager = iconView.tag as? InfoPopupManager
    if (showError) {
        // Create the error popup if it isn't shown yet
        if (manager == null) {
            manager = InfoPopupManager(
                context = iconView.context,
                lifecycle = lifecycle,
                false,
                false,
                tintColor = R.color.D0,
                descriptionTextColor = R.color.M0,
                padding = R.dimen.s,
                arrowMode = ArrowMode.BOTTOM,
            )
            iconView.tag = manager
            manager.show(iconView, "", localizationManager.getText(R.string.hO))
        }

        // Mark the field as erroneous and tint its hint
        applyErrorState(this, showError = true)
    } else {
        // Hide existing popup and remove from tag
        manager?.dismiss()
        // Clearing the tag lets the next error create and show a fresh popup.
        iconView.tag = null

        // Clear the error and restore the hint color
        applyErrorState(this, showError = false)
    }

}

private fun applyErrorState(binding: OnboadringSingleInputLayoutBinding, showError: Boolean) {
    if (showError) {
        // Any non-null error puts the layout in its error state; the text is blank, so the message
        // appears only in the popup.
        binding.layout.error = "  "
    } else {
        binding.layout.error = null
    }
    val colorId = if (showError) R.color.D0 else R.color.O1
    val color = getColor(binding.root.context, colorId)
    binding.layout.editText?.setHintTextColor(color)
}
