/*
 * Maps each AML questionnaire state to an integer code, with UNDEFINED as -1.
 */
package ua.gartevan.cosmos.ui.funnel.web.data

enum class AmlQuestionnaireStatusEnum(val value: Int) {
    UNDEFINED(-1),
    ACTIVE(0),
    PENDING_EXPIRATION(1),
    EXPIRED(2)
}
