/*
 * Screen where the user attaches other documents. It hosts the list adapter, feeds it the view
 * model's items and shows a confirmation dialog when an upload succeeds. Tapping a row's action
 * button opens a picker of the type names the view model reports as missing. The chosen index is
 * then handed back to the view model together with that row.
 */
package ua.gartevan.cosmos.ui.documents.other

import android.os.Bundle
import android.view.View
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUploadOtherDocumentBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.documents.BaseVerificationCenterFragment
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding
import ua.gartevan.cosmos.utils.shouldShowBackButton

class UploadOtherDocumentFragment : BaseVerificationCenterFragment<FragmentUploadOtherDocumentBinding>(),
    UploadOtherDocumentListener {

    override val viewModel: UploadOtherDocumentViewModel by viewModel()
    private lateinit var adapter: UploadOtherDocumentAdapter
    private val localizationManager: LocalizationManager by inject()


    override fun getLayoutId(): Int = R.layout.y7

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPadding(statusBarEdge = shouldShowBackButton())

        // The lateinit adapter must be set before getItems is observed, because the observer calls
        // submitItems on it.
        adapter = UploadOtherDocumentAdapter(viewModel, this)
        binding.viewModel = viewModel
        binding.documentsList.adapter = adapter

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // adapter is not fed after its view is gone.
        viewModel.getItems().observe(viewLifecycleOwner, adapter::submitItems)

        viewModel.uploadSuccessEvent.observe(viewLifecycleOwner, EventObserver {
            showMessageDialog()
        })
    }

    override fun onItemClick(item: OtherDocumentItem.Content) {
        // The index points into the array returned here, so assignDocumentType must read the names
        // in the same order.
        showItemPicker(viewModel.getMissingTypeNames()) { typeIndex ->
            viewModel.assignDocumentType(
                typeIndex,
                item
            )
        }
    }

    override fun onNoteChanged(item: String) {

    }

    private fun showMessageDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.k)
            .setMessage(localizationManager.getText(R.string.If0))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showItemPicker(
        items: Array<String>,
        selected: (Int) -> Unit
    ) {
        MaterialAlertDialogBuilder(requireContext(), R.style.k)
            .setTitle(localizationManager.getText(R.string.Jf0))
            .setItems(items) { dialog, which ->
                selected(which)
                dialog.dismiss()
            }
            .setNegativeButton(localizationManager.getText(R.string.Lc), null)
            .show()
    }
}
