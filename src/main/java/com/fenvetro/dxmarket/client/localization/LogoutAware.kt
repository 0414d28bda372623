package com.fenvetro.dxmarket.client.localization

/**
 * If a new class needs to be notified about the logout, it has to implement this interface.
 * The new class gets notified about the logout when [onLogout] is invoked.
 *
 * @see LocalizationManager
 */
interface LogoutAware {

    /**
     * Carries no data about the logout itself; implementors act on their own state.
     */
    fun onLogout()
}
