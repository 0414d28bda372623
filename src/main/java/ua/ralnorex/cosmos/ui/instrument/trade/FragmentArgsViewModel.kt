/*
 * Keeps order parameters in a view model so they outlive the fragments that use them:
 * saveOrderParams stores each under its tag with an "order_" prefix, and findOrderParams returns
 * it, or null when absent or not an OrderParams.
 */
package ua.ralnorex.cosmos.ui.instrument.trade

import androidx.lifecycle.ViewModel
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.gartevan.cosmos.utils.logDebug

class FragmentArgsViewModel : ViewModel() {
  private val orderParams = mutableMapOf<String, Any>()

  fun saveOrderParams(tag: String, params: OrderParams) {
    logDebug(this, "FragmentArgsViewModel saveOrderParams tag = $tag params = ${params.symbol}")
    orderParams["order_$tag"] = params
  }

  fun findOrderParams(tag: String): OrderParams? =
    orderParams["order_$tag"] as? OrderParams

  companion object
}
