/*
 * Builds the REST action that asks for several currency conversion rates at once. The executor
 * sends the given currency pairs as a JSON body to a fixed path and names ExchangeRateResponse as
 * the type the reply is read into.
 */
package ua.gartevan.cosmos.request.subscription.account

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

import ua.gartevan.cosmos.request.FreeFormActionExecutor

class ExchangeRateExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<ExchangeRateParams, ExchangeRateAction, ExchangeRateResponse>(app) {

  override fun prepareAction(
      params: ExchangeRateParams,
      context: AtomicRequestContext,
      listener: LiveObjectListener
  ) = ExchangeRateAction(app, listener).apply {
    addPath("/dxmobile/getMultipleConversionRatesCall")
    // The pairs sit under one key, so the body is an object such as {"currencyPairList": [...]}
    // rather than a bare array.
    addBody(Gson().toJson(mapOf("currencyPairList" to params.currencyPairs)))
  }

  override fun getModelType() = ExchangeRateResponse::class.java

  companion object
}
