/*
 * Binds the log-in layout to the hooks of BaseLogInFragment. Each view the base asks for comes
 * from the current binding, or, for the three buttons, from the inflated view by id. After the
 * base setup, the view model's loginError and passwordError texts are shown on the email and
 * password fields. The helper text and the forgot button lead on to other screens, and
 * registration opens only after a content-restriction check.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import com.google.android.material.textfield.TextInputLayout
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentLogInBinding
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.unauthorized.base.BaseUnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.base.BaseLogInFragment

/**
 * The log-in screen of the new design: email or phone with password, social sign-in and the link
 * to registration. The form itself lives in LogInViewModel.
 */
class LogInFragment : BaseLogInFragment<FragmentLogInBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_log_in

    /**
     * Every view getter below goes through this nullable binding, so each can return null and all
     * their users need safe calls.
     */
    fun getBindingFrom(): FragmentLogInBinding? = bindingInternal

    override val emailLayout: TextInputLayout?
        get() = getBindingFrom()?.emailInputLayout?.inputLayout?.inputLayout

    override val passwordLayout: TextInputLayout?
        get() = getBindingFrom()?.passwordInputLayout?.passwordInputLayout

    override val loginButton: View?
        get() = getBindingFrom()?.loginButton

    override val termsView: TextView?
        get() = getBindingFrom()?.linkText

    override val serverSelectorView: View?
        get() = getBindingFrom()?.imageView

    override val designSelectorView: TextView?
        get() = getBindingFrom()?.titleText

    override val buildInfoView: View?
        get() = getBindingFrom()?.counterText

    override val brokerLayout: TextInputLayout?
        get() = getBindingFrom()?.inputLayout

    override val serverDropdown: AutoCompleteTextView?
        get() = getBindingFrom()?.autoCompleteTextView

    /**
     * These three are looked up by id in the inflated view, not through the binding. Each is null
     * before the view exists or when the layout has no view with that id.
     */
    override val primaryButton: View?
        get() = view?.findViewById(R.id.Ib)

    override val secondaryButton: View?
        get() = view?.findViewById(R.id.q1)

    override val tertiaryButton: View?
        get() = view?.findViewById(R.id.fa)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form's validation messages go under their fields, as in SignInFragment.
        logInViewModel.loginError.observe(viewLifecycleOwner) { emailLayout?.error = it }
        logInViewModel.passwordError.observe(viewLifecycleOwner) { passwordLayout?.error = it }
        // Set after the binding's first pass (in super), which gives the button the mode switch.
        getBindingFrom()?.forgotButton?.setOnClickListener { findNavController().navigate(R.id.ur) }
    }

    override fun setupTexts() {
        // Tapping the helper text opens registration, which first goes through the
        // content-restriction check in openRegistration.
        getBindingFrom()?.helperText?.setOnClickListener { openRegistration() }
    }

    override fun setupHints() {
        emailLayout?.hint = localizationManager.getText(R.string.email_label)
        passwordLayout?.hint = localizationManager.getText(R.string.password_input_hint)
    }

    override fun configureInputs() {
        // Both view models are handed to the binding so the layout's expressions can read and
        // write them.
        getBindingFrom()?.logInViewModel = logInViewModel
        getBindingFrom()?.standaloneViewModel = standaloneViewModel
    }

    /**
     * Leaves the phone form for the email one.
     */
    fun continueWithEmail() {
        logInViewModel.phoneLayoutVisible.set(false)
    }

    fun socialSignUp(view: View, socialNetworkType: SocialNetworkTypeEnum) {
        // Without a BaseUnauthorizedUserActivity there is no social auth controller, so nothing
        // happens; the view argument is not used. Otherwise logInViewModel.loadingLiveData is
        // handed to startSocialLogin along with the network type.
        val controller = (activity as? BaseUnauthorizedUserActivity)?.socialAuthController ?: return
        startSocialLogin(this, app, socialNetworkType, controller, logInViewModel.loadingLiveData)
    }

    /**
     * Registration opens only while the content is not restricted; otherwise the invalid-country
     * error is shown.
     */
    private fun openRegistration() {
        // The restriction check suspends, so it runs in the view's lifecycle scope and is
        // cancelled if the view is destroyed first. A false result from checkContentRestrictions
        // means no restriction, so navigation goes ahead.
        viewLifecycleOwner.lifecycleScope.launch {
            if (!logInViewModel.checkContentRestrictions()) {
                findNavController().navigate(LogInFragmentDirections.actionToRegistration())
            } else {
                logInViewModel.showInvalidCountryError()
            }
        }
    }
}
