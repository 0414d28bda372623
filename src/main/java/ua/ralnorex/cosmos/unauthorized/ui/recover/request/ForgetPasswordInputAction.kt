/*
 * Builds the REST call that resets a password with a verification code. All setup runs in init, so
 * the action is fully configured once constructed. The constructor sets the request path and
 * serializes the params into a JSON body. It also installs a Gson parser that turns the response
 * text into a ForgetPasswordInputResponse.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class ForgetPasswordInputAction(params: ForgetPasswordInputParams,
                                context: AtomicRequestContext,
                                listener: LiveObjectListener
) : BaseRestAction<ForgetPasswordInputResponse>(context, listener) {

    init {
        addPath(PATH)
        // Each map key becomes a JSON field name, and values keep their Kotlin types, so
        // verificationCodeId is sent as a number and callSdk as a boolean.
        addBody(
            Gson().toJson(
                mapOf(
                    "loginName" to params.loginName,
                    "newPassword" to params.newPassword,
                    "codeDigest" to params.codeDigest,
                    "verificationCodeId" to params.verificationCodeId,
                    "expectedProvider" to params.expectedProvider,
                    "callSdk" to params.callSdk,
                    "countryDbValue" to params.countryDbValue

                )
            )
        )
        setParser(prepareDefaultParser())
    }

    companion object {

        private const val PATH = "/dxmobile/resetPasswordByVerificationCodeCall"
    }

    override fun prepareDefaultParser(): CustomJsonParser<ForgetPasswordInputResponse>? =
        object : CustomJsonParser<ForgetPasswordInputResponse>() {

            // Gson matches JSON keys to the response fields by their SerializedName names.
            override fun parse(content: String): ForgetPasswordInputResponse =
                Gson().fromJson(content, ForgetPasswordInputResponse::class.java)
        }

}
