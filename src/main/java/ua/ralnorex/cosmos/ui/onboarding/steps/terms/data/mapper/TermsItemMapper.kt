/*
 * Turns domain Terms into list row models. It copies the resource ids, sets a divider under every
 * row but the last, and wraps the caller's click callback so each row reports its own Terms.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.terms.data.mapper

import ua.ralnorex.cosmos.ui.onboarding.steps.terms.domain.Terms
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.domain.model.TermsModel

class TermsItemMapper {

    fun mapToModels(taxPdfList: List<Terms>, onClick: (Terms) -> Unit): ArrayList<TermsModel> {
        val termsModels = arrayListOf<TermsModel>()
        // With three terms, indexes 0 and 1 get showDivider true and index 2 gets false; an empty
        // input gives an empty list.
        taxPdfList.forEachIndexed { index, terms ->
            termsModels += TermsModel(
                nameResId = terms.nameResId,
                urlResId = terms.urlResId,
                showDivider = index != taxPdfList.lastIndex,
                onClick = { onClick.invoke(terms) }
            )
        }
        return termsModels
    }
}
