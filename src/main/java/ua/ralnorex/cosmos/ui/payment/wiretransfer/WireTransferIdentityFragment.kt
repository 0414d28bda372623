/*
 * Shows the wire-transfer confirmation screen, with a status block picked from the stored customer
 * info and the transaction passed in the navigation arguments. It lets the user pick a transfer
 * receipt and forwards it to the upload screen. When that screen reports success through a
 * fragment result, the upload control is disabled and proofUploaded is set. The three exit
 * controls each log an analytics event that reads proofUploaded, then leave the cashier flow.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentWireTransferIdentityBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.NewBootEvent
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel
import ua.ralnorex.cosmos.ui.payment.exitCashier
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.UploadBottomDialog
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class WireTransferIdentityFragment :
    BaseUploadFragment<FragmentWireTransferIdentityBinding>(R.layout.L7) {

    //region args
    private val navArgs: WireTransferIdentityFragmentArgs by navArgs()
    //endregion

    //region dependencies
    private val viewModel: WireTransferIdentityViewModel by viewModel()
    /**
     * Read only in updateKycState, where a customer with ftdAfterKyc set overrides the status from
     * the navigation arguments.
     */
    private val accountRepository: AccountRepository by inject()
    //endregion

    //region params
    private var uri: Uri? = null
    /**
     * Size in bytes from the last upload-result map; handleSelectedUri forwards it as is, so it
     * stays 0 until that flow has emitted.
     */
    private var len: Long = 0L
    /**
     * Set only by the fragment result listener. trackTransferConfirmation reads it to choose
     * between the uploaded and not-uploaded field values.
     */
    private var proofUploaded = false
    //endregion

    override fun onBindingCreated(
        binding: FragmentWireTransferIdentityBinding,
        savedInstanceState: Bundle?
    ) {
        // The show methods only ever make views VISIBLE, so anything they don't touch keeps its
        // visibility from the layout.
        updateKycState()
        binding.viewModel = viewModel
        binding.textViewFifth.text =
            localizationManager.getText(R.string.Rf0)

        binding.textViewFifth.setOnClickListener {
            UploadBottomDialog.show(this, this)
        }

        binding.textViewFirst.setOnClickListener {
            // The event is logged before exitCashier, so it records whether a proof had been
            // uploaded at the moment of the click.
            trackTransferConfirmation()
            exitCashier()
        }

        binding.textViewNinth.setOnClickListener {
            trackTransferConfirmation()
            exitCashier()
            // The navigation is posted with a 200 ms delay on the root view's queue, so it runs
            // after exitCashier has been issued rather than inside the same click.
            binding.root.postDelayed({
                openVerificationCenter()
            }, 200)
        }

        binding.textViewSixth.setOnClickListener {
            trackTransferConfirmation()
            exitCashier()
        }



        // Collected only while the view lifecycle is active. Each emission carries the picked file
        // under "uri" and its size under "size", and both are kept in the fields before
        // navigating.
        watchInViewLifecycle(transferReceiptViewModel.uploadResultFlow) { map ->
            uri = map["uri"] as Uri?
            len = map["size"] as Long
            findNavController().navigate(
                WireTransferIdentityFragmentDirections.toUploadTransferReceipt(
                    isTakingPhoto,
                    uri.toString(),
                    len
                )
            )
        }

        // A missing "success" flag reads as false, so a result without it leaves the screen
        // unchanged.
        setFragmentResultListener("upload_transfer_receipt_result") { requestKey, bundle ->
            if (bundle.getBoolean("success", false)) {
                binding.textViewFifth.text =
                    localizationManager.getText(R.string.dZ)
                // Disabling the control blocks a second upload. From here on, every exit logs the
                // proof as uploaded.
                binding.textViewFifth.isEnabled = false
                proofUploaded = true
            }
        }
    }

    //region private functions

    private fun openVerificationCenter() {
        navAssistant.navigate(OpenVerificationCenter())
    }

    private fun trackTransferConfirmation() {
        // For example, after a successful upload result, clicking any exit logs
        // WIRETRANSFER_CONFIRM_TRANSFER with TRANSFER_PROOF_UPLOADED.
        val fieldValue = if (proofUploaded) {
            FullStoryActionFields.TRANSFER_PROOF_UPLOADED.fieldName
        } else {
            FullStoryActionFields.TRANSFER_PROOF_NOT_UPLOADED.fieldName
        }
        baseAnalyticsManager.trackEvent(
            NewBootEvent(
                FullStoryActionFields.WIRETRANSFER_CONFIRM_TRANSFER.fieldName,
                fieldValue
            )
        )
    }

    /**
     * The first rule that matches wins. ftdAfterKyc gives "not started". Otherwise, status
     * "success" or "pending" maps kycStatus 1 to approved, 2 to not started, 3 to rejected and any
     * other value to pending. Any other status gives "not started". Under "success", cases 1, 3
     * and the rest also set textViewEighth, while under "pending" only the fallback does. For
     * example, "pending" with kycStatus 3 shows the rejected state and leaves textViewEighth
     * unchanged.
     */
    private fun updateKycState() {
        val customerInfo = accountRepository.customerInfo
        // A null customerInfo, or a null flag, fails the == true check and falls through to the
        // status logic.
        if (customerInfo?.ftdAfterKyc == true) {
            showKycNotStarted()
            return
        }
        val status = navArgs.params.status
        if (status == "success") {
            when (navArgs.params.kycStatus) {
                1 -> {
                    showKycApproved()
                    binding.textViewEighth.text = localizationManager.getText(R.string.Ls)
                }
                2 -> showKycNotStarted()
                3 -> {
                    showKycRejected()
                    binding.textViewEighth.text = localizationManager.getText(R.string.Ls)
                }
                else -> {
                    showKycPending()
                    binding.textViewEighth.text = localizationManager.getText(R.string.Ls)
                }
            }
        } else if (status == "pending") {
            when (navArgs.params.kycStatus) {
                1 -> showKycApproved()
                2 -> showKycNotStarted()
                3 -> showKycRejected()
                else -> {
                    showKycPending()
                    binding.textViewEighth.text = localizationManager.getText(R.string.Ls)
                }
            }
        } else showKycNotStarted()
    }

    /**
     * This is the only state with its own icon and title. The approved, rejected and pending
     * states share one icon and title and differ only in which views they reveal.
     */
    private fun showKycNotStarted() {
        binding.imageViewEnd.setImageResource(R.drawable.Ia)
        binding.textViewSeventh.text =
            localizationManager.getText(R.string.Dt)
        binding.textViewFirst.visibility = View.VISIBLE
    }

    private fun showKycApproved() {
        binding.imageViewEnd.setImageResource(R.drawable.Ha)
        binding.textViewSeventh.text =
            localizationManager.getText(R.string.zt)
        binding.layoutSecond.visibility = View.VISIBLE
        binding.textViewFirst.visibility = View.VISIBLE
    }

    private fun showKycRejected() {
        binding.imageViewEnd.setImageResource(R.drawable.Ha)
        binding.textViewSeventh.text =
            localizationManager.getText(R.string.zt)
        binding.layoutFirst.visibility = View.VISIBLE
        binding.layoutThird.visibility = View.VISIBLE
    }

    private fun showKycPending() {
        binding.imageViewEnd.setImageResource(R.drawable.Ha)
        binding.textViewSeventh.text =
            localizationManager.getText(R.string.zt)
        binding.layoutSecond.visibility = View.VISIBLE
        binding.layoutThird.visibility = View.VISIBLE
    }

    /**
     * Uses tryNavigate, whereas the upload-result flow uses navigate. The size passed is the last
     * one that flow stored, not one measured from this uri.
     */
    override fun handleSelectedUri(uri: Uri) {
        this.uri = uri
        findNavController().tryNavigate(WireTransferIdentityFragmentDirections.toUploadTransferReceipt(
                isTakingPhoto,
                uri.toString(),
                len
            )
        )
    }

    //endregion

    override fun createViewModel(): BasePaymentCommonViewModel = viewModel
}
