/*
 * Sets up the VIP level request. The executor builds a VipLevelAction, points it at a fixed path
 * and reads the reply as VipLevelResponse, with no data taken from the params.
 */
package ua.gartevan.cosmos.request.subscription.account

import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class VipLevelExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<RequestParams, VipLevelAction, VipLevelResponse>(app) {

  override fun prepareAction(
      params: RequestParams,
      context: AtomicRequestContext,
      listener: LiveObjectListener
  ) = VipLevelAction(app, listener).apply {
    addPath("/dxmobile/customerVipLevelInfoCall")
    // A bare Any has no fields, so it serializes to an empty JSON object {}.
    addBody(GsonUtils.toJson(Any()))
  }

  override fun getModelType() = VipLevelResponse::class.java
}
