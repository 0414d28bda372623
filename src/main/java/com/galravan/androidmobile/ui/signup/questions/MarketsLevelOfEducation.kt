/*
 * Maps each level-of-education answer of a sign-up question to its string resource id and lists
 * the answers in a fixed order. Both collections are built once in init and cannot be modified.
 */
package com.galravan.androidmobile.ui.signup.questions

import com.galravan.androidmobile.R
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

object MarketsLevelOfEducation {
    val labels: Map<MarketsLevelOfEducationEnum, Int>
    val options: List<MarketsLevelOfEducationEnum>

    init {
        val labels: MutableMap<MarketsLevelOfEducationEnum, Int> = this.labels()
        // The LinkedHashMap is wrapped rather than copied, so labels iterates in insertion order.
        // No other code keeps a reference to the underlying map.
        this.labels = Collections.unmodifiableMap<MarketsLevelOfEducationEnum, Int>(labels)
        // Gives four options in insertion order, from UNIVERSITY_COLLEGE_EDUCATION down to
        // NO_EDUCATION.
        this.options = Collections.unmodifiableList(ArrayList(labels.keys))
    }

    private fun labels(): MutableMap<MarketsLevelOfEducationEnum, Int> {
        val map = LinkedHashMap<MarketsLevelOfEducationEnum, Int>()
        map.put(MarketsLevelOfEducationEnum.UNIVERSITY_COLLEGE_EDUCATION, R.string.education_level_university_college)
        map.put(MarketsLevelOfEducationEnum.SECONDARY_EDUCATION, R.string.education_level_secondary)
        map.put(MarketsLevelOfEducationEnum.PRIMARY_EDUCATION, R.string.education_level_primary)
        map.put(MarketsLevelOfEducationEnum.NO_EDUCATION, R.string.education_level_none)
        return map
    }
}
