/*
 * Declares the library's entry point. Its Builder creates a request manager from the given Context
 * and a concrete network request provider.
 */
package com.twilio.verify_sna

import android.content.Context
import com.twilio.verify_sna.domain.requestmanager.ConcreteRequestManager
import com.twilio.verify_sna.domain.requestmanager.RequestManager
import com.twilio.verify_sna.networking.ConcreteNetworkRequestProvider

/**
 *  Entry point into the library
 */
interface TwilioVerifySna {
    /**
     * builder for client of interface
     */
    class Builder(context: Context) {
        /**
         * Created as soon as the Builder is constructed, not when it is first used.
         */
        private val requestManager: RequestManager = ConcreteRequestManager(
            context = context,
            networkRequestProvider = ConcreteNetworkRequestProvider()
        )
    }
}
