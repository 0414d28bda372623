/*
 * Decides whether a document is single- or double-sided from the per-country "doubleSided" flags
 * in the current document config. With an explicit docDefName, one flag is read. Otherwise the
 * flags of every name linked to the document by the requirements source are read and used only if
 * they all agree. true maps to DOUBLE, false to SINGLE, and anything else to UNKNOWN.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicDocumentsRepository
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocCaptureLogger
import com.ixrevan.sns.internal.features.presentation.preview.photo.SNSPreviewPhotoDocumentViewModel

internal class DocumentSidenessResolver(
    private val repository: DynamicDocumentsRepository,
    private val documentRequirementsProvider: DocumentRequirementsSource
) {

    /**
     * Callers pass a document definition name here, so the path is that name followed by
     * "doubleSided".
     */
    private fun buildKeyPath(countryKey: String): List<String> = listOf(countryKey, "doubleSided")

    /**
     * Drops entries whose key is not a String or whose value is null.
     */
    private fun Map<*, *>.filterStringKeyValues(): Map<String, Any> =
        entries.mapNotNull { (k, v) -> if (k is String && v != null) k to v else null }
            .toMap()

    // Walks every key of the path except the last one, then reads the last one as the flag.
    private fun Map<*, *>.getDoubleSidedFlag(countryKey: String): Boolean? {
        // With this two-key path the loop runs once. For example, {"PASSPORT": {"doubleSided":
        // true}} with the name PASSPORT gives true, while a missing map or a non-Boolean flag
        // gives null.
        val keyPath = buildKeyPath(countryKey)
        var current: Map<*, *> = this
        keyPath.dropLast(1).forEach { key ->
            current = (current[key] as? Map<*, *>)?.filterStringKeyValues() ?: return null
        }
        return current[keyPath.last()] as? Boolean
    }

    private suspend fun resolveDoubleSidedFlags(
        document: Document,
        country: String,
        countryDoubleSidedFlags: Map<*, *>?
    ): Boolean? {
        val linkedDocDefNames = documentRequirementsProvider.getDocumentNames(document, country)
        // A name without a flag contributes null, so it counts as a distinct value below.
        val linkedDocFlags = linkedDocDefNames.map { countryDoubleSidedFlags?.getDoubleSidedFlag(it) }
        // A value comes back only when every flag is the same: [true, true] gives true, while
        // [true, false], [true, null] or no names at all give null.
        return linkedDocFlags.toSet().singleOrNull()
    }

    internal suspend fun resolveDocumentSideness(
        document: Document,
        country: String?,
        docDefName: String? = null
    ): SNSPreviewPhotoDocumentViewModel.DocumentSideness =
        DocCaptureLogger.log(
            TAG,
            "resolveDocumentSideness for $country and $docDefName"
        ).run {
            // This is the map of the country's entry in the config's documents; it is null when
            // there is no country or no such entry.
            val countryDoubleSided =
                if (country == null) {
                    null
                } else {
                    repository.getCurrentDocumentConfig()?.documents?.let { documentsMap ->
                        (documentsMap as Map<*, *>)[country] as? Map<*, *>
                    }
                }
            // An explicit docDefName takes priority over the linked names; with no country, the
            // flag is always null, so the result is UNKNOWN.
            when (
                if (docDefName != null) countryDoubleSided?.getDoubleSidedFlag(docDefName)
                else if (country != null) resolveDoubleSidedFlags(
                    document,
                    country,
                    countryDoubleSided
                )
                else null
            ) {
                true -> SNSPreviewPhotoDocumentViewModel.DocumentSideness.DOUBLE
                false -> SNSPreviewPhotoDocumentViewModel.DocumentSideness.SINGLE
                else -> SNSPreviewPhotoDocumentViewModel.DocumentSideness.UNKNOWN
            }
        }

    private companion object {

        const val TAG = "DocCapture"
    }
}
