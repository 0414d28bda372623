package com.twilio.verify_sna

import com.twilio.verify_sna.common.TwilioVerifySnaException
import com.twilio.verify_sna.networking.NetworkRequestResult

/**
 * Model that represent response from processUrl
 */
sealed interface ProcessUrlResult {
    /**
     *  NetworkRequestResult reply
     */
    data class Success(val networkRequestResult: NetworkRequestResult): ProcessUrlResult
    /**
     * TwilioVerifySnaException error reply
     */
    data class Fail(val twilioVerifySnaException: TwilioVerifySnaException): ProcessUrlResult
}
