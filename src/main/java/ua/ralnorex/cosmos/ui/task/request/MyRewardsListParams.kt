/*
 * Carries the reward type filter; an empty string sends no filter.
 */
package ua.ralnorex.cosmos.ui.task.request

import ua.gartevan.cosmos.request.RequestParams

class MyRewardsListParams(val type: String, sender: Any) : RequestParams(sender)
