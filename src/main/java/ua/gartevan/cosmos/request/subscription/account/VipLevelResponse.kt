/*
 * Holds a VIP-level reply that Gson fills from the JSON keys named in each SerializedName, and
 * that Parcelize lets travel between Android components in a Parcel. A shared Config carries two
 * URLs and one VipConfig per level, beside the Customer's own level and birthday-claim flag.
 */
package ua.gartevan.cosmos.request.subscription.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import ua.ralnorex.cosmos.utils.events.enums.VipLevel

@Parcelize
data class VipLevelResponse(
    @SerializedName("config")
    val config: Config,
    @SerializedName("customer")
    val customer: Customer
) : Parcelable {

    @Parcelize
    data class Config(
        @SerializedName("ruleUrl")
        val ruleUrl: String,
        @SerializedName("helperUrl")
        val helperUrl: String,
        @SerializedName("vipConfigs")
        val vipConfigs: ArrayList<VipConfig>,
    ) : Parcelable {
        /**
         * Deposit and trade amounts stay raw Strings, while the other four numeric fields parse to
         * BigDecimal.
         */
        @Parcelize
        data class VipConfig(
            @SerializedName("vipLevel")
            val vipLevel: String,
            @SerializedName("depositAmount")
            val depositAmount: String,
            @SerializedName("tradeAmount")
            val tradeAmount: String,
            @SerializedName("spreadRebate")
            val spreadRebate: BigDecimal,
            @SerializedName("stopUpLevel")
            val stopUpLevel: BigDecimal,
            @SerializedName("birthdayCardAmount")
            val birthdayCardAmount: BigDecimal,
            @SerializedName("activeBonusQuantity")
            val activeBonusQuantity: BigDecimal,
            @SerializedName("currency")
            val currency: String,
            @SerializedName("currencySign")
            val currencySign: String
        ) : Parcelable {
            /**
             * The whole String-to-enum mapping is delegated to VipLevel.fromValue.
             */
            fun toVipLevel(): VipLevel {
                return VipLevel.fromValue(vipLevel)
            }
        }
    }

    /**
     * Both fields are var, so this part alone can change after parsing, which also changes its
     * equals and hashCode results.
     */
    @Parcelize
    data class Customer(
        @SerializedName("currentVipLevel")
        var currentVipLevel: String,
        @SerializedName("isBirthDayClaim")
        var isBirthDayClaim: Boolean
    ) : Parcelable
}
