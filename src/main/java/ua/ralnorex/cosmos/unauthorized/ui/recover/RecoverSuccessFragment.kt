/*
 * Shows the screen reached after a password recovery succeeds. It binds the recovery view model
 * into the layout and shows the language icon. The screen is left in one of two ways: the close
 * icon goes back up, and each value from backToLoginFlow triggers the success navigation action.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentRecoverSuccessBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.BindingFragment
import ua.ralnorex.cosmos.ui.languageselection.bindLanguageIcon
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class RecoverSuccessFragment : BindingFragment<FragmentRecoverSuccessBinding>() {
    /**
     * Resolved through Koin and handed to the layout through binding.viewModel.
     */
    private val viewModel: RecoverPasswordViewModel by viewModel()

    override val layoutId: Int get() {
        return R.layout.z6
    }

    private fun navigateForward() {
        findNavController().tryNavigate(RecoverSuccessFragmentDirections.getRecoverSuccessAction())
    }

    override fun onBindingCreated(binding: FragmentRecoverSuccessBinding, savedInstanceState: Bundle?) {
        bindLanguageIcon(viewModel.languageComponent, binding.iconImage, viewLifecycleOwner, this)
        binding.viewModel = viewModel
        // The value emitted by backToLoginFlow is ignored; only the fact that it was emitted
        // matters.
        watchInViewLifecycle(viewModel.backToLoginFlow) { navigateForward() }
        binding.closeImage.setOnClickListener {
            // Pops one destination instead of following the success action.
            findNavController().navigateUp()
        }
    }
}
