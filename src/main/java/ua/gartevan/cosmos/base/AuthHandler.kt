package ua.gartevan.cosmos.base

import com.fenvetro.dxmarket.api.authentication.AuthResultTO

/**
 * Interface that listen login/logout actions.
 */
interface AuthHandler {

    fun onAuthResult(authResult: AuthResultTO)

    /**
     * Takes no result object, unlike onAuthResult.
     */
    fun logout()
}
