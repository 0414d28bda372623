/*
 * Maps each education-field answer of a sign-up question to its string resource id and lists the
 * answers in a fixed order. Both collections are built once in init and cannot be modified.
 */
package com.galravan.androidmobile.ui.signup.questions

import com.galravan.androidmobile.R
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

object MarketsFieldOfEducation {
    val labels: Map<MarketsEducationFieldEnum, Int>
    val options: List<MarketsEducationFieldEnum>

    init {
        val labels: MutableMap<MarketsEducationFieldEnum, Int> = this.labels()
        // The LinkedHashMap is wrapped without copying, so iterating labels follows insertion
        // order. No other code holds the underlying map.
        this.labels = Collections.unmodifiableMap<MarketsEducationFieldEnum, Int>(labels)
        // Gives four options in the order put in labels(), starting with
        // ACCOUNTING_BANKING_BUSINESS.
        this.options = Collections.unmodifiableList(ArrayList(labels.keys))
    }

    private fun labels(): MutableMap<MarketsEducationFieldEnum, Int> {
        val map = LinkedHashMap<MarketsEducationFieldEnum, Int>()
        map.put(MarketsEducationFieldEnum.ACCOUNTING_BANKING_BUSINESS, R.string.education_field_accounting_banking_business)
        map.put(MarketsEducationFieldEnum.COMPUTER_SCIENCE_IT_ENGINEERING, R.string.education_field_computer_science_it_engineering)
        map.put(MarketsEducationFieldEnum.MEDICINE_SCIENCE, R.string.education_field_medicine_science)
        map.put(MarketsEducationFieldEnum.ARTS_FASHION_LANGUAGES, R.string.education_field_arts_fashion_languages)
        return map
    }
}
