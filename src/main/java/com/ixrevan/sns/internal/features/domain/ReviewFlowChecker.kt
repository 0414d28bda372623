/*
 * Decides whether the review-reasons step applies and builds its form. Options come from a
 * feature-flagged JSON config that is parsed once per instance and cached, a null result included.
 * isModuleReviewInit and getOptions both read that cache, and createReasonsForm turns reason pairs
 * into form items.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.core.data.model.FlowType
import com.ixrevan.sns.internal.core.domain.DomainContext
import com.ixrevan.sns.internal.core.presentation.form.FormState.FormModel
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.theme.parseOptions
import com.ixrevan.sns.internal.features.data.model.common.ReviewStatusType
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ReasonResponse
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicDocumentsRepository
import com.ixrevan.sns.internal.ff.FeatureFlags
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

class ReviewFlowChecker(domainContext: DomainContext) {

    private val dynamicRepository: DynamicDocumentsRepository = domainContext.dynamicRepository

    // Ленивый список параметров; null, если фича выключена или конфигурацию не удалось разобрать.
    private val optionsLazy = lazy(LazyThreadSafetyMode.NONE) {
        // The flag is read only on first access; if it is off at that moment, null stays cached
        // for this instance even if the flag is enabled later.
        if (!FeatureFlags.optionsFeature.isEnabled) return@lazy null
        runCatching {
            val configJson = FeatureFlags.optionsConfig.json.orEmpty()
            val obj = JSONObject(configJson)
            // A missing "options" key or a value that is not an array yields null rather than an
            // empty list.
            val optionsArray = obj.optJSONArray("options")
            optionsArray?.parseOptions()
        }.getOrNull()
    }

    suspend fun isModuleReviewInit(): Boolean {
        // Null or empty options end the check with false before any repository call.
        val optionsLazy = getLazyOptions() ?: return false
        if (optionsLazy.isEmpty()) return false
        return try {
            val documentConfig = dynamicRepository.getDocumentConfig()
            val requirements = dynamicRepository.getDocumentRequirements()

            // True only for a module flow whose requirements are still in Init status; any
            // exception from either repository read gives false.
            return (documentConfig.flowType == FlowType.Module
                    && requirements.reviewStatus == ReviewStatusType.Init)
        } catch (_: Exception) {
            false
        }
    }

    fun getOptions(): List<Pair<String, String>> {
        return getLazyOptions() ?: emptyList()
    }

    fun createReasonsForm(title: String, reasons: List<Pair<String, String>>): FormModel {
        val items = mutableListOf<FormItem>()
        // Each pair's first value becomes the reason text and its second the type; every item
        // shares the "reasons" field identifier.
        reasons.forEach { reason ->
            items.add(
                FormItem.ReasonItem(
                    ReasonResponse(
                        text = reason.first,
                        type = reason.second,
                    ),
                    fieldIdentifier = "reasons",
                    null,
                )
            )
        }
        return FormModel(
            id = 0,
            title = title,
            null,
            items = items,
        )
    }

    companion object {

    }

    private fun getLazyOptions() = optionsLazy.value
}
