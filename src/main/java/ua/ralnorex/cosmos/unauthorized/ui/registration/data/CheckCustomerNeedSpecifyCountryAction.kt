/*
 * Defines a REST action on a fixed path whose JSON reply is a single boolean parsed with Gson. The
 * init block sets both the path and the parser, so nothing else has to be configured before the
 * action is used.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class CheckCustomerNeedSpecifyCountryAction(
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<Boolean>(context, listener) {

    init {
        addPath("/dxmobile/checkCustomerNeedSpecifyCountryCall")
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<Boolean> {
        return object : CustomJsonParser<Boolean>() {
            override fun parse(content: String): Boolean {
                // javaObjectType asks Gson for java.lang.Boolean rather than the primitive, which
                // matches the boxed type in the parser's generic signature.
                return Gson().fromJson<Boolean>(content, Boolean::class.javaObjectType)
            }
        }
    }
}
