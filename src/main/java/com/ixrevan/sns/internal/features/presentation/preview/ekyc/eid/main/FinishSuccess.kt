package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidLogger

/**
 * Marks the flow as finished and publishes the result message.
 */
class FinishSuccess(
    private val owner: EidMainViewModel,
    private val message: String
) {

    suspend operator fun invoke() {
        EidLogger.log("SNSEidMain", "Finish with success")
        owner.setFinished(true)
        // The finished flag is set before the result message is published, never after.
        owner.setResult(EidMainViewModel.ResultMessage(message))
    }
}
