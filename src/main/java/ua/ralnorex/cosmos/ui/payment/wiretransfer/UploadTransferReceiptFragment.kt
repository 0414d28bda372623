/*
 * Shows the receipt upload screen, starting from a URI passed in the navigation arguments. On view
 * creation, a camera photo goes straight into the document list with the size from the arguments,
 * while a picked file is handed to checkAndUploadFile first. The binding gets both view models and
 * a one-column list that is redrawn on every uploadItems change. Each entry from uploadResultFlow
 * is written back into the documents. Tapping the amount view sends the first item for upload once
 * every item is ready.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUploadTransferReceiptBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.documents.DocumentUploadMethod
import ua.ralnorex.cosmos.ui.documents.UploadCardAdapter
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel
import ua.gartevan.cosmos.utils.observeInFragment

class UploadTransferReceiptFragment :
    BaseUploadFragment<FragmentUploadTransferReceiptBinding>(
        R.layout.fragment_upload_transfer_receipt
    ) {

    /**
     * Reading this throws IllegalArgumentException if the fragment's arguments lack any of the
     * three keys that fromBundle requires.
     */
    private val navArgs by navArgs<UploadTransferReceiptFragmentArgs>()

    private val uploadCommonViewModel by viewModel<UploadCommonViewModel>()

    /**
     * Returns the same instance that onBindingCreated gives the binding as its payment view model.
     */
    override fun createViewModel(): BasePaymentCommonViewModel = uploadCommonViewModel

    /**
     * Lazy, so the adapter is built on first use in onBindingCreated and kept for the fragment's
     * lifetime.
     */
    private val adapter by lazy {
        UploadCardAdapter(this)
    }

    override fun handleSelectedUri(uri: Uri) {
        transferReceiptViewModel.checkAndUploadFile(uri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isTakingPhoto value set in each branch is read again on click to pick CAMERA or
        // UPLOAD as the method.
        if (navArgs.isTakePhoto) {
            isTakingPhoto = true
            transferReceiptViewModel.updateDocuments(
                uploadTitle,
                0,
                navArgs.uri.toUri(),
                navArgs.size
            )
        } else {
            isTakingPhoto = false
            handleSelectedUri(navArgs.uri.toUri())
        }
    }

    override fun onBindingCreated(
        binding: FragmentUploadTransferReceiptBinding,
        savedInstanceState: Bundle?
    ) {
        binding.setVerificationViewModel(transferReceiptViewModel)
        binding.setPaymentViewModel(uploadCommonViewModel)
        // A span count of 1 lays the cards out as a single column.
        val layoutManager = GridLayoutManager(requireContext(), 1)
        binding.rvBase.layoutManager = layoutManager
        binding.rvBase.adapter = adapter

        binding.tvBaseAmount.setOnClickListener {
            // Upload only when no item failed and every item has a known size
            val allUploaded =
                transferReceiptViewModel.uploadItems.value?.let { items ->
                    items.isNotEmpty() && items.all { it.isError != true && it.size != null }
                } ?: false
            // The check is false when the list is null or empty, or when any item has failed or
            // has no size; for example, [ok, size null] blocks the upload.
            if (allUploaded) {
                // Only the first item is sent, even if the list holds more, with Uri.EMPTY and 0L
                // as fallbacks if it is gone by then.
                transferReceiptViewModel.uploadDocumentWithDocumentType(
                    transferReceiptViewModel.uploadItems.value?.firstOrNull()?.uri ?: Uri.EMPTY,
                    transferReceiptViewModel.uploadItems.value?.firstOrNull()?.size ?: 0L,
                    method = if (isTakingPhoto) DocumentUploadMethod.CAMERA else DocumentUploadMethod.UPLOAD,
                    documentType = documentType
                )
            }
        }

        transferReceiptViewModel.uploadItems.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
            // Forces every row to redraw, whatever the adapter's own diffing decided.
            adapter.notifyDataSetChanged()
        }

        observeInFragment(transferReceiptViewModel.uploadResultFlow) { result ->
            val uri = result["uri"] as Uri
            val size = result["size"] as Long
            // Writes the uploaded uri and size back with the same title and 0 as the photo path
            // uses.
            transferReceiptViewModel.updateDocuments(
                uploadTitle,
                0,
                uri,
                size
            )
        }
    }

}
