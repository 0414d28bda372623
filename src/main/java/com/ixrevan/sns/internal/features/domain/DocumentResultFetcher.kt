/*
 * Resolves the review result for one document by finding its name in the dynamic requirements,
 * fetching the applicant's response for that name and picking the entry for the requirements' info
 * key. Any exception becomes a failed Result instead of being thrown.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentResult
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataSource
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicDocumentsRepository

internal class DocumentResultFetcher(
    private val document: Document,
    private val applicantRepository: ApplicantDataSource,
    private val dynamicRepository: DynamicDocumentsRepository,
) {

    suspend fun fetchDocumentResult(): Result<DocumentResult> = try {
        val documentRequirements = dynamicRepository.fetchDocumentRequirements()
        val documentName = documentRequirements.fields.items
            .firstOrNull { it.type == document.type }?.value ?: "-"
        val result = applicantRepository.fetchDocumentResponse(documentName)
        // Falls back to defaultResult when there is no key map, no info, or no entry for that key.
        Result.success(result.resultsByKey?.get(documentRequirements.info?.key) ?: result.defaultResult)
    } catch (e: Exception) {
        Result.failure(e)
    }

    companion object {

    }

}
