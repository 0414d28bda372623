package ua.gartevan.dynamicregistration.ui

import ua.gartevan.dynamicregistration.components.core.ComponentsEnum
import ua.gartevan.dynamicregistration.components.core.DeriveStrategyEnum
import ua.gartevan.dynamicregistration.registrationmodel.Question
import ua.gartevan.dynamicregistration.registrationmodel.Step

/**
 * Обчислює і кешує список видимих кроків.
 *
 * Канонічне визначення "видимого" кроку:
 * - A question is hidden when one of its [ua.gartevan.dynamicregistration.registrationmodel.Deriving] entries
 *   matches the current answers using the [DeriveStrategyEnum.HIDE] strategy, or when the question
 *   referenced by its last Deriving entry has no answer yet.
 * - A step is visible when at least one of its questions is visible (i.e., isHidden() returns false).
 * - A "Congratulations" step is always appended last.
 *
 */
class LinearRegistrationStepsUtils(private val steps: List<Step>) {

    private val visibleSteps = mutableListOf<Step>()

    /** Чи приховане питання за поточними відповідями */
    private fun isQuestionHidden(question: Question, answers: Map<String, String?>): Boolean {
        // Питання приховане, якщо існує derive з HIDE і відповідь співпала;
        // інакше результат визначає останній derive: прихована, якщо на його питання ще немає відповіді
        var hidden = false
        // With no deriving entries, the loop is skipped and the question is always shown.
        for (d in question.deriving) {
            if (d.answer == answers[d.question] && d.strategy == DeriveStrategyEnum.HIDE.type) {
                return true
            }
            // This is overwritten on every pass, so only the last entry decides. With entries on a
            // and b, an answer for b hides nothing even if a is unanswered. A seeded "" answer
            // counts as present.
            hidden = answers[d.question] == null
        }
        return hidden
    }

    /**
     * This is zero until computeVisibleSteps runs, and at least one afterwards because of the
     * final step.
     */
    val visibleStepCount: Int
        get() = visibleSteps.size

    fun getVisibleStep(stepNumber: Int): Step = visibleSteps[stepNumber]

    fun computeVisibleSteps(answers: Map<String, String?>) {
        // The list is rebuilt from scratch, so indexes passed to getVisibleStep shift when answers
        // change. A step with no questions is never kept, because any() on an empty list is false.
        visibleSteps.clear()
        for (step in steps) {
            // крок вважається видимим, якщо хоча б одне питання не приховане
            val visible = step.questions.any { q ->
                (isQuestionHidden(q, answers) == false)
            }
            if (visible) {
                visibleSteps.add(step)
            }
        }
        // Завжди додаємо крок завершення
        visibleSteps.add(createCongratulationsStep())
    }

    private fun createCongratulationsStep(): Step {
        // A text-only question: no answers, nothing required, one column wide.
        val congratulationsQuestion = Question(
            name = "congratulations",
            notEmpty = false,
            numPossibleAnswers = 0,
            type = ComponentsEnum.LABEL.type,
            validator = "",
            width = 1,
        )
        val congratulationsQuestions = mutableListOf<Question>()
        congratulationsQuestions.add(congratulationsQuestion)
        return Step(1,"congratulations", "congratulations", congratulationsQuestions)
    }

    companion object
}
