/*
 * Fills the shared info alert layout from an InfoAlertDto and runs the DTO's positive action
 * through the NavActionHandler it is given. bind is the entry point: a null DTO leaves the views
 * and the cancelable flag untouched. Every view access goes through the dialog's binding, so each
 * step does nothing while the dialog has no binding.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.info

import androidx.core.view.isVisible
import com.ralmetro.android.R
import com.ralmetro.android.databinding.InfoAlertDialogContentBinding
import ua.ralnorex.cosmos.base.setLocalizedTextWithArgs
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.dialog.alert.BindingAlertDialog
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.dialog.dto.InfoDialogType
import ua.ralnorex.cosmos.ui.pagedlist.getLocalizationManager
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

internal class InfoAlertDialogViewInitializer(
    private val dialog: BindingAlertDialog<InfoAlertDialogContentBinding>,
    private val actionHandler: NavActionHandler,
) {

    /**
     * A getter, not a cached value, so it always reflects the dialog's current binding.
     */
    val binding: InfoAlertDialogContentBinding?
        get() = dialog.binding

    fun bind(params: InfoAlertDto?) {
        params ?: return
        bindViews(params)
        dialog.isCancelable = params.isCancelable
    }

    private fun bindViews(params: InfoAlertDto) {
        bindTitle(params)
        bindDescription(params)
        bindIcon(params)
        bindPositiveButton(params)
    }

    private fun bindTitle(params: InfoAlertDto) {
        params.titleRes
        binding?.titleText?.setLocalizedTextWithArgs(params.titleRes)
        // Visibility follows the resolved text: a title that resolves to blank text, such as only
        // spaces, is hidden.
        binding?.titleText?.isVisible = !binding?.titleText?.text.isNullOrBlank()
    }

    private fun bindDescription(params: InfoAlertDto) {
        params.descriptionRes
        // The description is resolved through the localization manager, not through
        // setLocalizedTextWithArgs as the title is.
        binding?.messageText?.text = getLocalizationManager().getText(params.descriptionRes)
        binding?.messageText?.isVisible = !binding?.messageText?.text.isNullOrBlank()
    }

    private fun bindIcon(params: InfoAlertDto) {
        // SUCCESS and ERROR get a drawable and INFO gets none. Because this when is an expression
        // with no else, a new InfoDialogType value needs its own branch.
        val iconRes = when (params.type) {
            InfoDialogType.SUCCESS -> R.drawable.ic_success
            InfoDialogType.ERROR -> R.drawable.ic_error
            InfoDialogType.INFO -> null
        }
        // For INFO, iconRes is null, so the icon is hidden and no image is set.
        binding?.iconImage?.isVisible = iconRes != null
        iconRes?.let { binding?.iconImage?.setImageResource(it) }
    }

    private fun bindPositiveButton(params: InfoAlertDto) {
        binding?.buttonBinding?.setTextRes(params.positiveButtonRes)
        // The action runs before dismiss. A dismiss is not a cancel, so onCancel does not run the
        // action a second time.
        binding?.buttonBinding?.root?.setOnSingleClickListener {
            handlePositiveResult(params)
            dialog.dismiss()
        }
    }

    /**
     * Public so InfoAlertDialog.onCancel can reuse it. A null action does nothing, and the
     * handler's NavResult is discarded.
     */
    fun handlePositiveResult(params: InfoAlertDto) {
        params.positiveResultAction?.let { actionHandler.handle(it) }
    }
}
