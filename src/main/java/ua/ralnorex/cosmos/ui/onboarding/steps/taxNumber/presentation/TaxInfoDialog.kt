/*
 * Shows an alert dialog built from a TaxInfoDialogUiModel passed in the arguments under
 * "PARAMS_ARG". onViewCreated reads the model and hands it to bindParams. bindParams puts the
 * model on the data binding and wires two clicks: the hint text navigates with the read-more URL
 * and then dismisses, and the confirm button only dismisses.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingTaxInfoDialogBinding

import ua.ralnorex.cosmos.core.dialog.alert.BindingAlertDialog
import ua.ralnorex.cosmos.utils.buildGoogleDocsViewerUrl
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class TaxInfoDialog : BindingAlertDialog<OnboardingTaxInfoDialogBinding>() {

    override fun getLayoutId(): Int = R.layout.ed

    /**
     * Lazy, so the NavController is looked up on the first hint click, once the dialog is
     * attached.
     */
    private val navController by lazy { createNavController() }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.window?.setBackgroundDrawableResource(R.drawable.g)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold a TaxInfoDialogUiModel under this key, because a missing value
        // makes the non-null cast throw.
        val model = arguments?.getSerializable("PARAMS_ARG") as TaxInfoDialogUiModel
        bindParams(binding, model)
    }


    fun bindParams(binding: OnboardingTaxInfoDialogBinding?, params: TaxInfoDialogUiModel) {

        binding?.let {
            it.model = params
            it.hintText.setOnSingleClickListener { openReadMore(params) }
            it.confirmButton.setOnSingleClickListener { dismissDialog() }

            with(params.readMoreUrl) {
                // The hint is the only trigger for openReadMore, so it is hidden when there is no
                // URL to open.
                it.hintText.visibility = if (isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun openReadMore(model: TaxInfoDialogUiModel) {
        navController.navigate(
            R.id.eN,
            bundleOf(
                "url" to model.readMoreUrl?.buildGoogleDocsViewerUrl(),
                "titleId" to R.string.PO,
                "toolbarVisible" to true
            )
        )
        // Dismissal comes after the navigate call and allows state loss, so it does not throw once
        // state has been saved.
        dismissAllowingStateLoss()
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    private fun createNavController(): NavController =
        findNavController()

    companion object
}
