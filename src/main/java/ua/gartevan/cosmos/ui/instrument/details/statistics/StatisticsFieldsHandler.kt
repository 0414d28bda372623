/*
 * Carries one set of already-formatted values for a statistics display: text fields, color and bid
 * integers, two float rates, and visibility or loaded flags. The constructor takes each value as a
 * parameter, and the init block copies it into a matching property with no conversion or
 * validation. Equality, hashing and the string form are written by hand over all 21 properties, so
 * two instances built from the same inputs compare equal and hash alike.
 */
package ua.gartevan.cosmos.ui.instrument.details.statistics

/**
 * Only tradingHoursValueField may be null; every other parameter is non-null, and the color and
 * bid parameters are plain Int values that this class stores without interpreting.
 */
class StatisticsFieldsHandler(

    leverageValueField: String,
    leverageVisible: Boolean,

    tradingHoursTitleField: String,
    tradingHoursValueField: String?,
    tradingStatusValueField: String,
    availableHoursValueField: String,

    openQuotesValueField: String,
    highQuotesValueField: String,
    lowQuotesValueField: String,
    closeQuotesValueField: String,

    netChangeValueField: String,
    netChangeValueColor: Int,

    percentChangeValueField: String,
    percentChangeValueColor: Int,

    dailyChangeValueField: String,
    dailyChangeBidValue: Int,

    sellRateValue: Float,
    buyRateValue: Float,

    isBlendContentVisible: Boolean,
    isTradersTrendVisible: Boolean,
    isDataLoaded: Boolean
)
{
    val leverageValue: String
    val leverageVisible: Boolean
    /**
     * This is the only var property, so reassigning it after an instance is stored in a hash-based
     * collection changes its hash code and equality, and the instance can no longer be found
     * there.
     */
    var tradingHoursTitle: String
    val tradingHoursValue: String?
    val tradingStatusValue: String

    val availableHoursValue: String
    val openQuotesValue: String
    val highQuotesValue: String
    val lowQuotesValue: String
    val closeQuotesValue: String

    val netChangeValue: String
    val netChangeValueColor: Int
    val percentChangeValue: String
    val percentChangeValueColor: Int
    val dailyChangeValue: String
    val dailyChangeBidValue: Int
    val sellRateValue: Float
    val buyRateValue: Float
    val blendContentVisible: Boolean
    val tradersTrendVisible: Boolean
    val dataLoaded: Boolean

    /**
     * Parameter names with a Field suffix or an is prefix map to shorter property names here, e.g.
     * leverageValueField goes to leverageValue and isDataLoaded to dataLoaded; keep both sides in
     * step when adding a value.
     */
    init {
        this.leverageValue = leverageValueField
        this.leverageVisible = leverageVisible
        this.tradingHoursTitle = tradingHoursTitleField
        this.tradingHoursValue = tradingHoursValueField
        this.tradingStatusValue = tradingStatusValueField
        this.availableHoursValue = availableHoursValueField

        this.openQuotesValue = openQuotesValueField
        this.highQuotesValue = highQuotesValueField
        this.lowQuotesValue = lowQuotesValueField
        this.closeQuotesValue = closeQuotesValueField

        this.netChangeValue = netChangeValueField
        this.netChangeValueColor = netChangeValueColor
        this.percentChangeValue = percentChangeValueField
        this.percentChangeValueColor = percentChangeValueColor
        this.dailyChangeValue = dailyChangeValueField
        this.dailyChangeBidValue = dailyChangeBidValue
        this.sellRateValue = sellRateValue
        this.buyRateValue = buyRateValue
        this.blendContentVisible = isBlendContentVisible
        this.tradersTrendVisible = isTradersTrendVisible
        this.dataLoaded = isDataLoaded
    }

    /**
     * Compares every property in declaration order and returns false at the first difference;
     * identity short-circuits to true, and any non-StatisticsFieldsHandler argument, including
     * null, gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatisticsFieldsHandler) return false

        if (leverageValue != other.leverageValue) return false
        if (leverageVisible != other.leverageVisible) return false
        if (tradingHoursTitle != other.tradingHoursTitle) return false
        if (tradingHoursValue != other.tradingHoursValue) return false
        if (tradingStatusValue != other.tradingStatusValue) return false
        if (availableHoursValue != other.availableHoursValue) return false
        if (openQuotesValue != other.openQuotesValue) return false
        if (highQuotesValue != other.highQuotesValue) return false
        if (lowQuotesValue != other.lowQuotesValue) return false
        if (closeQuotesValue != other.closeQuotesValue) return false
        if (netChangeValue != other.netChangeValue) return false
        if (netChangeValueColor != other.netChangeValueColor) return false
        if (percentChangeValue != other.percentChangeValue) return false
        if (percentChangeValueColor != other.percentChangeValueColor) return false
        if (dailyChangeValue != other.dailyChangeValue) return false
        if (dailyChangeBidValue != other.dailyChangeBidValue) return false
        // Floats are compared with compareTo rather than ==, so NaN equals NaN and 0.0f differs
        // from -0.0f, which matches how Float.hashCode treats them.
        if (sellRateValue.compareTo(other.sellRateValue) != 0) return false
        if (buyRateValue.compareTo(other.buyRateValue) != 0) return false
        if (blendContentVisible != other.blendContentVisible) return false
        if (tradersTrendVisible != other.tradersTrendVisible) return false
        if (dataLoaded != other.dataLoaded) return false

        return true
    }

    /**
     * Uses a standard 31-multiplier fold over the same 21 properties that equals uses, so equal
     * instances hash equally, and Int arithmetic wraps on overflow. For example, with two terms 5
     * and 7 the result would be 31 * 5 + 7 = 162, so reordering lines changes the hash.
     */
    override fun hashCode(): Int {
        var result = leverageValue.hashCode()
        result = 31 * result + leverageVisible.hashCode()
        result = 31 * result + tradingHoursTitle.hashCode()
        // A null tradingHoursValue contributes 0 instead of throwing, matching equals, where two
        // nulls count as equal.
        result = 31 * result + (tradingHoursValue?.hashCode() ?: 0)
        result = 31 * result + tradingStatusValue.hashCode()
        result = 31 * result + availableHoursValue.hashCode()
        result = 31 * result + openQuotesValue.hashCode()
        result = 31 * result + highQuotesValue.hashCode()
        result = 31 * result + lowQuotesValue.hashCode()
        result = 31 * result + closeQuotesValue.hashCode()
        result = 31 * result + netChangeValue.hashCode()
        result = 31 * result + netChangeValueColor.hashCode()
        result = 31 * result + percentChangeValue.hashCode()
        result = 31 * result + percentChangeValueColor.hashCode()
        result = 31 * result + dailyChangeValue.hashCode()
        result = 31 * result + dailyChangeBidValue.hashCode()
        result = 31 * result + sellRateValue.hashCode()
        result = 31 * result + buyRateValue.hashCode()
        result = 31 * result + blendContentVisible.hashCode()
        result = 31 * result + tradersTrendVisible.hashCode()
        result = 31 * result + dataLoaded.hashCode()
        return result
    }

    /**
     * Labels mostly use the constructor parameter names, such as leverageValueField and
     * isDataLoaded, rather than the property names, and a null tradingHoursValue prints as null.
     */
    override fun toString(): String {
        return "StatisticsFieldsHandler(" +
                "leverageValueField=$leverageValue, " +
                "leverageVisible=$leverageVisible, " +

                "tradingHoursTitleField=$tradingHoursTitle, " +
                "tradingHoursValueField=$tradingHoursValue, " +
                "tradingStatusValueField=$tradingStatusValue, " +
                "availableHoursValueField=$availableHoursValue, " +

                "openQuotesValueField=$openQuotesValue, " +
                "highQuotesValueField=$highQuotesValue, " +
                "lowQuotesValueField=$lowQuotesValue, " +
                "closeQuotesValueField=$closeQuotesValue, " +

                "netChangeValueField=$netChangeValue, " +
                "netChangeValueColor=$netChangeValueColor, " +
                "percentChangeValueField=$percentChangeValue, " +
                "percentChangeValueColor=$percentChangeValueColor, " +
                "dailyChangeValueField=$dailyChangeValue, " +
                "dailyChangeBidValue=$dailyChangeBidValue, " +
                "sellRateValue=$sellRateValue, " +
                "buyRateValue=$buyRateValue, " +
                "isBlendContentVisible=$blendContentVisible, " +
                "isTradersTrendVisible=$tradersTrendVisible, " +
                "isDataLoaded=$dataLoaded)"
    }
}
