/*
 * Sets up the sign-up screen on top of BaseRegistrationFragment: it supplies layout and button
 * ids, no Trustpilot section and the next-step direction, then wires fields, labels and buttons in
 * initViews. The currency and company pickers show the handlers' name lists in a bottom sheet and
 * send the chosen name back through the view model. The register button and the social buttons end
 * in onMaintenanceLogin, and so does the email field's done action, through the register button.
 * The view model's terms HTML drives the terms label.
 */
package ua.gartevan.cosmos.ui.unauthorized.signup

import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.client.util.TextViewUtil
import com.fenvetro.dxmarket.client.util.Utils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSignUpBinding
import com.ralmetro.android.databinding.TrustpilotSectionBinding
import ua.ralnorex.cosmos.unauthorized.ui.registration.base.BaseRegistrationFragment
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.setHintAppearanceWhenLaidOut
import ua.gartevan.cosmos.utils.ui.bindRiskWarning

class SignUpFragment : BaseRegistrationFragment<FragmentSignUpBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_sign_up

    override val resetButtonId: Int
        get() = R.id.reset_button

    override val googleButtonId: Int
        get() = R.id.google_button

    override val facebookButtonId: Int
        get() = R.id.facebook_button

    override val appleButtonId: Int
        get() = R.id.apple_button

    override val trustpilotBinding: TrustpilotSectionBinding?
        get() = null

    override val navigationDirections: NavDirections
        get() = SignUpFragmentDirections.toNextStep()

    override fun observeViewModel() {
        super.observeViewModel()

        // Registered after the base observers; each emission replaces the terms label's text and
        // visibility.
        registrationViewModel.termsHtml.observe(viewLifecycleOwner) { html ->
            showHtmlMessage(html)
        }

    }

    override fun initViews() {
        // Applies the registration hint appearance attribute to each of the six input layouts.
        setHintAppearanceWhenLaidOut(binding.firstNameLayout, R.attr.registrationHintAppearance)
        setHintAppearanceWhenLaidOut(binding.lastNameLayout, R.attr.registrationHintAppearance)
        setHintAppearanceWhenLaidOut(binding.emailLayout, R.attr.registrationHintAppearance)
        setHintAppearanceWhenLaidOut(binding.passwordLayout, R.attr.registrationHintAppearance)
        setHintAppearanceWhenLaidOut(binding.phoneLayout, R.attr.registrationHintAppearance)
        setHintAppearanceWhenLaidOut(binding.nameLayout, R.attr.registrationHintAppearance)

        // The header's sign-up button leads back to sign-in here.
        binding.headerBinding.signUpButton.setOnClickListener { onSignInClick(it) }

        binding.emailLayout.editText?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onEmailFocusChanged(v, hasFocus)
        }

        binding.bottomLabel.apply {
            // The label reads the prefix and the "more" text joined by one space; only the "more"
            // part is then made clickable, and it expands the terms.
            text = String.format(
                "%s %s",
                localizationManager.getText(R.string.sign_up_terms_prefix),
                localizationManager.getText(R.string.sign_up_terms_more)
            )
            TextViewUtil.initClickableText(
                this,
                localizationManager.getText(R.string.sign_up_terms_more)
            ) { onExpandTermsClick(it) }
        }

        // errorView opens the currency picker and subtitleView opens the company picker.
        binding.errorView.setOnClickListener { onCurrencyPickerClick(it) }
        binding.subtitleView.setOnClickListener { onCompanyPickerClick(it) }


        binding.signUpButton.setOnClickListener { onRegisterClick(it) }

        binding.emailLayout.editText?.setOnEditorActionListener { view, i, keyEvent ->
            onEditorDone(view, i, keyEvent)
        }

        // Shared by all three social buttons; it only forwards to onMaintenanceLogin.
        val hideKeyboard = View.OnClickListener { onHideKeyboardClick(it) }

        bindRiskWarning(app, binding.linkLabel)
        // LinkMovementMethod makes links inside these labels respond to taps; termsLabel needs it
        // for links in the HTML set by showHtmlMessage.
        binding.linkLabel.movementMethod = LinkMovementMethod.getInstance()
        binding.termsLabel.movementMethod = LinkMovementMethod.getInstance()

        binding.socialButtonsBinding.secondaryButton.setOnClickListener(hideKeyboard)
        binding.socialButtonsBinding.tertiaryButton.setOnClickListener(hideKeyboard)
        binding.socialButtonsBinding.primaryButton.setOnClickListener(hideKeyboard)

        binding.viewModel = registrationViewModel
        // Applies the view model binding immediately instead of waiting for the next frame.
        binding.executePendingBindings()
    }


    private fun onHideKeyboardClick(ignored: View) {
        onMaintenanceLogin(ignored)
    }

    private fun onEditorDone(
        view: TextView,
        i: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        // Done from the keyboard follows the same path as tapping sign up; returning true consumes
        // the action, and false leaves other actions to default handling.
        if (i == EditorInfo.IME_ACTION_DONE) {
            binding.signUpButton.performClick()
            return true
        }
        return false
    }

    private fun onRegisterClick(view: View) {
        KeyboardUtils.hideKeyboard(activity)
        onMaintenanceLogin(view)
    }

    private fun onCompanySelected(company: String) {
        registrationViewModel.selectCompany(company)
    }

    private fun onCompanyPickerClick(view: View) {
        // Passes the handler's own list object and the current name; the chosen name goes through
        // the view model rather than straight to the handler.
        showSelectableBottomSheet(
            registrationViewModel.companiesHandler.companyNames,
            registrationViewModel.companiesHandler.selectedCompany.get()
        ) { onCompanySelected(it) }
    }

    private fun onCurrencySelected(currency: String) {
        registrationViewModel.selectCurrency(currency)
    }

    private fun onCurrencyPickerClick(view: View) {
        showSelectableBottomSheet(
            registrationViewModel.currencyHandler.currencyNames,
            registrationViewModel.currencyHandler.selectedCurrency.get()
        ) { onCurrencySelected(it) }
    }

    private fun onExpandTermsClick(ignored: View) {
        // Hides the view passed by the click callback and reveals nameLayout.
        ignored.visibility = View.GONE
        binding.nameLayout.visibility = View.VISIBLE
    }

    private fun onEmailFocusChanged(v: View, hasFocus: Boolean) {
        // Only losing focus notifies the view model; gaining focus does nothing.
        if (!hasFocus) {
            registrationViewModel.onFieldFocusLost()
        }
    }

    private fun onSignInClick(ignored: View) {
        registrationViewModel.onSignInClicked()
        findNavController().navigate(SignUpFragmentDirections.toSignIn())
    }

    private fun showHtmlMessage(html: String) {
        // An empty string hides the label, but its text is still set from Utils.fromHtml.
        binding.termsLabel.visibility = if (html.isEmpty()) View.GONE else View.VISIBLE
        binding.termsLabel.text = Utils.fromHtml(html)
    }

}
