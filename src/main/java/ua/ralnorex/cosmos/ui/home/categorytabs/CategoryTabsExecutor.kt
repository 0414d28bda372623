/*
 * Plugs the category tabs request into the free-form executor base by wrapping each request's
 * params, context and listener in a CategoryTabsAction, and reports the result type as a list of
 * category responses.
 */
package ua.ralnorex.cosmos.ui.home.categorytabs

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.reflect.TypeToken

import ua.gartevan.cosmos.request.FreeFormActionExecutor

class CategoryTabsExecutor(app: CosmosApplication) : FreeFormActionExecutor<CategoryTabsParams, CategoryTabsAction, List<CategoryTabsCategoryResponse>>(app) {
    override fun prepareAction(
        params: CategoryTabsParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ) = CategoryTabsAction(params, context, listener)

    /**
     * The anonymous subclass keeps the list's element type, which the erased ArrayList class from
     * getModelType does not carry.
     */
    override fun getTypeToken(): TypeToken<*> = object : TypeToken<List<CategoryTabsCategoryResponse>>() {}
    override fun getModelType(): Class<*> = ArrayList<CategoryTabsCategoryResponse>()::class.java
}
