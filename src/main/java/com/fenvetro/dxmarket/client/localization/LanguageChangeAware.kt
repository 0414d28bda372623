package com.fenvetro.dxmarket.client.localization

/**
 * If a new class needs to be notified about the language change, it has to implement this interface.
 * The new class gets notified about the language change when [onLanguageChange] is invoked.
 *
 * @see LanguageChangeManager
 */
interface LanguageChangeAware {

    /**
     * Carries no language value, so implementors must read the current language themselves.
     */
    fun onLanguageChange()
}
