/*
 * Supplies the generic executor with what the rankings call needs: a factory for RankingsAction
 * and the types used to read its result.
 */
package ua.ralnorex.cosmos.ui.home.rankings

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class RankingsExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<RankingsParams, RankingsAction, List<RankingCategoryResponse>>(app) {

    override fun prepareAction(
        params: RankingsParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): RankingsAction = RankingsAction(params, context, listener)

    /**
     * Only the raw ArrayList class is given here; the element type comes from the TypeToken below.
     */
    override fun getModelType(): Class<*> = ArrayList::class.java

    override fun getTypeToken(): TypeToken<*> =
        object : TypeToken<List<RankingCategoryResponse>>() {}
}
