/*
 * Shows the list of documents accepted for one proof type, chosen by the documentType navigation
 * argument. Binding setup switches between the identity and address sections and sets the matching
 * localized title, and tapping the document image goes back.
 */
package ua.gartevan.cosmos.ui.documents

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAcceptedDocumentsBinding
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class AcceptedDocumentsFragment : NavigationFragment<FragmentAcceptedDocumentsBinding>() {

    private val args: AcceptedDocumentsFragmentArgs by navArgs()

    override val layoutId: Int get() = R.layout.fragment_accepted_documents

    override fun onBindingCreated(binding: FragmentAcceptedDocumentsBinding, savedInstanceState: Bundle?) {
        binding.documentImage.setOnSingleClickListener { findNavController().navigateUp() }
        // Only "POI" and "POR" are matched; any other value leaves both sections and the title as
        // the layout defines them.
        fun configProofType(documentType: String) {
            when (documentType) {
                "POI" -> {
                    // Each branch hides the other section before showing its own, so exactly one
                    // section is visible after a known type.
                    binding.addressProofDocuments.visibility = View.GONE
                    binding.identityProofDocuments.visibility = View.VISIBLE
                    binding.titleText.text = localizationManager.getText(R.string.accepted_documents_poi_title)
                }
                "POR" -> {
                    binding.identityProofDocuments.visibility = View.GONE
                    binding.addressProofDocuments.visibility = View.VISIBLE
                    binding.titleText.text = localizationManager.getText(R.string.accepted_documents_por_title)
                }
            }
        }
        // Runs once per binding, so the sections are set again each time the view is recreated.
        configProofType(args.documentType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window inset padding is applied after the base setup in super.onViewCreated has run.
        view.applyWindowInsetsPaddingDefaults(true, true, false)
    }

}
