/*
 * Sends a fixed e-signature acceptance through the applicant repository and wraps the outcome in a
 * Result. A non-null response is a success, while a null response or a thrown Exception is a
 * failure.
 */
package com.ixrevan.sns.internal.features.domain.esign

import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository2

internal class ESignSubmitter {

    suspend fun submit(repository: ApplicantRepository2): Result<ESignSubmissionResponse> =
        try {
            // The request body is always the single entry accepted = true. Nothing from the caller
            // is sent.
            val response = repository.submit(ESignSubmissionRequest(mapOf("accepted" to true)))
            if (response != null) {
                Result.success(response)
            } else {
                Result.failure(SNSGeneralException("Response null"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

}
