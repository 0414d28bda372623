/*
 * Supplies every user-facing string the registration flow needs: warnings and a placeholder take
 * no arguments, while question, answer and step texts are looked up by name.
 */
package ua.gartevan.dynamicregistration.text

/**
 * Абстракція для отримання локалізованих текстів.
 */
interface TextProvider {
    fun getEmptyValuePlaceholder(): String
    fun getRequiredFieldWarning(): String
    fun getPrimaryTinWarning(): String
    fun getSecondaryTinWarning(): String
    fun getPhoneMinWarning(): String
    fun getQuestionText(questionName: String): String
    fun getAnswerText(questionName: String, answerName: String): String
    fun getQuestionDescription(questionName: String): String
    fun getStepHeader(stepName: String): String
    fun getStepFooter(stepName: String): String
}
