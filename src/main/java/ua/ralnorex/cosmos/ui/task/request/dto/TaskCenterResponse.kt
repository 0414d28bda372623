/*
 * Nested serializable data classes describe a task center response: a list of activities, each
 * with display text, images, timing, flags and an optional Progress that can hold Blocks. Every
 * class here implements Serializable, so the whole tree can go through Java serialization.
 */
package ua.ralnorex.cosmos.ui.task.request.dto

import java.io.Serializable

data class TaskCenterResponse(
    val activities: List<Activity>
) : Serializable {

    /**
     * Only id is required; most other fields are nullable with defaults. activated and
     * activatedType are var, so they can be changed after construction.
     */
    data class Activity(
        val id: String,
        val obtainCondition: Int? = 0,
        val title: String? = "",
        val subTitle: String? = null,
        val url: String? = "",
        val imageUrl: String? = "", //白天活动图
        val darkImageUrl: String? = "", //黑夜活动图
        val buttonText: String? = "",
        val description: String? = "",
        val descriptionUrl: String? = "",
        val rewardDistributionRules: String? = "", //奖金规则
        val descriptionRichText: String? = "", //奖金描述
        val endTime: Long? = null, //奖金结束时间
        val progress: Progress? = null,
        val finished: Boolean? = null,
        val startTime: Long? = null,
        val inProgress: Boolean? = null,
        var activated: Boolean? = true,
        var activatedType: String? = null
    ) : Serializable

    data class Progress(
        val currentAmount: Double,
        val targetAmount: Double,
        val distributionTime: Long?,
        val discountType: String,
        val accumulateObtainedAmount: Double? = null,
        val condition: String? = null,
        val blocks: List<Block>? = emptyList()
    ) : Serializable

    data class Block(
        val targetAmount: Double,
        val requirement: String,
        val tradeRatioCalcSource: Int,
        val discountMethod: String
    ) : Serializable

    /**
     * Both amounts are strings, so any arithmetic needs parsing first.
     */
    data class DepositBonusDetail(//入金表格的内容
        val depositAmount: String? = "", //入金
        val bonusAmount: String? = "" //返佣
    ) : Serializable
}
