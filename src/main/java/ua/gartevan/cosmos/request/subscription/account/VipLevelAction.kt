/*
 * Defines the REST action for the VIP level call, which reads the reply body as JSON into a
 * VipLevelResponse.
 */
package ua.gartevan.cosmos.request.subscription.account

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

/**
 * The action builds its own DefaultRequestContext from the application instead of taking a context
 * from the caller.
 */
class VipLevelAction(application: CosmosApplication, listener: LiveObjectListener?) :
  BaseRestAction<VipLevelResponse>(DefaultRequestContext(application), listener) {
  /**
   * Replaces the default parser with one that hands the raw content straight to a new Gson
   * instance.
   */
  override fun prepareDefaultParser(): CustomJsonParser<VipLevelResponse>? {
    return object : CustomJsonParser<VipLevelResponse>() {
      override fun parse(content: String): VipLevelResponse? {
        return Gson().fromJson(
          content,
          VipLevelResponse::class.java
        )
      }
    }
  }
}
