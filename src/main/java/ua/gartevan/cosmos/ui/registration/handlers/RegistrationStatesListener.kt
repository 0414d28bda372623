/*
 * Callbacks the states handler uses to finish the screen, open trading with optional flags, and
 * read the step state, where 0 enables the company-change checks.
 */
package ua.gartevan.cosmos.ui.registration.handlers

import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO

interface RegistrationStatesListener {

    fun onFinishRequested()

    fun redirectToTradeScreen(
        response: MarketsSignUpActionResponseTO? = null,
        switchToDemo: Boolean = false,
        goToDepositPage: Boolean = false,
        forceSwitchToDemo: Boolean = false,
    )

    fun getStepState(): Int

}
