/*
 * Hosts the residence document screen on the shared verification-center base, supplying its layout
 * and a Koin-provided UploadResidenceIdViewModel. The view model is handed to the binding after
 * super.onViewCreated, so layout expressions can reach its observables.
 */
package ua.gartevan.cosmos.ui.documents.residence

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUploadResidenceIdBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.ui.documents.BaseVerificationCenterFragment

class UploadResidenceIdFragment : BaseVerificationCenterFragment<FragmentUploadResidenceIdBinding>() {

    override fun getLayoutId(): Int = R.layout.B7
    override val viewModel by viewModel<UploadResidenceIdViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
    }
}
