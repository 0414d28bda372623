/*
 * Hosts the referral screen as Compose content inside a view-binding fragment. When the binding is
 * created, it adds a ComposeView to the container and passes the route its view model, the
 * localization manager, the deposit amount from the navigation arguments, and two callbacks. Back
 * pops the navigation stack. The qualified-referees link picks a terms PDF by the current config
 * language and opens it in the in-app browser through a viewer URL.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentComposeBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.OpenInAppBrowserAction
import ua.ralnorex.cosmos.core.fragment.NavigationFragment

class MyReferralFragment : NavigationFragment<FragmentComposeBinding>() {

    /**
     * Parsed lazily from the fragment's arguments through MyReferralFragmentArgs.fromBundle, so a
     * missing or null depositAmount throws on first read, which happens during composition.
     */
    private val args by navArgs<MyReferralFragmentArgs>()

    override val layoutId = R.layout.s4

    private val viewModel: MyReferralViewModel by viewModel()

    override fun onBindingCreated(binding: FragmentComposeBinding, savedInstanceState: Bundle?) {
        binding.container.addView(ComposeView(requireContext()).apply {
            setContent {
                // Only "es" and "ar" have their own terms PDF; any other language, including an
                // unrecognised one, falls back to the English file.
                MyReferralRoute(
                    application = app,
                    highlightedText = args.depositAmount,
                    localizationManager = localizationManager,
                    viewModel = viewModel,
                    onBackClick = { findNavController().popBackStack() },
                    onQualifiedRefereesClick = {
                        val termsUrl = when (localizationManager.getCurrentConfigLanguage()) {
                            "es" -> "https://content.example/pdf/es/fsca-referral-new-global-es-terms.pdf"
                            "ar" -> "https://content.example/pdf/ar/fsca-referral-new-global-ar-terms.pdf"
                            else -> "https://content.example/pdf/en/fsca-referral-new-global-en-terms.pdf"
                        }
                        // The terms PDF is shown through the Google Docs viewer
                        navAssistant.navigate(
                            OpenInAppBrowserAction(
                                url = "https://docs.google.com/gview?embedded=true&url=${termsUrl}",
                            )
                        )
                    }
                )
            }
        })
    }
}
