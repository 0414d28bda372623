/*
 * Process-wide flag: markOpened sets it, reset clears it, isOpened reads true between them.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.terms.presentation

object OpenSumsub {
    private var openedFlag: Boolean? = null

    val isOpened get() = openedFlag == true

    fun reset() {
        openedFlag = null
    }

    fun markOpened() {
        openedFlag = true
    }
}
