/*
 * Holds helper functions for the order screens. They open the deposit screen through a legacy
 * action bundle, show a two-button dialog that runs a callback only on the positive answer, show a
 * single-choice bottom sheet, and show an info dialog. The functions share no state except the
 * bottom-sheet tag. That tag lets the sheet helper find a sheet it has already shown.
 */
package ua.gartevan.cosmos.ui.order

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralmetro.android.R
import ua.gartevan.cosmos.base.CosmosOldFeaturesPerformer
import ua.gartevan.cosmos.utils.ui.SelectableBottomSheetDialogFragment

/**
 * Used both to show the sheet and to look it up, so the check in showSelectableBottomSheet finds
 * an open sheet.
 */
private const val SELECTABLE_BOTTOM_SHEET_DIALOG_TAG = "SELECTABLE_BOTTOM_SHEET_DIALOG_TAG"

/**
 * Navigation actions used from ui/order layer to open screens and dialogs.
 */
fun openDepositScreen(
    performer: CosmosOldFeaturesPerformer?,
    url: String
) {
    // The keys and the "DEPOSIT" value are literal strings. Whatever handles performLegacyAction
    // must read these same keys.
    val args = Bundle().apply {
        putString("default_fragment_key", "DEPOSIT")
        putString("deposit_url", url)
    }
    // With a null performer nothing is opened and no error is raised.
    performer?.performLegacyAction(args)
}

fun showConfirmDialog(
    context: Context,
    localizationManager: LocalizationManager,
    message: String,
    onPositiveButtonClickListener: () -> Unit
) {
    // Because the dialog cannot be cancelled, back presses and outside taps do not close it, and
    // the user must pick a button. Only the positive button runs the callback, and it dismisses
    // the dialog first.
    MaterialAlertDialogBuilder(context)
        .setMessage(message)
        .setPositiveButton(localizationManager.getText(R.string.HN)) { di, i ->
            di.dismiss()
            onPositiveButtonClickListener()
        }
        .setNegativeButton(localizationManager.getText(R.string.Lc)) { di, i -> di.dismiss() }
        .setCancelable(false)
        .show()
}

fun showFundsRequiredDialog(
    context: Context,
    localizationManager: LocalizationManager,
    moreFundsRequiredMsg: String,
    listener: () -> Unit
) {
    // Follows the same pattern as showConfirmDialog, with different button labels. The listener
    // runs only after the positive button dismisses the dialog.
    MaterialAlertDialogBuilder(context)
        .setMessage(moreFundsRequiredMsg)
        .setPositiveButton(localizationManager.getText(R.string.Ko0)) { di, i ->
            di.dismiss()
            listener()
        }
        .setNegativeButton(localizationManager.getText(R.string.YL)) { di, i -> di.dismiss() }
        .setCancelable(false)
        .show()
}

fun showSelectableBottomSheet(
    parentFragmentManager: FragmentManager,
    childFragmentManager: FragmentManager,
    items: List<String>,
    selectedItem: String,
    onItemSelectedListener: (String) -> Unit
) {
    // Does nothing while a fragment with this tag is found in the child manager, so repeated taps
    // do not stack sheets there.
    if (childFragmentManager.findFragmentByTag(SELECTABLE_BOTTOM_SHEET_DIALOG_TAG) == null) {
        // The selection listener is attached before the sheet is shown, so the first pick is
        // already delivered.
        val sheet = SelectableBottomSheetDialogFragment.newInstance(items, selectedItem)
            .also { fragment -> fragment.setOnItemSelected(onItemSelectedListener) }
        sheet.show(childFragmentManager, SELECTABLE_BOTTOM_SHEET_DIALOG_TAG)
    }
}

/**
 * The title and button come from the arguments. The message comes from the application's own
 * localization manager.
 */
fun showInfoDialog(context: Context, localizationManager: LocalizationManager, title: String) {
    val dialog = MaterialAlertDialogBuilder(context)
    dialog.setTitle(title)
    // The cast requires applicationContext to be a CosmosApplication, otherwise it throws
    // ClassCastException.
    dialog.setMessage((context.applicationContext as CosmosApplication).localizationManager.getText(R.string.vW))
    dialog.setPositiveButton(localizationManager.getText(R.string.HN)) { di, i -> di.dismiss() }
    dialog.show()
}
