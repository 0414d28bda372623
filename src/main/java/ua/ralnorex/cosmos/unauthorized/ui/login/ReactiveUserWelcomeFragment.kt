/*
 * Runs a login welcome screen that signs in with login data received through navigation arguments
 * instead of typed credentials. Tapping the hero image flips the toggle in
 * ReactiveUserWelcomeViewModel, which swaps the image and, through the mediator state, enables or
 * disables the continue button. The continue button hands the navigation data to the base class's
 * logInViewModel, and its loading state switches the button's loading look. While resumed, the
 * screen turns the light system bar appearance off and restores the theme's setting on pause.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenvetro.dxmarket.api.ErrorTO
import com.fullstory.FS
import com.google.android.material.textfield.TextInputLayout
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentReactiveUserWelcomeBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.payment.applyContinueTextColor
import ua.ralnorex.cosmos.ui.payment.setLoadingState
import ua.ralnorex.cosmos.ui.utils.highlightItems
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.base.BaseLogInFragment
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.isLightTheme
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.setHtmlTextWithLinks
import ua.gartevan.cosmos.utils.setSystemBarsLightAppearance
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

internal class ReactiveUserWelcomeFragment : BaseLogInFragment<FragmentReactiveUserWelcomeBinding>() {

    private val navArgs: ReactiveUserWelcomeFragmentArgs by navArgs()
    private val viewModel: ReactiveUserWelcomeViewModel by viewModel()

    /**
     * All base-class input, button and selector slots are null, so this screen has none of those
     * fields; its only controls are the hero image and the continue button bound in bindClicks.
     */
    override val serverDropdown: AutoCompleteTextView? = null
    override val emailLayout: TextInputLayout? = null
    override val passwordLayout: TextInputLayout? = null
    override val brokerLayout: TextInputLayout? = null
    override val termsView: TextView? = null
    override val primaryButton: View? = null
    override val loginButton: View? = null
    override val serverSelectorView: View? = null
    override val designSelectorView: TextView? = null
    override val tertiaryButton: View? = null
    override val secondaryButton: View? = null
    override fun getLayoutId(): Int = R.layout.w6
    override val buildInfoView: View? = null

    /**
     * Built lazily on the first link tap, because createInfoPopupManager calls requireContext,
     * which would throw before the fragment is attached.
     */
    private val infoPopupManager by lazy { createInfoPopupManager() }

    private fun bindClicks() {
        binding.heroImage.setOnClickListener { onToggleClick(it) }
        binding.loginButton.button.setOnSingleClickListener { onContinueClick() }
    }

    private fun onToggleClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.toggle()
    }

    private fun onContinueClick() {
        // Sends the login data from the navigation arguments; nothing typed on the screen is read.
        logInViewModel.logInWithReactiveData(navArgs.reactiveLogin)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and are added again on
     * each onViewCreated. With the toggle starting true, the first updates show the eb image and
     * end with an enabled button.
     */
    private fun observeViewModel() {
        viewModel.getToggleState().observe(viewLifecycleOwner) { isOn ->
            updateIcon(isOn)
        }

        viewModel.getMediatorState().observe(viewLifecycleOwner) { enableName ->
            updateButtonState(enableName)
        }

        logInViewModel.isLoading().observe(viewLifecycleOwner) { loading ->
            updateLoading(loading)
        }
    }

    private fun updateIcon(isOn: Boolean) {
        if (isOn) {
            FS.Resources_setImageResource(binding.heroImage, R.drawable.eb)
        } else {
            FS.Resources_setImageResource(binding.heroImage, R.drawable.fb)
        }
    }

    private fun updateButtonState(enabled: Boolean) {
        binding.loginButton.setEnabled(enabled)
        binding.loginButton.applyContinueTextColor(enabled, R.color.i2, R.color.B1)
    }

    private fun updateLoading(loading: Boolean) {
        logDebug(this, "fifi loading=$loading ")
        binding.loginButton.setLoadingState(binding.dividerBottom, loading)
    }


    /**
     * Sets the texts that setupTexts leaves empty; link taps in the HTML description call
     * showInfoPopup.
     */
    private fun setupTexts2() {
        setHtmlTextWithLinks(
            binding.descriptionText,
            localizationManager.getText(R.string.lY, "https://broker.example/"),
            colorInt = Color.parseColor("#D9D9D9"),
            onLinkClick = { view -> view.showInfoPopup() }
        )
        binding.descriptionText.setHintTextColor(Color.TRANSPARENT)
        // LinkMovementMethod lets taps on the link spans reach their click handlers; without it
        // the text is not clickable.
        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
        binding.arrowIcon.setOnSingleClickListener { navigateBack() }
        // The version string is formatted into the HY text and also passed to highlightItems, so
        // that same substring is drawn in the x1 color.
        val version = localizationManager.getText(R.string.IY)
        binding.counterText.text = highlightItems(
            localizationManager.getText(R.string.HY, version),
            listOf(version),
            ContextCompat.getColor(requireContext(), R.color.x1)
        )

    }

    /**
     * A View extension only to fit the onLinkClick callback; the tapped view is ignored and the
     * popup is anchored to dividerTop. Any popup this manager shows is dismissed before the new
     * one.
     */
    private fun View.showInfoPopup() {
        infoPopupManager.dismiss()
        infoPopupManager.show(
            binding.dividerTop,
            localizationManager.getText(R.string.xY),
            localizationManager.getText(R.string.yY)
        )
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun configureInputs() {
        binding.viewModel = viewModel
    }

    /**
     * Only the footer gets window-inset padding.
     */
    override fun View.setupEdge() {
        binding.footerLayout.applyWindowInsetsPaddingDefaults(true, true)
    }

    override fun setupTexts() = Unit

    override fun setupHints() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindClicks()
        setupTexts2()
    }

    /**
     * The light appearance is off only while this screen is resumed; onPause restores the value
     * matching the current theme.
     */
    override fun onResume() {
        super.onResume()
        activity?.setSystemBarsLightAppearance(false)
    }

    override fun onPause() {
        super.onPause()
        activity?.run {
            setSystemBarsLightAppearance(isLightTheme())
        }
    }

    /**
     * For the matching pair the message is queued on the host activity's notification helper and
     * the exception is unused; the cast requires the host to be UnauthorizedUserActivity,
     * otherwise it throws ClassCastException. Other pairs use the base dialog.
     */
    override fun showErrorDialog(
        exception: ErrorTO,
        message: String,
        @StringRes positiveButtonTitle: Int,
        @StringRes negativeButtonTitle: Int
    ) {
        // This button pair is shown as an in-app notification instead of a dialog
        if (positiveButtonTitle == R.string.HN &&
            negativeButtonTitle == R.string.Lc
        ) {
            (activity as UnauthorizedUserActivity)
                .exposeNotificationHelper()
                .enqueueTextMessage(msg = message)
        } else {
            super.showErrorDialog(exception, message, positiveButtonTitle, negativeButtonTitle)
        }
    }

    /**
     * The popup follows the fragment lifecycle and uses its own tint, title and description
     * colors.
     */
    private fun createInfoPopupManager(): InfoPopupManager {
        return InfoPopupManager(
            requireContext(),
            lifecycle,
            tintColor = R.color.z1,
            descriptionTextColor = R.color.A1,
            titleTextColor = R.color.y1
        )
    }
}
