/*
 * Connects the rewards list call to the shared free-form executor. prepareAction turns the params,
 * context and listener into a MyRewardsListAction that needs no further setup. getModelType names
 * MyRewardsListResponse as the result model.
 */
package ua.ralnorex.cosmos.ui.task.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.ui.task.request.dto.MyRewardsListResponse
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class MyRewardsListRequestExecutor(application: CosmosApplication) :
    FreeFormActionExecutor<MyRewardsListParams, MyRewardsListAction, MyRewardsListResponse>(application) {

    override fun prepareAction(
        params: MyRewardsListParams,
        operation: AtomicRequestContext,
        listener: LiveObjectListener
    ): MyRewardsListAction {
        return MyRewardsListAction(params, operation, listener)
    }

    override fun getModelType(): Class<*> {
        return MyRewardsListResponse::class.java
    }
}
