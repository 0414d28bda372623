/*
 * Adapts an ApplicantRepository to the ApplicantDataSource interface by forwarding every call to
 * that single delegate. It holds no state of its own, so as far as this class goes, calls may come
 * in any order. Most methods return the delegate's reply unchanged. getPoaSettings wraps its reply
 * through toResult. The string, identifier and MRTD-error submissions all map onto one
 * seven-argument submitFields call, passing null for the slots each one leaves unused.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.MRTDError
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycSubmitRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.EmptyResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSkipResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.PoaStepSettingsResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.toResult
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import java.io.File
import java.io.InputStream

internal class ApplicantRepositoryImpl(
    private val applicantRemoteSource: ApplicantRepository
) : ApplicantDataSource {

    override suspend fun getApplicant(applicantId: String): ApplicantResponse {
        return applicantRemoteSource.getApplicant(applicantId)
    }

    /**
     * The applicantId is passed straight through as the argument to getPoaStepSettings, and the
     * reply is turned into a Result by toResult instead of being returned raw.
     */
    override suspend fun getPoaSettings(applicantId: String): Result<PoaStepSettingsResponse> {
        return applicantRemoteSource.getPoaStepSettings(applicantId).toResult()
    }

    override suspend fun setApplicantPending(applicantId: String): EmptyResponse {
        return applicantRemoteSource.setApplicantPending(applicantId)
    }

    override suspend fun initESign(applicantId: String): ESignSubmissionResponse {
        return applicantRemoteSource.initESign(applicantId)
    }

    override suspend fun skipEkyc(applicantId: String): EkycSkipResponse {
        return applicantRemoteSource.skipEkyc(applicantId)
    }

    override suspend fun submitEkycData(
        applicantId: String,
        idDocSetType: String,
        data: EkycSubmitRequest
    ): EkycResponse {
        return applicantRemoteSource.submitEkycData(applicantId, idDocSetType, data)
    }

    override suspend fun confirmEkycData(
        applicantId: String,
        confirmationId: String,
        data: EkycConfirmRequest
    ): EkycResponse {
        return applicantRemoteSource.confirmEkycData(applicantId, confirmationId, data)
    }

    override suspend fun confirmApplicantStep(applicantId: String): EmptyResponse {
        return applicantRemoteSource.confirmApplicantStep(applicantId)
    }

    override suspend fun getApplicantSummary(): ApplicantResponse {
        return applicantRemoteSource.getApplicantSummary()
    }

    override suspend fun uploadBytes(applicantId: String, bytes: ByteArray): ApplicantResponse {
        return applicantRemoteSource.uploadBytes(applicantId, bytes)
    }

    /**
     * Sends a single key/value pair with fields and scanningError set to null. Only one pair
     * travels per call.
     */
    override suspend fun submitDocumentStrings(applicantId: String, idDocSetType: String, documentType: String, key: String, value: String): ApplicantResponse {
        return applicantRemoteSource.submitFields(applicantId, idDocSetType, documentType, fields = null, key, value, scanningError = null)
    }

    /**
     * Identifiers fill the fields slot, while key, value and scanningError stay null.
     */
    override suspend fun submitIdentifiers(applicantId: String, idDocSetType: String, documentType: String, identifiers: List<Identifier>): ApplicantResponse {
        return applicantRemoteSource.submitFields(applicantId, idDocSetType, documentType, identifiers, key = null, value = null, scanningError = null)
    }

    /**
     * The error goes out as a one-element list of its wire string; for example, UserCanceled is
     * sent as ["userCancelled"]. idDocSetType and documentType may be null here, unlike in the two
     * submissions above.
     */
    override suspend fun submitMrtdError(applicantId: String, idDocSetType: String?, documentType: String?, error: MRTDError): ApplicantResponse {
        return applicantRemoteSource.submitFields(applicantId, idDocSetType, documentType, fields = null, key = null, value = null, scanningError = listOf(error.value))
    }

    /**
     * Uses the five-argument submitFields overload, which carries the optional metadata list
     * instead of key, value and scanningError.
     */
    override suspend fun submitFields(applicantId: String, idDocSetType: String?, documentType: String?, fields: List<Field>, metadata: List<Metadata>?): ApplicantResponse {
        return applicantRemoteSource.submitFields(applicantId, idDocSetType, documentType, fields, metadata)
    }

    override suspend fun updateApplicantInfo(applicantId: String, headers: Map<String, Any>, fields: List<Field>): ApplicantResponse {
        return applicantRemoteSource.updateApplicantInfo(applicantId, headers, fields)
    }

    /**
     * Returns nothing, so a failure shows up only as an exception from the delegate.
     */
    override suspend fun deleteImage(applicantId: String, imageId: Int) {
        applicantRemoteSource.deleteImage(applicantId, imageId)
    }

    override suspend fun uploadDocumentStream(
        applicantId: String,
        idDocSetType: String,
        stream: InputStream,
        fileName: String,
        side: IdentitySide?,
        headers: MutableMap<String, String>?,
        type: DocumentType
    ): ApplicantResponse {
        // Forwards the stream without reading or closing it, so stream ownership stays with the
        // caller and the delegate.
        return applicantRemoteSource.uploadDocumentStream(applicantId, idDocSetType, stream, fileName, side, headers, type)
    }

    override suspend fun fetchApplicantData(): ApplicantResponse {
        return applicantRemoteSource.fetchApplicantData()
    }

    override suspend fun uploadDocument(
        applicantId: String,
        idDocSetType: String,
        file: File,
        fileName: String,
        side: IdentitySide?,
        headers: MutableMap<String, String>?,
        type: DocumentType
    ): ApplicantResponse {
        // Unlike uploadDocumentStream, this passes an extra trailing null to the delegate's
        // uploadDocument.
        return applicantRemoteSource.uploadDocument(applicantId, idDocSetType, file, fileName, side, headers, type, null)
    }

}
