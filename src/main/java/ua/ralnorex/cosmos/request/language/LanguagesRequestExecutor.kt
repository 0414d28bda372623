/*
 * Builds the dictionary languages request. Each prepareAction call makes a fresh LanguagesAction
 * on the languages list path, without reading the params or the context.
 */
package ua.ralnorex.cosmos.request.language

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class LanguagesRequestExecutor(app: CosmosApplication) : FreeFormActionExecutor<RequestParams, LanguagesAction, List<String>>(app) {

    override fun prepareAction(params: RequestParams, context: AtomicRequestContext, listener: LiveObjectListener): LanguagesAction {
        return LanguagesAction(app, listener).addPath("/dxmobile/getDictionaryLanguagesListCall") as LanguagesAction
    }

    /**
     * The model type reported is the raw ArrayList class, so the String element type is not part
     * of it.
     */
    override fun getModelType(): Class<*> = ArrayList::class.java

}
