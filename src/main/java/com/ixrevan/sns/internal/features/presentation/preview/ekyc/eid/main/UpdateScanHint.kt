package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

/**
 * Shows the NFC hint for the current scan phase; going back to searching also clears the error.
 */
class UpdateScanHint(
    private val scanning: Boolean,
    private val viewModel: EidMainViewModel
) {

    suspend operator fun invoke() {
        if (scanning) {
            viewModel.scanHintFlow.value = viewModel.getString("sns_eid_nfcScan_hint_scanning")
        } else {
            viewModel.scanHintFlow.value = viewModel.getString("sns_eid_nfcScan_hint_searching")
            // Clearing the error only when going back to searching keeps it visible while a scan
            // is still running.
            viewModel.errorFlow.value = null
        }
    }
}
