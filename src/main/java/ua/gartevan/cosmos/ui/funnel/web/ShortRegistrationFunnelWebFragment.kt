/*
 * Displays an external registration web page inside a WebView, through the layout and web view
 * supplied to the base funnel class. The page address is read from the application's properties on
 * each access. The header's sign-up button records the start of short registration and then moves
 * to the in-app registration screen.
 */
package ua.gartevan.cosmos.ui.funnel.web

import android.os.Bundle
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentShortRegistrationWebFragmentBinding
import org.koin.android.viewmodel.ext.android.sharedViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel

class ShortRegistrationFunnelWebFragment : BaseFunnelWebFragment<FragmentShortRegistrationWebFragmentBinding>() {

    override val initialUrl: String
        get() {
            // If there is no context, the application is not a CosmosApplication, or the property
            // is absent, the result falls back to an empty string.
            return (context?.applicationContext as? CosmosApplication)?.properties?.getProperty("external_registration.url").orEmpty()
        }

    override val webView: WebView
        get() = binding.webView

    override val layoutId: Int
        get() = R.layout.fragment_short_registration_web_fragment

    override fun onBindingCreated(binding: FragmentShortRegistrationWebFragmentBinding, savedInstanceState: Bundle?) {
        // The base class's binding setup runs before this fragment attaches its own bindings.
        super.onBindingCreated(binding, savedInstanceState)
        // The loading flag in the layout follows the web view model's progress visibility.
        binding.loading = webViewModel.progressVisible
        binding.headerBinding.signUpButton.setOnClickListener {
            // Tracking runs before navigation, so the start event is recorded even though the
            // screen is then left.
            registrationViewModel.trackShortRegistrationStart()
            findNavController().navigate(ShortRegistrationFunnelWebFragmentDirections.actionToRegistration())
        }
    }

    // Shared with the hosting activity
    private val registrationViewModel: RegistrationViewModel by sharedViewModel()
}
