package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidLogger

/**
 * Handles a successful re-start: hides the progress, processes the NFC data again and shows the error.
 */
class RestartScan(
    private val owner: EidMainViewModel,
    private val params: HashMap<String, String>,
    private val keys: Array<String>,
    private val errorCode: String,
    private val errorMessage: String
) {

    suspend operator fun invoke() {
        EidLogger.log("SNSEidMain", "On successful re-start")
        // Progress is hidden first, then data is reprocessed; the error is shown only if
        // processNfc returns without throwing.
        owner.showProgress(false)
        owner.processNfc(params, keys)
        owner.showError(errorCode, errorMessage)
    }
}
