/*
 * Handles the logout-complete callback by logging the received logout data through logDebug and
 * doing nothing else.
 */
package com.moengage.example.callbacks

import com.moengage.core.listeners.OnLogoutCompleteListener
import com.moengage.core.model.LogoutData
import ua.gartevan.cosmos.utils.logDebug

class LogoutCompleteListener : OnLogoutCompleteListener {

    override fun onLogoutComplete(data: LogoutData) {

        logDebug(this, "fifi moengage logoutComplete() $data")
    }
}
