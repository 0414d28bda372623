/*
 * Base screen for each onboarding step. It links a step's view model event streams to navigation,
 * dialogs and messages, and it handles the navigation actions published by the shared
 * NavAssistant. On view creation, insets are applied, observers are attached and then the view
 * model is initialised. Back presses go to the view model's onBackClick, and the back stream opens
 * the retention dialog.
 */
package ua.ralnorex.cosmos.ui.onboarding.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.base.BindingFragment
import ua.ralnorex.cosmos.core.action.navigation.ExitOnboarding
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog
import ua.ralnorex.cosmos.core.dialog.dto.GuestDialogDto
import ua.ralnorex.cosmos.core.fragment.showNavigationMessage
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.navigateToOnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.popFragmentToOnboardingStart
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.RetentionDialogFragment
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.canStartTrade
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logWarn
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.shouldShowBackButton

abstract class BaseOnboardingFragment<Binding : ViewDataBinding, VM : BaseOnboardingViewModel>(override val layoutId: Int) :
    BindingFragment<Binding>() {

    protected val navAssistant: NavAssistant by inject()
    /**
     * onViewCreated and navigateCustomBack each call this separately, so observing, init and back
     * handling reach the same view model only if each call returns the same instance.
     */
    abstract fun createViewModel(): BaseOnboardingViewModel
    val localizationManager: LocalizationManager by inject()

    open fun handleNavAction(action: NavAction) {

        when (action) {
            is OpenConfirmationBottomDialog -> {
                // An existing dialog found under the action's tag is reused; otherwise a new one
                // is built reflectively through its public no-argument constructor.
                val fragment = childFragmentManager
                    .findFragmentByTag(action.tag) as? ConfirmationBottomDialog
                    ?: ConfirmationBottomDialog::class.java.getConstructor().newInstance()

                val application = childFragmentManager
                    .primaryNavigationFragment?.context?.applicationContext as? CosmosApplication
                // The dialog is skipped only when the application context resolves, canStartTrade
                // passes and the params are not a GuestDialogDto. Guest params, or a null
                // application, always lead to the dialog.
                if (application != null
                    && application.canStartTrade(baseAnalyticsManager)
                    && action.params !is GuestDialogDto
                ) {
                    NavResult.FINISH
                } else {
                    // The tag and params travel in the fragment's arguments under these two keys,
                    // replacing any arguments a reused instance had.
                    val args = Bundle().apply {
                        putString("TAG_ARG", action.tag)
                        putSerializable("PARAMS_ARG", action.params)
                    }
                    fragment.arguments = args

                    // A reused dialog whose Dialog already exists is not shown again, so repeated
                    // actions with the same tag do not stack copies.
                    if (fragment.dialog == null) {
                        fragment.show(childFragmentManager, action.tag)
                        NavResult.FINISH
                    } else {
                        NavResult.FINISH
                    }
                }
                // This runs in both branches, so the navigation is marked finished whether or not
                // the dialog appeared.
                navAssistant.finishNav()
            }

            is ExitOnboarding -> {
                popFragmentToOnboardingStart()
            }
            else -> Unit
        }
    }

    // Wires the view model's event streams and the navigation actions to this fragment.
    fun observeViewModel(viewModel: BaseOnboardingViewModel) {
        // A null or EMPTY step is treated as the end of onboarding, not as a navigation target.
        // For any real step, navigating also clears requestInProgress.
        observeInFragment(viewModel.stepFlow) { newStep ->
            if (newStep != null && newStep != OnboardingStep.EMPTY) {
                navigateToOnboardingStep(newStep)
                viewModel.requestInProgress.value = false
            } else {
                logDebug(this, "fifi complete Onboarding Step")
                onOnboardingComplete()
            }
            // The loading flag is cleared after either outcome. postValue makes the update safe
            // off the main thread.
            viewModel.showLoading.postValue(false)
        }

        observeInFragment(viewModel.chatFlow) {
            openChat()
        }

        observeInFragment(viewModel.backFlow) {
            showRetentionDialog()
        }

        observeInFragment(viewModel.restartFlow) {
            closeOnboarding()
        }

        observeInFragment(viewModel.timeoutFlow) {
            showNavigationMessage(
                ShowMessage(message = localizationManager.getText(R.string.M4)),
                notificationHelper,
                localizationManager
            )
        }

        // This observer is bound to the view lifecycle, so actions stop arriving once the view is
        // destroyed and resume with the next view.
        navAssistant.navActionState.observe(viewLifecycleOwner) { navAction ->
            handleNavAction(navAction)
        }
    }

    open fun applyWindowInsets(view: View) {
        view.applyWindowInsetsPaddingDefaults(
            shouldShowBackButton()
        )
    }

    override fun navigateCustomBack() {
        createViewModel().onBackClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWindowInsets(view)
        logWarn("fifi onViewCreated :${javaClass.simpleName}")

        // Observers are attached before init is called on the view model.
        observeViewModel(createViewModel())

        createViewModel().init()

        customBackPressCallback.isEnabled = true
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                R.color.E0
            )
        )
    }

    open fun onOnboardingComplete() {
    }

    protected open fun closeOnboarding() {
        // The keyboard is hidden before leaving, and only while an activity is attached.
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        findNavController().navigateUp()
    }

    protected fun showRetentionDialog() {
        return RetentionDialogFragment.show(
            fragment = this,
            titleResId = R.string.S10,
            contentResId = R.string.PD,
            topBtnTextResId = R.string.Tc,
            bottomBtnTextResId = R.string.PT,
            dialogType = RetentionDialogFragment.DialogType.REGISTRATION,
            negativeHandler = {
                popFragmentToOnboardingStart()
            }
        )
    }
}
