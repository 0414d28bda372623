package ua.gartevan.cosmos.ui.funnel.web.actions

/**
 * Outcomes an action can report; each constant's result string matches its name, including the
 * mixed-case AccountStatus.
 */
enum class ActionResultEnum(val result: String) {
    UNDEFINED("UNDEFINED"),
    APPLY_LANGUAGE("APPLY_LANGUAGE"),
    NAVIGATE_TO_SAFECHARGE_WEBVIEW("NAVIGATE_TO_SAFECHARGE_WEBVIEW"),
    SUCCESS("SUCCESS"),
    FAIL("FAIL"),
    INCOMPLETE("INCOMPLETE"),
    DEACTIVATE_AND_SWITCH("DEACTIVATE_AND_SWITCH"),
    LOGOUT("LOGOUT"),
    AccountStatus("AccountStatus")
}
