package ua.gartevan.dynamicregistration.text

import java.text.MessageFormat

/**
 * Реалізація [TextProvider], що бере тексти з локалізаційної мапи додатку.
 *
 * Відповідальність:
 * - форматувати повідомлення через [MessageFormat]
 * - повертати коректні ключі локалізації для питань/кроків/відповідей
 * - гарантувати безпечне значення, якщо ключ відсутній у локалізації
 *
 * **Джерело даних**:
 * У конструктор передається Map<String, String> із локалізаційними ресурсами.
 * Ключі у цих ресурсах повинні бути сформовані згідно:
 * - `registration.question.<questionName>`
 * - `registration.question.description.<questionName>`
 * - `registration.answer.<questionName>.<answerName>`
 * - `registration.step.header.<stepName>`
 * - `registration.step.footer.<stepName>`
 */
class LocalizedTextProvider(
    private val localizations: Map<String, String>
) : TextProvider {

    /**
     * A missing key yields an empty string, so the question, answer, description, header and
     * footer lookups never return null.
     */
    override fun getQuestionText(questionName: String): String =
        localizations["registration.question.$questionName"] ?: ""

    override fun getAnswerText(questionName: String, answerName: String): String =
        localizations["registration.answer.$questionName.$answerName"] ?: ""

    override fun getQuestionDescription(questionName: String): String =
        localizations["registration.question.description.$questionName"] ?: ""

    override fun getStepHeader(stepName: String): String =
        localizations["registration.step.header.$stepName"] ?: ""

    override fun getStepFooter(stepName: String): String =
        localizations["registration.step.footer.$stepName"] ?: ""

    /**
     * Warning keys use a flat underscore form rather than the dotted registration prefix. They
     * fall back to English text when absent.
     */
    override fun getRequiredFieldWarning(): String =
        localizations["registration_warning_this_field_is_required"]
            ?: "This field is required"

    override fun getPrimaryTinWarning(): String =
        localizations["registration_warning_primary_tin"]
            ?: "The TIN format seems incorrect. Please check the TIN and try again."

    override fun getSecondaryTinWarning(): String =
        localizations["registration_warning_secondary_tin"]
            ?: "The TIN format seems incorrect. Please check the TIN and try again."

    override fun getPhoneMinWarning(): String {
        val template = localizations["registration_phone_min"]
            ?: "Phone field must be at least {0} numbers long"
        // MessageFormat fills {0} with 6, giving "Phone field must be at least 6 numbers long".
        // Keep it equal to the hasMinLength(value, 6) check in DynamicRegistrationViewModel. A
        // single quote in a localized template must be doubled, or MessageFormat treats it as a
        // quote mark.
        return MessageFormat.format(template, 6)
    }
    override fun getEmptyValuePlaceholder(): String =
        localizations["reg_questionary_empty_value_placeholder"]
            ?: ""

    companion object
}
