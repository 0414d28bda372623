/*
 * Builds the document options a country offers, minus those already listed as requirements for the
 * queried document type. It reads the document config from the dynamic repository, checks the
 * query's country key against the "countries" setting, and then collects the String keys of that
 * country's documents. It subtracts the requirement keys and wraps each remaining key with the
 * option factory.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.DomainContext
import com.ixrevan.sns.internal.core.domain.base.BaseUseCase
import com.ixrevan.sns.internal.features.data.model.common.DocumentOption
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicDocumentsRepository

/**
 * Use case for obtaining the documents configured for the queried country,
 * excluding the options already present for the queried document type.
 */
internal class AvailableDocumentsUseCase(private val dynamicRepository: DynamicDocumentsRepository) : BaseUseCase() {

    constructor(context: DomainContext) : this(context.getDynamicRepository())

    data class Result(
        val currentCountryKey: String?,
        val documents: List<DocumentOption>,
    )

    class DocumentQuery(
        val countryKey: String?,
        val documentType: String?,
    )

    suspend fun getCountryDocuments(query: DocumentQuery): Result {
        val documentConfig = dynamicRepository.getDocumentConfig()
        // The key survives only if the "countries" setting is a map that has at least one
        // String-to-String entry and contains this key; otherwise it becomes null, and the
        // document list ends up empty.
        val countryKey = query.countryKey?.takeIf {
            (documentConfig.settings?.get("countries") as? Map<*, *>)
                ?.filter { (key, value) -> key is String && value is String }
                ?.takeIf { it.any() }
                ?.mapNotNull { (key, value) -> if (key is String && value is String) key to value else null }
                ?.toMap()
                ?.containsKey(it) == true
        }
        val documentRequirements = dynamicRepository.getDocumentRequirements()
        // Keys of the options already required for the queried type; an empty set when no type is
        // given.
        val docTypeRequirements =
            query.documentType?.let { DocumentType(it) }?.let { documentRequirements.optionsFor(it) }
                ?.map { it.key }
                ?.toSet()
                .orEmpty()
        val countryDocuments = documentConfig.documents?.get(countryKey) as? Map<*, *>
        // Non-String keys are dropped, and List minus Set keeps the order, e.g. [PASSPORT,
        // ID_CARD] minus {PASSPORT} gives [ID_CARD].
        val filteredCountryDocuments =
            countryDocuments?.keys?.filterIsInstance<String>().orEmpty() - docTypeRequirements
        val mapped = filteredCountryDocuments.map { DocumentOption.DocumentOptionFactory.create(it) }
        // The result carries the checked key, which may be null, rather than the raw query key.
        return Result(countryKey, mapped)
    }
}
