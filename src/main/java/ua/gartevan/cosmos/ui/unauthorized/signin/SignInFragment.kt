/*
 * Binds the sign-in screen to the slots BaseLogInFragment declares: each overridden property
 * returns a view from the generated binding, and the overridden hooks attach view models and click
 * listeners. After the base onViewCreated runs, the fragment subscribes to the view model's login
 * and password error streams and shows them on the email and password fields. Navigation goes to
 * password recovery, or to in-app or external registration depending on a configured property.
 */
package ua.gartevan.cosmos.ui.unauthorized.signin

import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.textfield.TextInputLayout
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSignInBinding
import ua.ralnorex.cosmos.unauthorized.ui.login.base.BaseLogInFragment

class SignInFragment : BaseLogInFragment<FragmentSignInBinding>() {

    /**
     * Each getter reads the binding anew on every access rather than keeping its own reference to
     * a view.
     */
    override val emailLayout: TextInputLayout
        get() = binding.loginLayout

    override val brokerLayout: TextInputLayout
        get() = binding.confirmLayout

    override val passwordLayout: TextInputLayout
        get() = binding.passwordLayout

    override val serverDropdown: AutoCompleteTextView
        get() = binding.loginInput

    override val serverSelectorView: TextView
        get() = binding.helpText

    override val loginButton: Button
        get() = binding.secondaryButton

    override val designSelectorView: TextView
        get() = binding.titleText

    override val termsView: TextView
        get() = binding.signUpText

    override val buildInfoView: TextView
        get() = binding.errorText

    override fun getLayoutId(): Int = R.layout.fragment_sign_in

    override val primaryButton: ImageView
        get() = binding.socialButtons.primaryButton

    override val secondaryButton: ImageView
        get() = binding.socialButtons.secondaryButton

    override val tertiaryButton: ImageView
        get() = binding.socialButtons.tertiaryButton

    /**
     * The header has its own nested binding, so its view model has to be assigned separately from
     * the main one.
     */
    override fun configureInputs() {
        binding.viewModel = logInViewModel
        binding.headerBinding.viewModel = standaloneViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    /**
     * Wires the submit button to open the password recovery destination.
     */
    override fun setupHints() {
        binding.submitButton.setOnClickListener {
            navigateToPasswordRecovery(it)
        }
    }

    override fun setupTexts() {
        binding.headerBinding.signUpButton.setOnClickListener { navigateToRegistration(it) }
    }

    private fun navigateToRegistration(view: View) {
        findNavController().navigate(registrationDirections)
    }

    private fun navigateToPasswordRecovery(view: View) {
        findNavController().navigate(SignInFragmentDirections.toPasswordRecovery())
    }

    private fun showLoginError(message: String?) {
        // Setting a null message clears the field's error, so a null emission removes an error
        // already on screen.
        emailLayout.error = message
    }

    private fun showPasswordError(message: String?) {
        passwordLayout.error = message
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop with the view and a recreated
     * view registers fresh ones.
     */
    private fun initObservers() {
        logInViewModel.loginError.observe(viewLifecycleOwner) { message ->
            showLoginError(message)
        }
        logInViewModel.passwordError.observe(viewLifecycleOwner) { message ->
            showPasswordError(message)
        }
    }

    // Registration happens externally when a registration URL is configured
    private val registrationDirections
        get() = if ((context?.applicationContext as? CosmosApplication)?.properties?.getProperty("external_registration.url").isNullOrEmpty())
            /**
             * The in-app route is also chosen when the fragment has no context, the application is
             * not a CosmosApplication, or properties is null. For example, an empty value picks
             * in-app and any non-empty value picks external. The getter runs again on each access.
             */
            SignInFragmentDirections.toInAppRegistration()
        else
            SignInFragmentDirections.toExternalRegistration()
}
