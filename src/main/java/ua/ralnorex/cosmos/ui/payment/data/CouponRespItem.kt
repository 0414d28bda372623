package ua.ralnorex.cosmos.ui.payment.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.param.CouponCondition

/**
 * Serializable, so every field type must stay serializable too. status and expand are vars and, as
 * constructor properties, take part in equals and hashCode, so changing either makes an otherwise
 * identical item compare unequal. Defaults apply when built from Kotlin: remainingActivityBonus
 * becomes "2147483647" (Int.MAX_VALUE), condition becomes CouponCondition.Trade.id, and
 * tradeRatioCalcSource becomes "1".
 */
data class CouponRespItem(
    // coupon id
    @SerializedName("id")
    val id: String,
    // activity id
    @SerializedName("activityId")
    val activityId: String,
    // shared with other coupons
    @SerializedName("sharedWithOther")
    val sharedWithOther: String,
    // coupon amount
    @SerializedName("amount")
    val amount: String,
    // requirement for the coupon
    @SerializedName("requirement")
    val requirement: String,
    // currency
    @SerializedName("currency")
    val currency: String,
    // discount method
    @SerializedName("discountMethod")
    val discountMethod: String,
    // trade ratio calculation source
    @SerializedName("tradeRatioCalcSource")
    val tradeRatioCalcSource: String = "1",
    // coupon name
    @SerializedName("name")
    val name: String,
    // coupon description
    @SerializedName("description")
    val description: String,
    // distribution time
    @SerializedName("distributionTime")
    val distributionTime: String,
    // start time
    @SerializedName("startTime")
    val startTime: String,
    // end time
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("rules")
    val rules: String,
    @SerializedName("rulesRichText")
    val rulesRichText: String? = "",
    @SerializedName("activityDescription")
    val activityDescription: String? = "",
    // status
    @SerializedName("status")
    var status: String = "",
    // card type
    @SerializedName("cardType")
    val cardType: String = "",
    // condition, see CouponCondition
    @SerializedName("condition")
    val condition: Int = CouponCondition.Trade.id,
    // preferential trading varieties
    @SerializedName("symbols")
    val symbols: List<String>? = null,
    @SerializedName("remainingActivityBonus")
    val remainingActivityBonus: String = Int.MAX_VALUE.toString(),
    // whether the item is expanded
    @SerializedName("expand")
    var expand: Boolean = false,
    // activated type
    @SerializedName("activatedType")
    var activatedType: String = "coupon",
) : Serializable
