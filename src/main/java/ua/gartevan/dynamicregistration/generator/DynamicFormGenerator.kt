/*
 * Turns a registration Step plus the answers collected so far into an ordered list of UserInput
 * form rows. generate hands off to buildInputs, which first drops hidden questions and inserts a
 * synthetic "_other" text question where needed (expandWithOthers, isHidden, hasOtherAnswer). It
 * then maps each remaining question to a Select or Text row (createInput) and wraps the list with
 * optional header and footer labels. The previousInput map is shared and changed in place, because
 * hasOtherAnswer and isEnabled remove entries, so later steps of the same pass see those removals.
 * Labels come from TextProvider, and country options and flags come from CountryFlagsUtils.
 */
package ua.gartevan.dynamicregistration.generator

import ua.gartevan.dynamicregistration.registrationmodel.Countries
import android.content.Context
import ua.gartevan.dynamicregistration.components.core.ComponentsEnum
import ua.gartevan.dynamicregistration.components.core.DeriveStrategyEnum
import ua.gartevan.dynamicregistration.components.core.ValidatorsEnum
import ua.gartevan.dynamicregistration.flags.CountryFlagsUtils
import ua.gartevan.dynamicregistration.registrationmodel.Question
import ua.gartevan.dynamicregistration.registrationmodel.Step
import ua.gartevan.dynamicregistration.text.TextProvider

// Генерация базового списка полей по степу (+ other вопросы)  --> buildInputs()
class DynamicFormGenerator(
    private val isFirstDeposit: Boolean,
    private val context: Context,
    private val textProvider: TextProvider
) {
    /**
     * Question names that isEnabled locks when isFirstDeposit is set and the field already has a
     * non-empty answer.
     */
    private val personalFields = listOf(
        "first_name",
        "last_name",
        "date_of_birth",
        "address_1",
        "city",
        "country"
    )


    /**
     * The question is hidden as soon as any HIDE entry's answer equals the stored answer.
     * Otherwise only the last deriving entry decides, because dependsOnMissingAnswer is
     * overwritten on each pass. For example, entries [A answered, B unanswered] give hidden, while
     * [B unanswered, A answered] give visible. An empty deriving list gives false.
     */
    private fun isHidden(question: Question, previousInput: MutableMap<String, String?>): Boolean {
        // Скрыт, если сработала HIDE-зависимость или у последней зависимости ещё нет ответа
        var dependsOnMissingAnswer = false
        question.deriving.forEach { derivedEntry ->
            if (derivedEntry.answer == previousInput[derivedEntry.question]
                && derivedEntry.strategy == DeriveStrategyEnum.HIDE.type
            ) {
                // This non-local return leaves isHidden directly from inside forEach, skipping the
                // remaining entries.
                return true
            }
            // A key stored with a null value counts as missing, the same as an absent key, since
            // map lookup returns null for both.
            dependsOnMissingAnswer = previousInput[derivedEntry.question] == null
        }
        return dependsOnMissingAnswer
    }

    /**
     * The result order is the header at index 0 if present, then the visible questions in step
     * order, then the footer last if present.
     */
    private fun buildInputs(
        step: Step,
        countries: Map<String, Countries>,
        previousInput: MutableMap<String, String?>,
        addOther: Boolean,
    ): List<UserInput> {
        val resultInputs = ArrayList<UserInput>()
        // expandWithOthers runs to completion before any createInput call, so "_other" answers it
        // removes are already gone when values are read.
        val inputs = expandWithOthers(step.questions, previousInput, addOther).map { question ->
            createInput(question, countries, previousInput)
        }

        resultInputs.addAll(inputs)
        // Header and footer text is fetched here to test for emptiness and again inside
        // createHeader and createFooter.
        if (textProvider.getStepHeader(step.name).isNotEmpty()) {
            resultInputs.add(0, createHeader(step))
        }
        if (textProvider.getStepFooter(step.name).isNotEmpty()) {
            resultInputs.add(resultInputs.size, createFooter(step))
        }

        return resultInputs
    }

    /**
     * Keeps an answer unless one of its HIDE entries matches the stored answer. Unlike isHidden,
     * an unanswered dependency does not hide it. Each Selection uses the answer name as its value
     * and the TextProvider answer text as its label.
     */
    private fun buildSelections(
        question: Question,
        previousInput: Map<String, String?>,
    ): List<Selection> {
        return question.answers
            .filter { answer ->
                var show = true
                answer.deriving.forEach { answerDerivedEntry ->
                    if (answerDerivedEntry.answer == previousInput[answerDerivedEntry.question]
                        && answerDerivedEntry.strategy == DeriveStrategyEnum.HIDE.type
                    ) {
                        show = false
                    }
                }
                show
            }
            .map { answer ->
                Selection(
                    answer.name,
                    textProvider.getAnswerText(question.name, answer.name),
                    "",
                    ""
                )
            }
    }

    /**
     * Builds the displayed value. Country questions show the ".00" question text for the "00"
     * code, or a flag emoji otherwise. Text-like, date and checkbox types show the raw answer, or
     * "" if there is none. Phone always shows "". All other types show the answer text for the
     * stored answer name.
     */
    private fun getValue(
        question: Question,
        previousInput: Map<String, String?>,
    ): String? {
        return when (question.type) {
            ComponentsEnum.COUNTRY.type, ComponentsEnum.ALLOWED_COUNTRIES.type -> {
                // "00" is the same code as the extra option that getOptions puts first for
                // NOT_USER_COUNTY questions.
                if (previousInput[question.name] == "00") {
                    textProvider.getQuestionText(question.name + ".00")
                } else {
                    CountryFlagsUtils.getFlagEmoji(context, previousInput[question.name])
                }
            }

            ComponentsEnum.EDIT_TEXT.type,
            ComponentsEnum.EDIT_TEXT_AREA.type,
            ComponentsEnum.DATE.type,
            ComponentsEnum.MULTI_CHECKBOX.type,
            ComponentsEnum.MULTISELECT_ALL.type,
            ComponentsEnum.CHECKBOX.type -> {
                previousInput[question.name] ?: ""
            }

            ComponentsEnum.PHONE.type -> {
                ""
            }

            else -> {
                textProvider.getAnswerText(question.name, previousInput[question.name] ?: "")
            }
        }
    }

    /**
     * Creates a free-text EDIT_TEXT question keyed question.name + "_other". Its answer is
     * therefore stored under that key, which hasOtherAnswer removes when it no longer applies.
     */
    private fun createOtherQuestion(
        question: Question
    ): Question  {
        return Question(
            listOf(),
            listOf(),
            question.name + "_other",
            true,
            1,
            listOf(),
            ComponentsEnum.EDIT_TEXT.type,
            "",
            1
        )
    }

    private fun getNextText(): String {
        return textProvider.getEmptyValuePlaceholder()
    }

    /**
     * This fallback is used only for Text rows, because createSelect takes getQuestionText
     * directly even when it is empty.
     */
    private fun getQuestionTitle(questionName: String): String {
        val questionText = textProvider.getQuestionText(questionName)

        if (questionText.isNotEmpty()) {
            return questionText
        }

        return textProvider.getQuestionDescription(questionName)
    }

    /**
     * Keeps the original question order and places each "_other" question right after its parent.
     * For hidden questions hasOtherAnswer is never called, so their stored "_other" answer is left
     * in place.
     */
    private fun expandWithOthers(
        questions: List<Question>,
        answers: MutableMap<String, String?>,
        addOther: Boolean
    ): List<Question> {
        val expanded = ArrayList<Question>()

        questions.forEach {
            if (!isHidden(it, answers)) {
                expanded.add(it)

                if (hasOtherAnswer(it, answers, addOther)) {
                    expanded.add(createOtherQuestion(it))
                }
            }
        }

        return expanded
    }

    private fun getOptions(question: Question, previousInput: Map<String, String?>, allCountries: Map<String, Countries>): List<Selection> {
        val options = when (question.type) {
            ComponentsEnum.COUNTRY.type -> CountryFlagsUtils.getCountriesList(context, false, allCountries)
            ComponentsEnum.ALLOWED_COUNTRIES.type -> CountryFlagsUtils.getCountriesList(context, true, allCountries)
            ComponentsEnum.PHONE.type -> CountryFlagsUtils.getCountriesWithPhoneCodeList(context, false, allCountries)
            else -> buildSelections(question, previousInput)
        }

        // question.related must hold at least one name, or related[0] throws. The option whose
        // value equals that related answer is removed, and a "00" option is put first. For
        // example, if related[0] is answered "UA", every option except UA remains, with "00" at
        // the top. If related[0] is unanswered, orEmpty gives "", so only an option with an empty
        // value would be dropped.
        if (question.validator == ValidatorsEnum.NOT_USER_COUNTY.type) {
            val filteredOutUserCountries = options.filter {
                it.value != previousInput[question.related[0]].orEmpty()
            }.toMutableList()
            filteredOutUserCountries.add(
                0,
                Selection(
                    "00",
                    textProvider.getQuestionText(question.name + ".00"),
                    "",
                    ""
                )
            )
            return filteredOutUserCountries
        }

        return options
    }

    /**
     * createSelect uses this wrapper and createText calls getValidationMessage directly, so both
     * yield the same message.
     */
    private fun getErrorText(question: Question): String {
        return getValidationMessage(question)
    }

    /**
     * A label row keyed step.name + ".footer". It is enabled, has an empty validator, value and
     * error, no related keys, and notEmpty set to true.
     */
    private fun createFooter(step: Step): UserInput.Text {
        return UserInput.Text(
            textProvider.getStepFooter(step.name),
            ComponentsEnum.LABEL.type,
            true,
            "",
            "",
            step.name + ".footer",
            "",
            listOf(),
            true
        )
    }

    /**
     * Mirrors createFooter, with key step.name + ".header" and the step header text.
     */
    private fun createHeader(step: Step): UserInput.Text {
        return UserInput.Text(
            textProvider.getStepHeader(step.name),
            ComponentsEnum.LABEL.type,
            true,
            "",
            "",
            step.name + ".header",
            "",
            listOf(),
            true
        )
    }

    /**
     * Checks run in a fixed order: the TIN validator, then TIN2, then the PHONE type, then the
     * generic required-field warning. A phone question with a TIN validator therefore gets the TIN
     * warning.
     */
    private fun getValidationMessage(question: Question): String {
        val text = if (question.validator == ValidatorsEnum.TIN.type) {
            textProvider.getPrimaryTinWarning()
        } else if (question.validator == ValidatorsEnum.TIN2.type) {
            textProvider.getSecondaryTinWarning()
        } else if (question.type == ComponentsEnum.PHONE.type) {
            textProvider.getPhoneMinWarning()
        } else {
            textProvider.getRequiredFieldWarning()
        }

        return text
    }

    /**
     * When a DISABLE entry matches, the question's own answer is removed from previousInput before
     * returning false. Any later lookup in this pass, and the next generate call, then sees it as
     * unanswered.
     */
    private fun isEnabled(question: Question, previousInput: MutableMap<String, String?>): Boolean {
        question.deriving.forEach { derivedEntry ->
            if (derivedEntry.answer == previousInput[derivedEntry.question]
                && derivedEntry.strategy == DeriveStrategyEnum.DISABLE.type
            ) {
                previousInput.remove(question.name)
                return false
            }
        }

        // При первом депозите уже заполненные личные поля блокируются
        if (isFirstDeposit && personalFields.contains(question.name) && !previousInput[question.name].isNullOrEmpty()) {
            return false
        }

        return true
    }

    /**
     * With addOther set, returns true if any answer offers an "other" option, whatever is
     * selected. Otherwise, when the question has a stored key, it returns true only if the stored
     * value names such an answer, and it deletes the stale "_other" answer when it does not. With
     * no stored key it returns false and changes nothing.
     */
    private fun hasOtherAnswer(
        question: Question,
        previousInput: MutableMap<String, String?>,
        addOther: Boolean
    ): Boolean {
        // пихаем other вопросы, если уже выбрали Other - сразу пихаем поле, иначе ждем выбора Other
        var inputs = ""
        previousInput.forEach {
            inputs += it.key + " "
        }

        if (addOther) {
            // Показываем если хотя бы один из квесшинов имеет other
            return question.answers.find { answer ->
                answer.hasOtherOption
            } != null
        } else if (previousInput.containsKey(question.name)) {

            // Удаляем other если он не нужен
            val value = previousInput[question.name]
            val hasOther =
                question.answers.find { it -> value == it.name && it.hasOtherOption } != null

            if (!hasOther) {
                previousInput.remove(question.name + "_other")
            }
            return hasOther
        }

        return false
    }

    /**
     * EDIT_TEXT, EDIT_TEXT_AREA and DATE become Text rows. Choice, phone and country types become
     * Select rows. Any other type, such as CHECKBOX, also becomes a Text row.
     */
    private fun createInput(
        question: Question,
        countries: Map<String, Countries>,
        previousInput: MutableMap<String, String?>,
    ): UserInput {
        if (question.type !in listOf(
                ComponentsEnum.EDIT_TEXT.type,
                ComponentsEnum.EDIT_TEXT_AREA.type,
                ComponentsEnum.DATE.type
            )
        ) {
            if (question.type in listOf(
                    ComponentsEnum.LIST.type,
                    ComponentsEnum.MULTI_CHECKBOX.type,
                    ComponentsEnum.MULTISELECT_ALL.type,
                    ComponentsEnum.RADIO.type,
                    ComponentsEnum.HORIZONTAL_RADIO.type,
                    ComponentsEnum.PHONE.type,
                    ComponentsEnum.COUNTRY.type,
                    ComponentsEnum.ALLOWED_COUNTRIES.type
                )
            ) {
                return createSelect(question, countries, previousInput)
            } else {
                return createText(question, previousInput)
            }
        } else {
            return createText(question, previousInput)
        }
    }

    /**
     * Arguments are evaluated left to right, so isEnabled runs before getValue and getOptions. A
     * matching DISABLE entry therefore clears the answer first, and the row shows the empty result
     * for its type. The empty-value placeholder becomes the hint, and refreshRequirements is
     * always true.
     */
    private fun createSelect(
        question: Question,
        countries: Map<String, Countries>,
        previousInput: MutableMap<String, String?>,
    ): UserInput.Select {
        return UserInput.Select(
            textProvider.getQuestionText(question.name),
            question.type,
            isEnabled(question, previousInput),
            question.validator,
            getValue(question, previousInput),
            question.name,
            getErrorText(question),
            question.related,
            question.notEmpty,
            getNextText(),
            getOptions(question, previousInput, countries),
            true
        )
    }

    private fun createText(
        question: Question,
        previousInput: MutableMap<String, String?>,
    ): UserInput.Text {
        return UserInput.Text(
            getQuestionTitle(question.name),
            question.type,
            isEnabled(question, previousInput),
            question.validator,
            getValue(question, previousInput),
            question.name,
            getValidationMessage(question),
            question.related,
            question.notEmpty
        )
    }

    /**
     * The only public entry point. previousInput is changed in place, and callers that pass
     * addOther = true get "_other" fields for every question that offers an "other" answer.
     */
    fun generate(
        step: Step,
        countries: Map<String, Countries>,
        previousInput: MutableMap<String, String?>,
        addOther: Boolean = false
    ): List<UserInput> {
        return buildInputs(step, countries, previousInput, addOther)
    }

    companion object
}
