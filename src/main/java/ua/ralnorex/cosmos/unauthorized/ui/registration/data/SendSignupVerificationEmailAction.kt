/*
 * Builds the REST request that asks the server to send a signup verification code. The init block
 * sets the endpoint path, packs every field of a SendSignupVerificationRequest into one JSON
 * object body, and installs a Gson parser for SendSignupVerificationResponse. The base action is
 * given the context and listener and carries the request out. The parser turns the reply text into
 * the response object.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

internal class  SendSignupVerificationEmailAction(
    params: SendSignupVerificationRequest,
    context: AtomicRequestContext,
    listener: LiveObjectListener,
) :
    BaseRestAction<SendSignupVerificationResponse>(context, listener) {

    companion object {
    }

    /**
     * Each parse call builds a new Gson and maps the reply JSON onto
     * SendSignupVerificationResponse. The nullable return type lets Gson's null result pass
     * through.
     */
    override fun prepareDefaultParser() = object : CustomJsonParser<SendSignupVerificationResponse>() {
        override fun parse(content: String): SendSignupVerificationResponse? =
            Gson().fromJson(content, SendSignupVerificationResponse::class.java)
    }

    init {
        addPath("/dxmobile/sendVerificationCodeCall")
        // The map keys are the wire names, and mapOf keeps insertion order, so Gson writes the
        // fields in the order listed. Renaming a key changes what the server receives.
        Gson().toJson(
            mapOf(
                "type" to params.type,
                "operationType" to params.operationType,
                "countryCode" to params.countryCode,
                "phone" to params.phone,
                "email" to params.email,
                "lotNumber" to params.lotNumber,
                "captchaOutput" to params.captchaOutput,
                "passToken" to params.passToken,
                "genTime" to params.genTime,
                "captchaChannel" to params.captchaChannel,
                "expectedProvider" to params.expectedProvider,
                "callSdk" to params.callSdk,
                "countryDbValue" to params.countryDbValue,
                "geetestCaptchaId" to params.geetestCaptchaId
            )
        ).let(::addBody)
        setParser(prepareDefaultParser())
    }

}
