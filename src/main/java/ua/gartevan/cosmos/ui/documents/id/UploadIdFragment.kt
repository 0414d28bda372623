/*
 * Hosts the ID upload screen: the base verification fragment inflates the layout named here, and
 * this class hands its Koin-provided view model to the data binding.
 */
package ua.gartevan.cosmos.ui.documents.id

import android.os.Bundle
import android.view.View

import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUploadIdBinding

import org.koin.android.viewmodel.ext.android.viewModel

import ua.gartevan.cosmos.ui.documents.BaseVerificationCenterFragment

class UploadIdFragment : BaseVerificationCenterFragment<FragmentUploadIdBinding>() {
    override val viewModel: UploadIdViewModel by viewModel()

    override fun getLayoutId() = R.layout.w7

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this assignment the layout's binding expressions have no view model to read
        // state from or send clicks to.
        binding.viewModel = viewModel
    }
}
