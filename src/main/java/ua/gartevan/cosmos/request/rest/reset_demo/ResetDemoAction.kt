/*
 * Defines the REST action for the demo deposit path, with a parser that reads the reply body into
 * ResetDemoResponseModel. The init block sets both the path and the parser at construction, so a
 * caller only has to create the action.
 */
package ua.gartevan.cosmos.request.rest.reset_demo

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class ResetDemoAction(context: AtomicRequestContext, listener: LiveObjectListener?) :
    BaseRestAction<ResetDemoResponseModel>(context, listener) {
    fun self(): ResetDemoAction {
        return this
    }

    init {
        addPath("/dxmobile/demoDepositCall")
        setParser(prepareDefaultParser())
    }

    /**
     * Builds a new Gson on each parse and maps the JSON text directly onto the model class.
     */
    override fun prepareDefaultParser(): CustomJsonParser<ResetDemoResponseModel>? {
        return object : CustomJsonParser<ResetDemoResponseModel>() {
            override fun parse(content: String): ResetDemoResponseModel? {
                return Gson().fromJson(content, ResetDemoResponseModel::class.java)
            }
        }
    }
}
