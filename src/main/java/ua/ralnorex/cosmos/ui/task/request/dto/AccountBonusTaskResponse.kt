/*
 * Models a bonus-task payload as nested Serializable data classes. The top level holds enabled and
 * expired flags, amounts kept as strings, a currency and an expiration time, plus an optional
 * MarketsClub, CurrentTask and list of ActivityTask. MarketsClub groups a Config, with its
 * VipConfig tiers, and a Customer, and also extends BaseAccountMenuItem. Every field has a default
 * except ActivityTask.id.
 */
package ua.ralnorex.cosmos.ui.task.request.dto

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import ua.ralnorex.cosmos.ui.account.common.BaseAccountMenuItem

@StabilityInferred(parameters = 0)
data class AccountBonusTaskResponse(
    var enabled: Boolean? = false,
    var expired: Boolean = true,
    val maxBonusAmount: String? = "",
    val referralMaxRewardAmount: String? = "",
    val currency: String? = "",
    val currencySign: String? = "",
    val expirationTime: Long? = 0L,
    val maximumAmount: String? = "",
    val marketsClub: MarketsClub? = null,
    val currentTask: CurrentTask? = null,
    val activities: ArrayList<AccountBonusTaskResponse.ActivityTask>? = null
) : Serializable {

    @StabilityInferred(parameters = 1)
    data class ActivityTask(
        val id: String,
        val title: String = "",
        val obtainCondition: Int = 0,
        val url: String? = "",
        val imageUrl: String = "",
        val darkImageUrl: String = "",
        val buttonText: String? = "",
        val activated: Boolean? = true,
        val endTime: Long = 0
    ) : Serializable {

        /**
         * Declared in the body, so it is not a constructor parameter and is left out of equals,
         * hashCode, copy and toString; every ActivityTask carries "activity".
         */
        val activatedType: String = "activity"
    }

    @StabilityInferred(parameters = 1)
    data class CurrentTask(
        val id: Int? = 0,
        val key: String? = "",
        val amount: String? = "",
        val eventName: String? = "",
        val taskAction: String? = "",
        val activated: Boolean? = true,
    ) : Serializable {

        /**
         * Same body-declared tag as ActivityTask, fixed here to "onboardingActivity".
         */
        val activatedType: String = "onboardingActivity"
    }

    @StabilityInferred(parameters = 0)
    data class MarketsClub(
        val config: Config? = null,
        val customer: Customer? = null
    ) : BaseAccountMenuItem(123), Serializable

    @StabilityInferred(parameters = 1)
    data class Customer(
        val currentVipLevel: String? = "",
        val isBirthDayClaim: Boolean? = false,
    ) : Serializable

    @StabilityInferred(parameters = 0)
    data class Config(
        val ruleUrl: String? = "",
        val helperUrl: String? = "",
        val vipConfigs: List<VipConfig>? = listOf(),
    ) : Serializable

    @StabilityInferred(parameters = 1)
    data class VipConfig(
        val vipLevel: String? = "",
        val depositAmount: String? = "",
        val tradeAmount: String? = "",
        val spreadRebate: String? = "",
        val stopUpLevel: String? = "",
        val birthdayCardAmount: String? = "",
        val activeBonusQuantity: String? = "",
        val currency: String? = "",
        val currencySign: String? = "",
    ) : Serializable
}
