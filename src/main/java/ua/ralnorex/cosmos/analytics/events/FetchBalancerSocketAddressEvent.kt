/*
 * Balancer socket address fetch event handed to PerformanceEvents and named by its action.
 */
package ua.ralnorex.cosmos.analytics.events

data class FetchBalancerSocketAddressEvent(
  val action: String,
  val reason: String?,
  val errorCode: String?,
  val categoryName: String,
  val subCategoryName: String
) : PerformanceEvents(
  eventName = action,
  params = mutableMapOf<String, String>().apply {
    /**
     * Params always hold five keys: fixed category and subcategory values, the action, and reason
     * and errorCode, where null is sent as an empty string.
     */
    put("category", "connection")
    put("subcategory", "balancer")
    put("action", action)
    put("reason", reason ?: "")
    put("errorCode", errorCode ?: "")
  },
  category = categoryName,
  subCategory = subCategoryName
)
