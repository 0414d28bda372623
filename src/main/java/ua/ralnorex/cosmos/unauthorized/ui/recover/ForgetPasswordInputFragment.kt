/*
 * Shows a screen where the user types a new password for account recovery, checks it live and
 * submits it through the view model. Navigation arguments supply the login name, code digest,
 * verification code id and optional SMS provider response, and these are sent with the typed text
 * when submit is tapped. Each edit goes to the view model. Its validation controller then drives
 * the checklist rows, the field's active or idle colours and the password status. An emission from
 * passwordChangedFlow navigates onward. All observers are tied to the view lifecycle, so they are
 * registered again whenever the view is recreated.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentForgetPasswordInputBinding
import com.ralmetro.android.databinding.FragmentRegistrationErrorPasswordBinding

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.base.BindingFragment
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.fragment.showAction
import ua.ralnorex.cosmos.ui.languageselection.bindLanguageIcon
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.extention.togglePasswordVisibility
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.unauthorized.ui.recover.validation.adapter.PasswordValidationFocusAdapter
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.setVisibleOrGone
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class ForgetPasswordInputFragment : BindingFragment<FragmentForgetPasswordInputBinding>() {

    override val layoutId: Int = R.layout.V4

    val viewModel: ForgetPasswordInputViewModel by viewModel()
    val localizationManager: LocalizationManager by inject()
    private val args by navArgs<ForgetPasswordInputFragmentArgs>()

    /**
     * The adapter belongs to the fragment, not the view, so it survives view recreation. Its list
     * is resubmitted each time validationItems emits.
     */
    private val passwordValidationFocusAdapter = PasswordValidationFocusAdapter()

    /**
     * Idle and active colour pairs for the password field. They are filled in onBindingCreated, so
     * nothing may read them before the view is bound.
     */
    private lateinit var hintTextColor: ColorStateList
    private lateinit var hintTextColorActive: ColorStateList
    private lateinit var boxStrokeColor: ColorStateList
    private lateinit var boxStrokeColorActive: ColorStateList

    override fun onBindingCreated(binding: FragmentForgetPasswordInputBinding, savedInstanceState: Bundle?) {

        binding.viewModel = viewModel

        hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.O1))
        hintTextColorActive = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.C1))
        // The !! makes a missing colour state list fail here at once, rather than later when the
        // field is restyled.
        boxStrokeColor = ContextCompat.getColorStateList(requireContext(), R.color.l)!!
        boxStrokeColorActive = ContextCompat.getColorStateList(requireContext(), R.color.m)!!

        // The field starts in its idle colours until the first validation event arrives.
        binding.emailInputLayout.setDefaultHintTextColor(hintTextColor)
        binding.emailInputLayout.setBoxStrokeColorStateList(boxStrokeColor)

        bindLanguageIcon(viewModel.languageChangeComponent, binding.statusIcon, viewLifecycleOwner, this)

        // Each emission leaves this screen through the action-only direction. Collection follows
        // the view lifecycle.
        watchInViewLifecycle(viewModel.passwordChangedFlow) {
            findNavController().tryNavigate(
                ForgetPasswordInputFragmentDirections.actionOnly()
            )
        }

        binding.submitButton.setOnClickListener {
            // Sends the current field text together with the recovery arguments. The fallbacks are
            // an empty string for text values and 0L for the id.
            viewModel.updatePassword(args?.loginName ?: "", inputText, args?.codeDigest ?: "", args?.verificationCodeId ?: 0L,  args?.getSmsProviderResponse)
        }

        // Each new limit replaces every input filter on the field; see applyMaxLength.
        viewModel.passwordMaxLength.observe(viewLifecycleOwner) {
            applyMaxLength(binding, it)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            ShowMessage(message = it).showAction(notificationHelper, localizationManager)
        })

        // Validity from the validation controller is fed back into the view model's password
        // status. The fragment keeps no copy of it.
        viewModel.passwordValidationStateController.validity
            .observe(viewLifecycleOwner) { isPasswordValid ->
                viewModel.setPasswordStatus(isPasswordValid)
            }

        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            maskLoadingHelper.setLoading(isLoading, binding.submitButton)
        }

        viewModel.passwordValidationStateController.validationItems
            .observe(viewLifecycleOwner) { validationState ->
                passwordValidationFocusAdapter.submitList(validationState)
                // This runs on every emission, but only the first call adds the checklist view.
                // Later calls return early because the frame already has a child.
                addPasswordValidationView(binding.contentFrame, passwordValidationFocusAdapter)
            }

        // A non-empty validation list switches the field to its active colours. An empty list
        // restores the idle ones.
        observeInFragment(viewModel.passwordValidationStateController.getValidationEvents()) { validationState ->
            if (validationState.isNotEmpty()) {
                binding.emailInputLayout.setDefaultHintTextColor(hintTextColorActive)
                binding.emailInputLayout.setBoxStrokeColorStateList(boxStrokeColorActive)

            } else {
                binding.emailInputLayout.setDefaultHintTextColor(hintTextColor)
                binding.emailInputLayout.setBoxStrokeColorStateList(boxStrokeColor)
            }
        }

        binding.closeIcon.setOnClickListener {
            findNavController().navigateUp()
        }

        // Every text change, including the clear triggered by leftIcon, sends the full text to the
        // view model. The clear icon is shown only while the text is non-empty.
        binding.emailInputLayout.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                viewModel.onPasswordInput(inputText)
                binding.leftIcon.setVisibleOrGone(inputText.isNotEmpty())
            }
        })

        binding.leftIcon.setOnClickListener {
            binding.emailInputLayout.editText?.setText("")
        }

        // IME Done submits only when the button is enabled. Returning false otherwise leaves the
        // action to the keyboard's default handling.
        binding.emailInputLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.submitButton.isEnabled) {
                    binding.submitButton.performClick()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        // Visibility state is local to this call, so it resets to false whenever the view is
        // rebuilt.
        var checkboxVisibleTag = false

        binding.rightIcon.setOnClickListener {
            val editText = binding.emailInputLayout.editText ?: return@setOnClickListener
            // The current state goes into togglePasswordVisibility, and its return value is stored
            // as the next state.
            checkboxVisibleTag =
                togglePasswordVisibility(binding.rightIcon, editText, checkboxVisibleTag)
        }
    }

    private fun applyMaxLength(binding: FragmentForgetPasswordInputBinding, maxLength: Int) {
        // Assigning a new array drops any other filters already on the field. Example: with a
        // limit of 20, the field refuses a 21st character.
        binding.emailInputLayout.editText?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Inflates the validation checklist into the frame and hooks it to the shared adapter, but
     * only when the frame is empty. Otherwise it returns without change.
     */
    private fun addPasswordValidationView(frameLayout: FrameLayout, adapter: PasswordValidationFocusAdapter) {
        if (frameLayout.childCount > 0) {
            return
        }
        // The view is inflated with no parent and attachToParent set to false, then added to the
        // frame by hand below.
        FragmentRegistrationErrorPasswordBinding.inflate(layoutInflater, null, false).apply {
            errorList.layoutManager = LinearLayoutManager(context)
            errorList.adapter = adapter
        }.also {
            frameLayout.addView(it.root)
        }
    }

    /**
     * Current field text, or an empty string when the edit text or its text is null.
     */
    private val inputText get() = binding.emailInputLayout.editText?.text?.toString() ?: ""
}
