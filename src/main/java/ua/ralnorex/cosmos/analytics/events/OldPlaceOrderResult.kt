/*
 * Reports an order placement as event "order_placed", with "success" sent as the text "true" or
 * "false".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldPlaceOrderResult(val isSuccess: Boolean) :
	OldDataEvent("order_placed", mutableMapOf<String, String>().apply { put("success", "$isSuccess") })
