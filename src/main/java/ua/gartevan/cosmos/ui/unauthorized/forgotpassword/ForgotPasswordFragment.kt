/*
 * Runs the forgot-password screen on top of the base recover-password fragment, which supplies the
 * view model and the input-layout and submit-button hooks. After the view is created, the risk
 * warning text is shown and made clickable when the view model asks for it. Two flows are then
 * observed: errors open a plain message dialog, and email success opens a confirmation dialog. The
 * back button and that dialog's OK button both call openNextScreen, which follows the only action
 * in ForgotPasswordFragmentDirections.
 */
package ua.gartevan.cosmos.ui.unauthorized.forgotpassword

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentForgotPasswordBinding
import ua.ralnorex.cosmos.unauthorized.ui.recover.base.BaseRecoverPasswordFragment
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.setVisibleOrGone
import ua.gartevan.cosmos.utils.ui.bindRiskWarning

class ForgotPasswordFragment :
    BaseRecoverPasswordFragment<FragmentForgotPasswordBinding>() {

    override fun initInputs() {
        binding.headerBinding.backButton.setOnClickListener { onBackClick(this,it) }
    }

    override fun getInputLayout() = binding.emailLayout
    override fun initViews() {
        binding.viewModel = viewModel
    }

    private fun setupLinks() {
        // Visibility and binding use the same check, so the text stays hidden whenever no warning
        // applies.
        setVisibleOrGone(binding.errorText, viewModel.shouldShowRiskWarning())

        if (viewModel.shouldShowRiskWarning()) {
            bindRiskWarning(app, binding.errorText)
            // Without LinkMovementMethod, links in the bound warning text would not respond to
            // taps.
            binding.errorText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun observeEvents() {
        observeInFragment(
            viewModel.errorFlow
        ) { showMessageDialog(this,it) }
        observeInFragment(viewModel.emailSuccessFlow) { showConfirmationDialog(this,it) }
    }

    override fun getLayoutId() = R.layout.W4

    override fun getSubmitButton() = binding.submitButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLinks()
        observeEvents()
    }

    internal companion object{
        private fun onBackClick(fragment: ForgotPasswordFragment, it: View) {
            // Back does not pop the back stack; it takes the same navigation action as confirming
            // the dialog.
            fragment.openNextScreen()
        }

        private fun showMessageDialog(fragment: ForgotPasswordFragment, event: Event<*>) {
            // The cast requires the error flow's event content to be a CharSequence; anything else
            // throws ClassCastException.
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setMessage(event.peekContent() as CharSequence)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        private fun showConfirmationDialog(fragment: ForgotPasswordFragment, event: Event<*>) {
            // The message fills R.string.Q30 with the email held in the view model's emailText.
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(fragment.viewModel.localizationManager.getText(R.string.Zc))
                .setMessage(
                    fragment.viewModel.localizationManager.getText(
                        R.string.Q30, fragment.viewModel.emailText
                    )
                )
                .setPositiveButton(android.R.string.ok) { dialog, which -> onDialogOkClicked(fragment, dialog, which) }
                .show()
        }

        private fun onDialogOkClicked(
            fragment: ForgotPasswordFragment,
            dialog: DialogInterface,
            which: Int
        ) {
            fragment.openNextScreen()
        }
    }

    fun openNextScreen(){
        findNavController().navigate(ForgotPasswordFragmentDirections.actionOnly())
    }
}
