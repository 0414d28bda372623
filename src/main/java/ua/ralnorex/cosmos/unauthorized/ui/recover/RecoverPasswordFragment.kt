/*
 * Drives the password recovery screen, where a user asks for a reset by email or, if phone login
 * is enabled, by phone. onViewCreated resolves the hint and stroke colors and registers with the
 * host activity's touch listeners. It then wires the inputs and tabs, and subscribes to the view
 * model last. Submit and the keyboard Done action both call restorePassword, and the view model
 * answers through flows that open the confirmation screen or code verification. The error LiveData
 * and the focus changes share the four color fields to switch each input between normal and error
 * styling, and an inline error message appears only after a field loses focus.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.misc.SimpleOnTabSelectedListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentRecoverPasswordBinding
import com.ralmetro.android.databinding.LayoutInputErrorBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.request.countrycode.bindCountryCodeChange
import ua.ralnorex.cosmos.ui.languageselection.bindLanguageIcon
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.unauthorized.base.BaseUnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.registration.OperateionType
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.LoginUtils
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.observeInFragment

class RecoverPasswordFragment : BaseBindingFragment<FragmentRecoverPasswordBinding>() {

    companion object {}

    /**
     * Koin lazies resolve each dependency on the first read of app, viewModel or
     * localizationManager, not when the fragment is constructed.
     */
    private val appLazy = inject<CosmosApplication>()
    private val viewModelLazy: Lazy<RecoverPasswordViewModel> = viewModel()
    private val localizationManagerLazy = inject<LocalizationManager>()

    val app
        get() = appLazy.value

    override fun getLayoutId(): Int = R.layout.y6

    /**
     * Ordinals match tab positions, EMAIL 0 and PHONE 1, and both the tab listener and the initial
     * selection in onViewCreated rely on that order.
     */
    enum class TabEnum(val titleId: Int) {
        EMAIL(R.string.Y3),
        PHONE(R.string.pd)
    }

    val localizationManager
        get() = localizationManagerLazy.value

    val viewModel: RecoverPasswordViewModel
        get() = viewModelLazy.value

    /**
     * These are assigned in onViewCreated before setupViews runs, and any read before that, for
     * example from setupInputLayout, throws because a lateinit field is still unset.
     */
    private lateinit var focusedHintColor: ColorStateList
    private lateinit var errorHintColor: ColorStateList
    private lateinit var focusedStrokeColor: ColorStateList
    private lateinit var errorStrokeColor: ColorStateList

    /**
     * Wired to the phone input; reads phoneError and writes into
     * phoneContainer.
     */
    private fun onPhoneFocusChange(inputLayout: TextInputLayout, v: View?, hasFocus: Boolean) {
        val error = viewModel.phoneError.value
        // Error styling shows only when the field has lost focus with a non-empty error, while
        // refocusing or a null or empty error hides the message container.
        if (!TextUtils.isEmpty(error) && !hasFocus) {
            binding.phoneContainer.isVisible = true
            inputLayout.setDefaultHintTextColor(errorHintColor)
            inputLayout.setBoxStrokeColorStateList(errorStrokeColor)
            // The error view is inflated only once, and later errors reuse its TextView by id
            // R.id.bK instead of stacking more views in the container.
            if (binding.phoneContainer.childCount == 0) {
                val errorBinding = LayoutInputErrorBinding.inflate(layoutInflater, null, false)
                errorBinding.errorText.text = error
                binding.phoneContainer.addView(errorBinding.root)
            } else {
                binding.phoneContainer.findViewById<TextView>(R.id.bK).text = error
            }
        } else {
            binding.phoneContainer.isGone = true
        }
    }


    private fun setupViews() {
        // In its binding, the email input sits one level deeper than the phone input.
        setupInputLayout(binding.emailInput.inputLayout.inputLayout)
        setupInputLayout(binding.phoneInput.inputLayout)

        binding.submitButton.setOnClickListener {
            viewModel.restorePassword()
        }
        // Tapping the hint text leaves through handleBackNavigation, whose target depends on the
        // stored session token.
        binding.hintText.setOnClickListener {
            handleBackNavigation()
        }

        // Gives the data-binding layout direct access to the view model.
        binding.viewModel = viewModel
    }

    private fun setupInputLayout(input: TextInputLayout) {
        input.setDefaultHintTextColor(focusedHintColor)
        input.setBoxStrokeColorStateList(focusedStrokeColor)
        // Done submits and returns true to consume the action, while any other action returns
        // false so the keyboard handles it as usual.
        input.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.restorePassword()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * The typed email becomes the navigation argument, and the keyboard is hidden first so it does
     * not stay over the next screen.
     */
    private fun navigateToConfirmation() {
        KeyboardUtils.hideKeyboard(activity)
        findNavController().tryNavigate(
            RecoverPasswordFragmentDirections.toRecoverConfirmation(
                viewModel.emailText
            )
        )
    }

    private fun observeViewModel() = with(viewModel) {
        // An errorFlow emission and an email success both open the confirmation screen, while a
        // phone success goes to code verification instead.
        observeInFragment(errorFlow) { navigateToConfirmation() }
        observeInFragment(emailSuccessFlow) { navigateToConfirmation() }
        observeInFragment(phoneSuccessFlow) { navigateToRecoveryFlow() }

        val emailInputLayout = binding.emailInput.inputLayout.inputLayout
        val phoneInputLayout = binding.phoneInput.inputLayout

        // Focus listeners are attached here, after setupViews, and they decide when the inline
        // error message is shown.
        emailInputLayout.editText?.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                onEmailFocusChange(emailInputLayout, v, hasFocus)
            }
        phoneInputLayout.editText?.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                onPhoneFocusChange(phoneInputLayout, v, hasFocus)
            }

        // Focus wins over error, so a focused field keeps the focused colors even while it has an
        // error. An unfocused field with a non-null error gets the error colors, and a null error
        // leaves the current colors as they are.
        emailError.observe(viewLifecycleOwner, { error: String? ->
            emailInputLayout.apply {
                when {
                    editText?.hasFocus() == true -> {
                        setDefaultHintTextColor(focusedHintColor)
                        setBoxStrokeColorStateList(focusedStrokeColor)
                    }
                    error != null -> {
                        setDefaultHintTextColor(errorHintColor)
                        setBoxStrokeColorStateList(errorStrokeColor)
                    }
                }
            }
        })
        // Applies the same rules as the email observer to the phone input.
        phoneError.observe(viewLifecycleOwner, { error: String? ->
            phoneInputLayout.apply {
                when {
                    editText?.hasFocus() == true -> {
                        setDefaultHintTextColor(focusedHintColor)
                        setBoxStrokeColorStateList(focusedStrokeColor)
                    }
                    error != null -> {
                        setDefaultHintTextColor(errorHintColor)
                        setBoxStrokeColorStateList(errorStrokeColor)
                    }
                }
            }
        })

        progress.observe(viewLifecycleOwner, { loading: Boolean? ->
            onLoadingChanged(loading)
        })
    }

    private fun onLoadingChanged(loading: Boolean?) {
        // A null loading value counts as not loading, so the submit button is masked only on an
        // explicit true.
        maskLoadingHelper.setLoading(loading == true, binding.submitButton)
    }

    private fun onEmailFocusChange(inputLayout: TextInputLayout, v: View?, hasFocus: Boolean) {
        val error = viewModel.emailError.value
        if (!TextUtils.isEmpty(error) && !hasFocus) {
            binding.emailContainer.isVisible = true
            inputLayout.setDefaultHintTextColor(errorHintColor)
            inputLayout.setBoxStrokeColorStateList(errorStrokeColor)
            // Uses the same show-or-hide logic as onPhoneFocusChange. For example, an error of "x"
            // with focus lost shows the container, inflates one error view and paints the error
            // colors, and focusing the field again hides the container.
            val container = binding.emailContainer
            if (container.childCount == 0) {
                // This local binding shadows the fragment's binding only inside this branch, so
                // the else branch still reads the fragment's emailContainer.
                val binding = LayoutInputErrorBinding.inflate(layoutInflater, null, false)
                binding.errorText.text = error
                container.addView(binding.root)
            } else {
                binding.emailContainer.findViewById<TextView>(R.id.bK).text = error
            }
        } else {
            binding.emailContainer.isGone = true
        }
    }

    fun handleBackNavigation() {
        KeyboardUtils.hideKeyboard(activity)
        // Without a session token, the stack pops back to destination R.id.Zj and keeps it because
        // inclusive is false. With a token, only the current screen is popped.
        if (TextUtils.isEmpty(app.loginInfo.authSessionToken)) {
            val loginFragmentDestination = R.id.Zj
            val inclusive = false
            findNavController().popBackStack(loginFragmentDestination, inclusive)
        } else {
            findNavController().popBackStack()
        }
    }

    fun navigateToRecoveryFlow() {
        KeyboardUtils.hideKeyboard(activity)
        // Starts code verification for the FORGET_PASSWORD operation with the phone number and
        // country code, and passes fixed literals for the remaining arguments.
        findNavController().tryNavigate(
            RecoverPasswordFragmentDirections.toVerifyCode(
                false,
                OperateionType.FORGET_PASSWORD.value,
                viewModel.phoneNumberText,
                "",
                viewModel.countryCodeText,
                0,
                "",
                null,
                ""
            )
        )
    }

    override fun onDestroyView() {
        // Undoes the addTouchListener registration from onViewCreated, so the activity no longer
        // holds this fragment once its view is gone.
        super.onDestroyView()
        (activity as BaseUnauthorizedUserActivity).removeTouchListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults()
        // Hint colors are single-color lists, while stroke colors come from color-state resources,
        // and the !! throws if a stroke resource resolves to null.
        focusedHintColor =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.O1))
        errorHintColor =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.C1))
        focusedStrokeColor = ContextCompat.getColorStateList(requireContext(), R.color.l)!!
        errorStrokeColor = ContextCompat.getColorStateList(requireContext(), R.color.m)!!

        (activity as BaseUnauthorizedUserActivity).addTouchListener(this)
        // Runs only after the colors are assigned, because setupInputLayout reads them.
        setupViews()
        bindLanguageIcon(
            viewModel.languageComponent,
            binding.phoneIcon,
            viewLifecycleOwner,
            this
        )
        bindCountryCodeChange(
            viewModel.countryCodeComponent,
            binding.phoneInput.countryCodeView,
            viewModel.countryCode,
            viewLifecycleOwner,
            this
        )
        // The back icon always pops exactly one entry, unlike the hint text, which checks the
        // session token first.
        binding.backIcon.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(localizationManager.getText(TabEnum.EMAIL.titleId))
        )
        // The phone tab is added only when phone login is enabled, and otherwise the layout holds
        // just the email tab at position 0.
        if (LoginUtils.isPhoneLoginEnabled(app)) {
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(localizationManager.getText(TabEnum.PHONE.titleId))
            )
        }
        binding.tabLayout.addOnTabSelectedListener(object : SimpleOnTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                KeyboardUtils.hideKeyboard(activity)
                // Position 0 posts true for email and position 1 posts false for phone, and
                // postValue delivers the change asynchronously on the main thread.
                when (tab.position) {
                    0 -> viewModel.tabSelected.postValue(true)
                    1 -> viewModel.tabSelected.postValue(false)
                }
            }
        })

        // Restores the saved choice, where true from loadTabSelection selects EMAIL at position 0
        // and false selects PHONE at position 1, with the listener already attached.
        binding.tabLayout.selectTab(
            binding.tabLayout.getTabAt(
                if (viewModel.loadTabSelection()) TabEnum.EMAIL.ordinal else TabEnum.PHONE.ordinal
            )
        )
        // Subscriptions come last, after the views and tabs they update have been set up.
        observeViewModel()
    }

}
