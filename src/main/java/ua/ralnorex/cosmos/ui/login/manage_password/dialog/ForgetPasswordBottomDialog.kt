/*
 * Bottom-sheet dialog for password recovery that binds RecoverPasswordViewModel to its layout,
 * wires two buttons and listens to the view model's error flow. When an error event with content
 * arrives, the dialog closes itself and passes the text to its controller's state editor, which
 * shows it outside the dialog.
 */
package ua.ralnorex.cosmos.ui.login.manage_password.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ForgetPasswordDialogContentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class ForgetPasswordBottomDialog :
    CosmosBottomDialog<ForgetPasswordDialogContentBinding, DialogController<ForgotPasswordViewState, ForgotPasswordStateEditor>>(
        "forgot_password_dialog_tag"
    ) {

    /**
     * Koin resolves this view model lazily, on first access.
     */
    private val viewModel by viewModel<RecoverPasswordViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        initObservers()
    }

    private fun initObservers() {
        // Collection runs in the dialog's lifecycleScope, so it ends when that scope is cancelled;
        // collectLatest cancels a still-running handler when a newer event arrives.
        lifecycleScope.launch {
            viewModel.errorFlow.collectLatest {
                it.getContentIfNotHandled()?.let { str ->
                    dismissAllowingStateLoss()
                    // The dialog is dismissed before this call, so the message is shown by the
                    // controller rather than inside the dialog; if the controller or its editor is
                    // null, the text is dropped.
                    controller?.stateEditor?.showMessage(str)
                }
            }
        }
    }

    private fun initViews() {
        binding?.cancelButton?.setOnSingleClickListener { onRecoverClick() }

        binding?.confirmButton?.setOnSingleClickListener { onCancelClick() }

        // The layout's data binding reads this view model; if binding is null, no listeners or
        // view model are set.
        binding?.viewModel = viewModel
    }

    private fun onRecoverClick() {
        viewModel.restorePassword()
    }

    private fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    override val layoutId: Int get() = R.layout.forget_password_dialog_content

    companion object
}
