/*
 * Fills the confirmation sheet's views from a ConfirmationDialogDto and attaches its button
 * listeners. bind does nothing when params is null; otherwise it sets the title, description and
 * icon, then the buttons, then copies isCancelable to the dialog. Both buttons follow one order:
 * the dto's result action through the NavActionHandler, then the dialog's callback, then the dto's
 * listener, then dismissal. Every view access is null-safe, so a null binding sets only the
 * dialog's cancelable flag.
 */
package ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation

import android.text.TextUtils
import android.view.View
import com.ralmetro.android.databinding.ConfirmationBottomDialogContentBinding
import ua.ralnorex.cosmos.base.setLocalizedTextWithArgs
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.dialog.bottom.BindingBottomDialog
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.ui.pagedlist.getLocalizationManager
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class ConfirmationDialogViewInitializer(private val dialog: BindingBottomDialog<*>,
                                        private val actionHandler: NavActionHandler,
                                        private val positiveClickCallback: (() -> Unit)?,
                                        private val negativeClickCallback: (() -> Unit)?) {

    /**
     * Called from onViewCreated, so the binding's views already exist.
     */
    fun bind(binding: ConfirmationBottomDialogContentBinding?, params: ConfirmationDialogDto?) {
        params?.run {
            bindContent(binding, this)
            bindButtons(binding, this)
            dialog.isCancelable = isCancelable
        }
    }

    private fun bindContent(binding: ConfirmationBottomDialogContentBinding?, params: ConfirmationDialogDto) {
        bindTitle(binding, params)
        bindDescription(binding, params)
        bindIcon(binding, params)
    }

    private fun bindTitle(binding: ConfirmationBottomDialogContentBinding?, params: ConfirmationDialogDto) {
        // titleRes takes precedence over titleText; the message view is hidden when the resulting
        // text is null or blank.
        val titleRes = params.titleRes

        if (titleRes != null) {
            binding?.messageView?.run { setLocalizedTextWithArgs(this, titleRes) }
        } else {
            binding?.messageView?.run { text = params.titleText }
        }

        binding?.messageView?.run {
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    private fun bindDescription(binding: ConfirmationBottomDialogContentBinding?, params: ConfirmationDialogDto) {
        binding?.titleView?.run {

            // A non-empty descriptionText wins; otherwise descriptionRes 0 means no resource. For
            // example, an empty descriptionText with descriptionRes 0 gives "", so the view is set
            // to GONE.
            val descriptionText = if (TextUtils.isEmpty(params.descriptionText)) {
                if (params.descriptionRes == 0) "" else getLocalizationManager().getText(params.descriptionRes)
            } else {
                params.descriptionText
            }

            text = descriptionText
            visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        }

    }

    private fun bindIcon(binding: ConfirmationBottomDialogContentBinding?, params: ConfirmationDialogDto) {
        // With a null iconRes the icon view keeps its layout visibility and image.
        params.iconRes?.let { iconRes ->
            binding?.iconView?.run {
                visibility = View.VISIBLE
                setImageResource(iconRes)
            }
        }
    }


    private fun bindButtons(binding: ConfirmationBottomDialogContentBinding?, params: ConfirmationDialogDto) {
        bindPositiveButton(binding, params)
        bindNegativeButton(binding, params)
    }

    private fun bindPositiveButton(binding: ConfirmationBottomDialogContentBinding?, params: ConfirmationDialogDto) {
        // The positive button is wired for every dto; positiveButtonRes is passed to
        // setTextSizeValue rather than used as text here.
        binding?.buttonsSection?.run {
            buttonComponent?.setTextSizeValue(params.positiveButtonRes)
            buttonComponent?.root?.setOnSingleClickListener { handlePositiveClick(this@ConfirmationDialogViewInitializer, params) }
        }

    }

    private fun bindNegativeButton(binding: ConfirmationBottomDialogContentBinding?, params: ConfirmationDialogDto) {
        val negativeButtonRes = params.negativeButtonRes

        // Hiding the button without a listener means a null negativeButtonRes gives the user no
        // negative path.
        if (negativeButtonRes == null) {
            binding?.buttonsSection?.button?.visibility = View.GONE
        } else {
            binding?.buttonsSection?.button?.run {
                setLocalizedTextWithArgs(this, negativeButtonRes)
            }

            binding?.buttonsSection?.button?.setOnSingleClickListener { handleNegativeClick(this@ConfirmationDialogViewInitializer, params) }
        }
    }

    private fun onPositiveResult(params: ConfirmationDialogDto) {
        params.positiveResultAction?.let { actionHandler.handle(it) }

        positiveClickCallback?.invoke()
        params.positiveListener?.invoke()
        // Allows dismissal even after the host's state is saved, as can happen when a listener
        // navigates away first.
        dialog.dismissAllowingStateLoss()
    }

    private companion object {
        /**
         * Takes the initializer explicitly because the companion has no instance of its own.
         */
        fun handlePositiveClick(initializer: ConfirmationDialogViewInitializer, dto: ConfirmationDialogDto) {
            initializer.onPositiveResult(dto)
        }

        fun handleNegativeClick(initializer: ConfirmationDialogViewInitializer, dto: ConfirmationDialogDto) {
            // Same order as the positive path; a null negativeResultAction skips the handler.
            dto.negativeResultAction?.let { initializer.actionHandler.handle(it) }

            initializer.negativeClickCallback?.invoke()
            dto.negativeListener?.invoke()
            initializer.dialog.dismissAllowingStateLoss()
        }
    }
}
