/*
 * Builds the REST request that checks a forgot-password code. The constructor sets the path,
 * writes every params field into a JSON body, and installs a parser that turns the reply into
 * ForgetPasswordVerificationResponse. The executor in this package creates one action for each
 * call, using the caller's context and listener.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

@StabilityInferred(
        parameters = 1)
class ForgetPasswordVerifyCodeAction(
    params: ForgetPasswordVerificationParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<ForgetPasswordVerificationResponse>(
    context, listener) {

    init {
        addPath("/dxmobile/verifyCodeCall")
        // mapOf keeps insertion order, so the body lists the keys as written, for example
        // {"type":1,"id":42,...}. The Long id is written as a JSON number, and every string is
        // sent even when it is empty.
        addBody(
                Gson().toJson(
                        mapOf(
                            Pair("type", params.type),
                            Pair("id", params.id),
                            Pair("countryCode", params.countryCode),
                            Pair("phone", params.phone),
                            Pair("email", params.email),
                            Pair("code", params.code),
                            Pair("expectedProvider", params.expectedProvider),
                            Pair("callSdk", params.callSdk),
                            Pair("countryDbValue", params.countryDbValue),
                            Pair("verifyRequestId", params.verifyRequestId)
                        )))
        // Installs the same parser that prepareDefaultParser returns, so replies are parsed
        // without the caller having to supply a parser.
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser() =
            object : CustomJsonParser<ForgetPasswordVerificationResponse>() {
                override fun parse(
                    content: String): ForgetPasswordVerificationResponse? {
                    // Uses a new Gson for each parse. An empty body makes fromJson return null,
                    // which the nullable return type allows.
                    return Gson().fromJson<ForgetPasswordVerificationResponse>(
                            content, ForgetPasswordVerificationResponse::class.java)
                }
            }

    companion object
}
