/*
 * Shows the customer information screen by setting a localized toolbar title with an up button,
 * then binding the view model's customer values and loading flag into the data-binding layout. The
 * values arrive through LiveData observed for the view's lifetime, while the loading flag is
 * handed to the binding once as an observable.
 */
package ua.ralnorex.cosmos.ui.menu.customer

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCustomerInformationBinding
import kotlin.Lazy
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.core.BaseBindingFragment

@StabilityInferred(parameters = 0)
class CustomerInfoFragment : BaseBindingFragment<FragmentCustomerInformationBinding>() {

    private val localizationManagerLazy: Lazy<LocalizationManager> =
        inject()

    private val localizationManager: LocalizationManager
        get() = localizationManagerLazy.value

    /**
     * Koin resolves the view model lazily, on first access in onViewCreated.
     */
    private val viewModelLazy: Lazy<CustomerInfoViewModel> =
        viewModel()

    private val viewModel: CustomerInfoViewModel
        get() = viewModelLazy.value


    override fun getLayoutId(): Int {
        return R.layout.fragment_customer_information
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setTitle(localizationManager.getText(R.string.s00062))
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
        with(viewModel) {
            // Tied to viewLifecycleOwner so updates stop when the view is destroyed and a
            // recreated view observes again.
            getValuesLiveData().observe(viewLifecycleOwner) { item ->
                binding.setCustomerInfo(item)
            }
            binding.setLoading(loading)
        }
    }
}
