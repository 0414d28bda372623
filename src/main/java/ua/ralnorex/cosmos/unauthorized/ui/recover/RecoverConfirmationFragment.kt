/*
 * Shows the confirmation screen after a recovery request, with the contact from the navigation
 * arguments highlighted in the subtitle. System back, the back icon and the view model's
 * backToLoginFlow all lead to navigateAfterRecover. That method uses the auth session token to
 * choose between returning to destination Zj and going up one step.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentRecoverConfirmationBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.BindingFragment
import ua.ralnorex.cosmos.ui.languageselection.bindLanguageIcon
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class RecoverConfirmationFragment :
    BindingFragment<FragmentRecoverConfirmationBinding>() {
    override val layoutId = R.layout.x6

    /**
     * The callback is enabled in onViewCreated, so back presses normally go to
     * navigateAfterRecover; super runs only if it is disabled.
     */
    override fun navigateCustomBack() {
        val customCallbackEnabled = customBackPressCallback.isEnabled
        if (customCallbackEnabled) {
            navigateAfterRecover()
            return
        }

        super.navigateCustomBack()
    }

    private val viewModel by viewModel<RecoverPasswordViewModel>()
    private val args by navArgs<RecoverConfirmationFragmentArgs>()

    private val localizationManager: LocalizationManager by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.applyWindowInsetsPaddingDefaults()

        // Turns on the custom back handling that navigateCustomBack checks.
        customBackPressCallback.isEnabled = true
    }

    override fun onBindingCreated(
        binding: FragmentRecoverConfirmationBinding,
        savedInstanceState: Bundle?
    ) {
        bindLanguageIcon(
            viewModel.languageComponent,
            binding.statusIcon,
            viewLifecycleOwner,
            this
        )
        binding.viewModel = viewModel

        val contact = args.email
        val subtitle = localizationManager.getText(
            R.string.td,
            contact
        )
        val subtitleSpannable = SpannableString(subtitle)
        // indexOf finds the first occurrence of the contact in the formatted text. For example, a
        // 15-character contact found at index 10 gets spans over 10..25. If it is absent (-1), the
        // subtitle stays unstyled.
        val start = subtitleSpannable.indexOf(contact)
        if (start > -1) {
            val end = start + contact.length
            subtitleSpannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.H1)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The bold span covers the same range as the colour span.
            subtitleSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        binding.subtitleText.text = subtitleSpannable

        // Collection is tied to the view lifecycle, so events stop when the view is destroyed.
        watchInViewLifecycle(viewModel.backToLoginFlow) {
            navigateAfterRecover()
        }

        binding.backIcon.setOnClickListener {
            navigateAfterRecover()
        }
    }

    private fun navigateAfterRecover() {
        // With a null or empty token, the back stack pops to Zj and Zj itself is kept; otherwise
        // navigateUp leaves just this screen.
        if (TextUtils.isEmpty(app.loginInfo.authSessionToken)) {
            findNavController().popBackStack(
                R.id.Zj,
                false
            )
        } else {
            findNavController().navigateUp()
        }
    }
}
