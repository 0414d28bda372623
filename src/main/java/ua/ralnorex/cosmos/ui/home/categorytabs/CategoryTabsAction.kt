/*
 * Builds a REST request that posts the fetchAll flag as JSON to the categories path and parses the
 * JSON reply into a list of category responses. The init block sets the path, body and parser, so
 * an instance is ready once it is built.
 */
package ua.ralnorex.cosmos.ui.home.categorytabs

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CategoryTabsAction(
    params: CategoryTabsParams,
    requestContext: AtomicRequestContext,
    liveObjectListener: LiveObjectListener
) : BaseRestAction<List<CategoryTabsCategoryResponse>>(requestContext, liveObjectListener) {

    init {
        addPath(PATH)
        // The body is a one-entry object; for example, fetchAll true gives {"fetchAll":true}.
        addBody(
            Gson().toJson(
                mapOf(
                    PARAM_FETCH_ALL to params.fetchAll
                )
            )
        )
        parser = prepareDefaultParser()
    }

    override fun prepareDefaultParser(): CustomJsonParser<List<CategoryTabsCategoryResponse>> {
        return object : CustomJsonParser<List<CategoryTabsCategoryResponse>>() {
            override fun parse(content: String?): List<CategoryTabsCategoryResponse> {
                // The TypeToken keeps the list's element type, which a plain class literal would
                // lose to type erasure.
                val type = object : TypeToken<List<CategoryTabsCategoryResponse>>() {}.type
                return Gson().fromJson(content, type)
            }
        }
    }

    companion object {
        const val PATH = "/dxmobile/categoriesCall"
        const val PARAM_FETCH_ALL = "fetchAll"
    }

}
