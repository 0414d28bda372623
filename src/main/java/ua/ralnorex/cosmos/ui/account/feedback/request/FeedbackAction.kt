/*
 * Builds the REST action for the feedback request. The init block sets the endpoint path, an empty
 * JSON body and then the parser, so each instance is ready to run once constructed. Replies are
 * decoded into FeedbackResponse.
 */
package ua.ralnorex.cosmos.ui.account.feedback.request

import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.ui.account.feedback.request.dto.FeedbackResponse

@StabilityInferred(parameters = 1)
class FeedbackAction(context: AtomicRequestContext, listener: LiveObjectListener) : BaseRestAction<FeedbackResponse>(context, listener) {
    init {
        addPath("/dxmobile/bonusTaskRecordsCall2")
        // Gson serialises a bare Object as {}, so the request carries an empty JSON object.
        addBody(GsonUtils.toJson(Any()))
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<FeedbackResponse> {
        return object : CustomJsonParser<FeedbackResponse>() {
            override fun parse(content: String): FeedbackResponse? {
                // A new Gson is created for each reply. Fields missing from the JSON keep the data
                // class defaults, because Gson uses the no-argument constructor Kotlin generates.
                return Gson().fromJson(content, FeedbackResponse::class.java)
            }
        }
    }
}
