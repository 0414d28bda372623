/*
 * Holds one reward record; every field has a default, and account, currency and amount may be
 * null.
 */
package ua.ralnorex.cosmos.ui.task.model

import java.io.Serializable

data class MyRewardsModel(
    var itemType: Int = 0,
    val account: String? = "",
    val type: String = "",
    val finishedTime: String = "",
    val currency: String? = "",
    val amount: String? = "",
    val source: CharSequence = ""
) : Serializable
