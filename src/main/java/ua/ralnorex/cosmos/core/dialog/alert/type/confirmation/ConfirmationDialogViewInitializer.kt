/*
 * Fills a confirmation dialog's binding from a ConfirmationDialogDto: the message text, two
 * buttons and whether the dialog can be cancelled. Each button click first passes the DTO's result
 * action to actionHandler, then calls its listener, then dismisses the dialog. Both dialog
 * fragments in this package share this class, each with its own action handler.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.confirmation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.ralmetro.android.databinding.ConfirmationAlertDialogContentBinding
import ua.ralnorex.cosmos.base.setLocalizedTextWithArgs
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.dialog.alert.BindingAlertDialog
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

@StabilityInferred(parameters = 0)
class ConfirmationDialogViewInitializer(
    private val dialog: BindingAlertDialog<*>,
    private val actionHandler: NavActionHandler,
) {

    /**
     * A null DTO does nothing, so isCancelable keeps the dialog's own default.
     */
    fun bind(binding: ConfirmationAlertDialogContentBinding?, params: ConfirmationDialogDto?) {
        if (params != null) {
            bindTitle(binding, params)
            bindContent(binding, params)
            dialog.isCancelable = params.isCancelable
        }
    }

    private fun bindContent(
        binding: ConfirmationAlertDialogContentBinding?,
        params: ConfirmationDialogDto
    ) {
        binding?.bindPositiveButton(params)
        binding?.bindNegativeButton(params)
    }

    /**
     * A title resource takes priority over titleText; a non-null titleRes means titleText is
     * ignored.
     */
    private fun bindTitle(binding: ConfirmationAlertDialogContentBinding?, params: ConfirmationDialogDto) {
        if (params.titleRes != null) {
            binding?.messageText?.setLocalizedTextWithArgs(params.titleRes)
        } else {
            binding?.messageText?.text = params.titleText
        }
        // The message view is hidden when its text is null or only whitespace, so no empty gap is
        // shown.
        binding?.messageText?.isVisible = binding?.messageText?.text?.isBlank() == false
    }

    private fun ConfirmationAlertDialogContentBinding.bindNegativeButton(params: ConfirmationDialogDto) {
        // A null negativeButtonRes hides this button entirely, which leaves a one-button dialog.
        if (params.negativeButtonRes == null) {
            confirmButton?.root?.isVisible = false
        } else {
            confirmButton?.root?.isVisible = true
            confirmButton?.setTextRes(params.negativeButtonRes)
            confirmButton?.root?.setOnSingleClickListener { onNegativeClick(params, this@ConfirmationDialogViewInitializer) }
        }
    }

    /**
     * Order is action handler, then listener, then dismiss. dismissAllowingStateLoss avoids an
     * exception when the click arrives after the host's state has been saved.
     */
    private fun onNegativeClick(dto: ConfirmationDialogDto, initializer: ConfirmationDialogViewInitializer) {
        dto.negativeResultAction?.let { initializer.actionHandler.handle(it) }
        dto.negativeListener?.invoke()
        initializer.dialog.dismissAllowingStateLoss()
    }

    /**
     * Unlike the negative button, this one is never hidden and always gets positiveButtonRes.
     */
    private fun ConfirmationAlertDialogContentBinding.bindPositiveButton(params: ConfirmationDialogDto) {
        cancelButton?.setTextRes(params.positiveButtonRes)
        cancelButton?.root?.setOnSingleClickListener { onPositiveClick(params, this@ConfirmationDialogViewInitializer) }
    }

    private fun onPositiveClick(dto: ConfirmationDialogDto, initializer: ConfirmationDialogViewInitializer) {
        dto.positiveResultAction?.let { initializer.actionHandler.handle(it) }
        dto.positiveListener?.invoke()
        initializer.dialog.dismissAllowingStateLoss()
    }
}
