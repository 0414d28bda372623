/*
 * Defines a REST action that calls a fixed path and turns the JSON reply into an
 * AScoreLevelRecommendSymbolsActionResponse. The init block registers the path and installs the
 * parser from prepareDefaultParser, so the action is ready to run once constructed.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class AScoreLevelRecommendSymbolsActionAction(
    params: AScoreLevelRecommendSymbolsParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<AScoreLevelRecommendSymbolsActionResponse>(context, listener) {

    init {
        addPath("/dxmobile/aScoreLevelRecommendSymbolsCall")
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<AScoreLevelRecommendSymbolsActionResponse> {
        return object : CustomJsonParser<AScoreLevelRecommendSymbolsActionResponse>() {
            override fun parse(content: String): AScoreLevelRecommendSymbolsActionResponse {
                // A new Gson instance maps the body onto the response class by its SerializedName
                // keys, and Gson throws on malformed JSON rather than returning a partial object.
                return Gson()
                    .fromJson<AScoreLevelRecommendSymbolsActionResponse>(
                        content,
                        AScoreLevelRecommendSymbolsActionResponse::class.java
                    )
            }
        }
    }
}
