/*
 * Screen that lists the missing document type names and, when one is reported through
 * onNoteChanged, navigates to the document upload screen with that name as docType. Once the
 * binding exists, the adapter is attached to the recycler view and filled from the view model's
 * missing type names. The fragment is itself the listener passed to the adapter, so row callbacks
 * come back to this class.
 */
package ua.ralnorex.cosmos.ui.documents.other

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUploadOtherSupportDocumentBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.view.recycler.StringDiffItem
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.utils.tryNavigateWithPopUp
import ua.gartevan.cosmos.ui.documents.other.OtherDocumentItem
import ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentListener
import ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel

@StabilityInferred(parameters = 0)
class UploadOtherSupportDocumentFragment : ToolbarFragment<FragmentUploadOtherSupportDocumentBinding>(),
    UploadOtherDocumentListener {
    /**
     * Lazy, so the adapter is built on first use in onBindingCreated, with this fragment as its
     * listener.
     */
    private val adapter by lazy { UploadOtherSupportDocumentAdapter(this) }

    private val viewModel: UploadOtherDocumentViewModel by viewModel()

    override val layoutId: Int = R.layout.z7

    override val toolbarBinding: ToolbarSectionBinding
            get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(Back(), Title(R.string.Pf0))

    override fun onNoteChanged(item: String) {
        // The chosen name travels as the docType argument; for example, a row named "Passport"
        // produces an arguments Bundle with docType = "Passport".
        findNavController().tryNavigateWithPopUp(
            UploadOtherSupportDocumentFragmentDirections.actionToUploadDocument(item)
        )
    }

    override fun onBindingCreated(binding: FragmentUploadOtherSupportDocumentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Each name is wrapped in a StringDiffItem, so two names give two rows, and an empty list
        // from the view model leaves the recycler empty.
        adapter.submitList(viewModel.getMissingTypeNames().map { StringDiffItem(it)})
    }

    override fun onItemClick(item: OtherDocumentItem.Content) {}
}
