/*
 * Rows of the quick quiz list: a question header, a selectable answer and a free-text "other"
 * answer.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

/**
Items of the quick onboarding quiz list
 **/
sealed class OnboardingQuizQuickModel(
    open val itemType: Int,
    open var select: Boolean = false,
    var keyboardOpen: Boolean = false
) {
    /**
     * Each row passes its own itemType: headers 0, other-answer rows 4, clickable answers whatever
     * the caller gives.
     */
    data class Header(val question: OnboardingQuestion, var showImage: Int = 0) : OnboardingQuizQuickModel(0, false, false)
    data class ItemClick(val answer: OnboardingAnswer, val question: OnboardingQuestion, override var select: Boolean = false, override val itemType: Int) : OnboardingQuizQuickModel(itemType, select, false)
    /**
     * inputAnswer holds the user's typed text, separate from the chosen answer.
     */
    data class ItemOther(val answer: OnboardingAnswer, val question: OnboardingQuestion, var inputAnswer: String = "", var defaultAnswerWhenEmpty: String = "", override var select: Boolean = false) : OnboardingQuizQuickModel(4, select, false)
}
