/*
 * Builds the REST action that asks the server for a Sumsub access token. Construction does all the
 * setup in order: the request parameters become a JSON body, the endpoint suffix is added to the
 * path, and a parser is installed. The parser turns the response text into a
 * SumsubTokenResponseDto. Request context and listener go unchanged to BaseRestAction.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.data.remote

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import org.json.JSONObject
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.model.SumsubRequestParams
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.model.SumsubTokenResponseDto

private const val PATH_POSTFIX = "/dxmobile/sumSubAccessTokenCall"

class GetSumsubTokenAction(
    sumsubRequestParams: SumsubRequestParams,
    atomicRequestContext: AtomicRequestContext?,
    liveObjectListener: LiveObjectListener?
) : BaseRestAction<SumsubTokenResponseDto>(atomicRequestContext, liveObjectListener) {

    init {
        // The body holds exactly two keys, ttlInSecs and levelName, both copied from the params
        // object.
        val jsonObject = JSONObject()
        jsonObject.put("ttlInSecs", sumsubRequestParams.ttlInSecs)
        jsonObject.put("levelName", sumsubRequestParams.levelName)

        addBody(jsonObject.toString())
        addPath(PATH_POSTFIX)
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<SumsubTokenResponseDto?>? {
        return object : CustomJsonParser<SumsubTokenResponseDto?>() {
            override fun parse(content: String): SumsubTokenResponseDto? {
                // A fresh Gson is built on each parse. Empty content yields null, and malformed
                // JSON throws a JsonSyntaxException.
                return Gson().fromJson(content, SumsubTokenResponseDto::class.java)
            }
        }
    }
}
