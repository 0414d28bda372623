/*
 * Kinds of web action, each keyed by a string equal to its name.
 */
package ua.gartevan.cosmos.ui.funnel.web.actions

enum class ActionTypeEnum(
        val action: String
) {
    UNDEFINED("UNDEFINED"),
    GENERAL("GENERAL"),
    DEPOSIT("DEPOSIT"),
    REGISTRATION("REGISTRATION"),
    TRIGGERED_CLOSE("TRIGGERED_CLOSE"),
    EVENT("EVENT");

    companion object {
        /**
         * Matching ignores case, so "deposit" gives DEPOSIT, and any unknown string yields
         * UNDEFINED rather than throwing.
         */
        fun fromAction(actionType: String): ActionTypeEnum = values().firstOrNull {
            it.action.equals(
                actionType,
                true
            )
        } ?: UNDEFINED
    }
}
