/*
 * Turns deposit activity and coupon data into reward amounts for the payment screen, and drives a
 * few related widgets. calculateActivities reads an activity response and produces per-activity
 * rewards. calculationBonusCash, calculateImmediateBonusCash and calculateActivityCash then group
 * those rewards into resId-keyed ItemBonusCashField buckets. buildBonusAmounts sums the buckets
 * into BonusAmounts, which calculateTotals and formatAmounts turn into totals and display strings.
 * buildFieldsForResId re-reads the buckets to build the detail rows shown for one resId.
 * mergeDepositItems, the countdown text and the loading-button helpers are separate UI steps that
 * share only the BigDecimal and formatting helpers.
 */
package ua.ralnorex.cosmos.ui.payment

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.LayoutLoadingButtonBinding
import java.math.BigDecimal
import java.math.RoundingMode
import ua.ralnorex.cosmos.ui.payment.activities.ActivityCalculate
import ua.ralnorex.cosmos.ui.payment.activities.ActivityItem
import ua.ralnorex.cosmos.ui.payment.activities.ActivityRateState
import ua.ralnorex.cosmos.ui.payment.activities.AmountInfoMXItem
import ua.ralnorex.cosmos.ui.payment.activities.FieldDetail
import ua.ralnorex.cosmos.ui.payment.activities.ItemBonusCashField
import ua.ralnorex.cosmos.ui.payment.coupon.entity.InputCalculate
import ua.ralnorex.cosmos.ui.payment.data.ActivityResp
import ua.ralnorex.cosmos.ui.payment.data.ActivityRespItem
import ua.ralnorex.cosmos.ui.payment.data.ActivityState
import ua.ralnorex.cosmos.ui.payment.data.SchemeRespItem
import ua.ralnorex.cosmos.ui.payment.entity.BonusAmounts
import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo
import ua.ralnorex.cosmos.ui.payment.entity.DepositItem
import ua.ralnorex.cosmos.ui.payment.entity.DepositItemActivity
import ua.ralnorex.cosmos.ui.payment.entity.DepositItemCoupon
import ua.ralnorex.cosmos.ui.payment.entity.FormattedAmounts
import ua.ralnorex.cosmos.ui.utils.formatWithMinimalDigits
import ua.ralnorex.cosmos.ui.utils.highlightItems
import ua.gartevan.cosmos.utils.logDebug

/**
 * Returns the total reward, the expected balance now and the expected balance after the first
 * trade, each at scale 2 with HALF_UP. For example, deposit 100 with activate 5, bonus-now 10,
 * cash-now 3, bonus-after 7 and cash-after 2 gives 27.00, 118.00 and 127.00.
 */
fun calculateTotals(
    inputDeposit: BigDecimal,
    bonusAmounts: BonusAmounts
): Triple<BigDecimal, BigDecimal, BigDecimal> {

    // All five buckets count as reward, whether they are paid now or after the first trade.
    val totalRewardAmount = listOf(
        bonusAmounts.activateBonus,
        bonusAmounts.bonusImmediately,
        bonusAmounts.cashImmediately,
        bonusAmounts.bonusAfterFirstTrading,
        bonusAmounts.cashAfterFirstTrading
    ).fold(BigDecimal.ZERO) { acc, value ->
        acc.add(value)
    }.setScale(2, RoundingMode.HALF_UP)

    // Only the deposit and the three parts paid immediately count here, so both
    // after-first-trading parts are left out.
    val expectedAmount = listOf(
        inputDeposit,
        bonusAmounts.activateBonus,
        bonusAmounts.bonusImmediately,
        bonusAmounts.cashImmediately
    ).fold(BigDecimal.ZERO) { acc, value ->
        acc.add(value)
    }.setScale(2, RoundingMode.HALF_UP)

    // Built from the already-rounded reward total, so this always equals the deposit plus the
    // first value of the triple.
    val expectedAmountAfterTrade = inputDeposit
        .add(totalRewardAmount)
        .setScale(2, RoundingMode.HALF_UP)

    return Triple(totalRewardAmount, expectedAmount, expectedAmountAfterTrade)
}

fun formatAmounts(
    localizationManager: LocalizationManager,
    currencySignValue: String,
    inputDeposit: BigDecimal,
    crmBoBonus: BigDecimal,
    totalRewardAmount: BigDecimal,
    expectedAmount: BigDecimal,
    expectedAmountAfterTrade: BigDecimal,
    bonusAmounts: BonusAmounts,
    exchangeRate: BigDecimal,
    accountCurrency: String
): FormattedAmounts {
    // Every amount goes through formatAmountItem with the same currency pair and rate, so all
    // fields share one display convention.
    val formattedDepositAmount = formatAmountItem(inputDeposit, currencySignValue, accountCurrency, exchangeRate)
    val formattedCrmBonus = formatAmountItem(crmBoBonus, currencySignValue, accountCurrency, exchangeRate)
    val formattedTotalRewardAmount = formatAmountItem(totalRewardAmount, currencySignValue, accountCurrency, exchangeRate)
    val formattedActivateBonus = formatAmountItem(bonusAmounts.activateBonus, currencySignValue, accountCurrency, exchangeRate)
    val formattedBonusImmediately = formatAmountItem(bonusAmounts.bonusImmediately, currencySignValue, accountCurrency, exchangeRate)
    val formattedCashImmediately = formatAmountItem(bonusAmounts.cashImmediately, currencySignValue, accountCurrency, exchangeRate)
    val formattedBonusAfterFirstTrading = formatAmountItem(bonusAmounts.bonusAfterFirstTrading, currencySignValue, accountCurrency, exchangeRate)
    // Only this item passes a formatter, so only its display string is wrapped by the R.string.BL
    // localized template; the other items keep the default identity formatter.
    val formattedCashAfterFirstTrading = formatAmountItem(bonusAmounts.cashAfterFirstTrading, currencySignValue, accountCurrency, exchangeRate, {
        localizeText(localizationManager, it)
    })
    val formattedExpectedAmount = formatAmountItem(expectedAmount, currencySignValue, accountCurrency, exchangeRate)
    val formattedExpectedAmountAfterTrade = formatAmountItem(expectedAmountAfterTrade, currencySignValue, accountCurrency, exchangeRate)
    // The rate line appears only when the two currencies differ and the rate is not zero, for
    // example "1USD≈<rate>EUR". Every other case shows "--".
    val currencyExchange =
        if (currencySignValue != accountCurrency && exchangeRate != BigDecimal.ZERO)
            "1${currencySignValue}≈${CashierCalculateUtils.formatDecimalAmount(exchangeRate)}$accountCurrency"
        else
            "--"
    return FormattedAmounts(
        currencySignValue,
        accountCurrency,
        exchangeRate,
        formattedDepositAmount,
        formattedCrmBonus,
        formattedTotalRewardAmount,
        formattedActivateBonus,
        formattedBonusImmediately,
        formattedCashImmediately,
        formattedBonusAfterFirstTrading,
        formattedCashAfterFirstTrading,
        formattedExpectedAmount,
        formattedExpectedAmountAfterTrade,
        currencyExchange
    )
}

/**
 * Builds an AmountInfoMXItem that holds the raw amount, the currency pair and the rate, plus two
 * strings. The first string is a combined label. The second is the display string passed through
 * formate, falling back to the unformatted text when formate returns null. The last flag records
 * whether the amount is non-zero.
 */
fun formatAmountItem(
    amount: BigDecimal,
    currency: String,
    targetCurrency: String,
    exchangeRate: BigDecimal,
    formate : (String)-> String? = { identity(it) } // 格式化，默认原样返回
): AmountInfoMXItem {
    // A matching currency or a zero rate skips conversion, and the amount is shown in its own
    // currency.
    if (currency == targetCurrency || !exchangeRate.isNonZero()) {
        val amountStr = amount.formatWithMinimalDigits()
        val target = "${amountStr}${currency}"
        val defStr = "$amountStr ${currency}"
        return AmountInfoMXItem(
            amount,
            currency,
            targetCurrency,
            exchangeRate,
            target,
            formate(defStr)?: defStr,
            amount.isNonZero()
        )
    }
    val amountStr = amount.formatWithMinimalDigits()
    // The conversion multiplies by the rate and rounds to 2 places HALF_UP before formatting. For
    // example, 10 at rate 36.5 gives 365.00.
    val targetAmount =
        amount.multiply(exchangeRate)
            .setScale(2, RoundingMode.HALF_UP)
            .formatWithMinimalDigits()
    // The combined label shows both sides, while the display string below shows only the converted
    // amount in the target currency.
    val target = "${amountStr}${currency}≈${targetAmount}${targetCurrency}"
    val defStr = "${targetAmount} ${targetCurrency}"
    return AmountInfoMXItem(
        amount,
        currency,
        targetCurrency,
        exchangeRate,
        target,
        formate(defStr) ?: defStr,
        amount.isNonZero()
    )
}

private fun identity(s: String) = s

/**
 * Inserts text as the argument of the R.string.BL localized template.
 */
private fun localizeText(localizationManager: LocalizationManager, text: String): String {
    return localizationManager.getText(R.string.BL, text)
}

/**
 * Uses compareTo rather than equals, so 0 and 0.00 both count as zero.
 */
fun BigDecimal.isNonZero(): Boolean = compareTo(BigDecimal.ZERO) != 0

/**
 * Returns the detail rows for one resId, after dropping zero values and adding a title and a
 * converted display string to each row. A null field list gives an empty list.
 */
private fun filterMxDetails(
    depositAmountInfo: DepositAmountInfo, filterRestId: Int
): List<FieldDetail> {
    // The per-row conversion below uses this rate, with currencySign as the source and
    // accountCurrency as the target.
    val rate = depositAmountInfo.exchangeRate
    // resId
    val matchedFields = depositAmountInfo.itemBonusCashFields
        ?.filter { it.resId == filterRestId }

    // mx
    val mxList = matchedFields?.flatMap { listOf(*it.mx.toTypedArray()) }

    // 金额不为0过滤
    val filteredMx = mxList?.filter { it.value.isNonZero() } ?: emptyList()

    // The title comes from activityName, then couponName, then otherName, whichever is first
    // non-blank. The value string is the converted display text from formatAmountItem, and value
    // itself stays unconverted.
    return filteredMx.map {
        val amountInfo = formatAmountItem(
            it.value,
            depositAmountInfo.currencySign,
            depositAmountInfo.accountCurrency,
            rate
        )
        // 优先取活动名，其次优惠券名，最后其他名称
        val otherName = when {
            it.activityName.isNullOrBlank().not() -> it.activityName
            it.couponName.isNullOrBlank().not() -> it.couponName
            else -> it.otherName
        }

        it.copy(title = otherName, valueFormate = amountInfo.targetAmount)
    }
}

/**
 * Produces the CRM row only when crmBoBonusMx exists and isValid is set. The row is titled with
 * R.string.Ms and shows that item's targetAmount.
 */
private fun buildCrmBoBonusDetail(
    depositAmountInfo: DepositAmountInfo,
    localizationManager: LocalizationManager
): FieldDetail? = depositAmountInfo.crmBoBonusMx
    ?.takeIf { it.isValid }
    ?.let { mx ->
        FieldDetail(
            title = localizationManager.getText(R.string.Ms),
            valueFormate = mx.targetAmount
        )
    }

/**
 * Sums the unconverted value of each row, then formats the sum once. The total is therefore
 * converted a single time rather than built from the rounded per-row strings.
 */
private fun buildTotalDetail(
    list: List<FieldDetail>,
    depositAmountInfo: DepositAmountInfo,
    isCrmBonusField: Boolean,
    localizationManager: LocalizationManager
): FieldDetail {
    val total = list.fold(BigDecimal.ZERO) { acc, mx -> acc.add(mx.value) }
    // Only the R.string.G7 path sets isCrmBonusField. It adds the CRM original amount so that the
    // total matches the extra CRM row that buildCrmBonusList puts at the top.
    val finalTotal = if (isCrmBonusField) {
        total.add(depositAmountInfo.crmBoBonusMx.originAmount)
    } else total
    val amountInfo = formatAmountItem(
        finalTotal,
        depositAmountInfo.currencySign,
        depositAmountInfo.accountCurrency,
        depositAmountInfo.exchangeRate
    )
    return FieldDetail(
        title = localizationManager.getText(R.string.Wt),
        valueFormate = amountInfo.targetAmount
    )
}

/**
 * Produces the given rows followed by one total row, with no CRM row and no CRM amount in the
 * total.
 */
private fun buildBonusList(
    list: List<FieldDetail>, rate: DepositAmountInfo, localizationManager: LocalizationManager
): List<FieldDetail> {
    val resultList = mutableListOf<FieldDetail>()
    resultList.addAll(list)
    val totalItem = buildTotalDetail(list, rate, false, localizationManager) //这个字段不加crm
    resultList.add(totalItem)
    return resultList
}

/**
 * Produces an optional CRM row first, then the given rows, then a total that includes the CRM
 * amount.
 */
private fun buildCrmBonusList(
    list: List<FieldDetail>, rate: DepositAmountInfo, localizationManager: LocalizationManager
): List<FieldDetail> {
    val resultList = mutableListOf<FieldDetail>()
    buildCrmBoBonusDetail(rate, localizationManager)?.let {
        resultList.add(it)
    }
    resultList.addAll(list)
    val totalItem = buildTotalDetail(list, rate, true, localizationManager) //这个字段需要加crm
    resultList.add(totalItem)
    return resultList
}

//构建每个 ItemBonusCashField 中的filedList
fun buildFieldsForResId(
    depositAmountInfo: DepositAmountInfo,
    filterRestId: Int,
    localizationManager: LocalizationManager
): List<FieldDetail> {
    // 1. 先筛选出指定resId，mx里边需要金额格式化，统一到用户账户资金币种
    val filteredMxList = filterMxDetails(depositAmountInfo, filterRestId)
    // 2. 根据resId分别处理
    return when (filterRestId) {
        // These four resIds are the activate-bonus, immediate-cash and two after-first-trading
        // buckets. They share the plain list-plus-total layout.
        R.string.e3, // activate bonus
        R.string.n9, // cash
        R.string.Z6, // first trade, bonus
        R.string.i9  // first trade, cash
            -> buildBonusList(filteredMxList, depositAmountInfo, localizationManager)

        // R.string.G7 is the immediate-bonus bucket, the only one that also carries the CRM bonus,
        // matching buildBonusAmounts. Any other resId gives no rows.
        R.string.G7 -> buildCrmBonusList(filteredMxList, depositAmountInfo, localizationManager)
        else -> emptyList()
    }
}

// 合并每个入金档位的 crm、活动和优惠券奖励，计算右侧显示的奖励金额
fun mergeDepositItems(
    list: List<DepositItem>?,
    couponDepositItems: List<DepositItemCoupon>,
    activityDepositItems: List<DepositItemActivity>,
): List<DepositItem> {
    // Each tier's total is its crmBonus, plus the bonus and cash of the first activity entry with
    // the same itemId, plus the bonus and cash of the first matching coupon entry. For example,
    // crm 5 with activity 10+0 and coupon 2+3 gives 20. A null list gives an empty list.
    return list?.map { item ->
        val bonusRateInfoMap = StringBuffer()
        val itemId = item.itemId
        // crmBonus
        var totalBonus: BigDecimal = CashierCalculateUtils.parseDecimal(item.crmBonus)
        // bonusRateInfoMap only gathers the parts for the debug log below and has no effect on the
        // result.
        bonusRateInfoMap.append("crmBonus:${item.crmBonus}")

        // 1. 合并活动奖金
        activityDepositItems.find { it.itemId == itemId }?.let { activity ->
            bonusRateInfoMap.append("activityBonus:${activity.activityBonus}")
            bonusRateInfoMap.append("activityCash:${activity.activityCash}")
            totalBonus = totalBonus.add(activity.activityBonus).add(activity.activityCash)
        }
        // 2. 合并优惠券金额
        couponDepositItems.firstOrNull { it.itemId == itemId }?.let { coupon ->
            bonusRateInfoMap.append("couponBonus:${coupon.couponBonus}")
            bonusRateInfoMap.append("couponCash:${coupon.couponCash}")
            totalBonus = totalBonus.add(coupon.couponBonus).add(coupon.couponCash)
        }
        // The UI string is built with a prefix from the exact sum, and the checks below compare
        // against that string.
        val uiBonusAmount =
            CashierCalculateUtils.formatDecimalAmount(totalBonus, addPrefix = true)

        logDebug("", "fifi gxw00 dd11 itemId:${itemId} uiBonusAmount=${uiBonusAmount} ${bonusRateInfoMap}")

        // A tier counts as eligible unless its formatted total is exactly "+0". The same test
        // decides whether the icon is 0 or R.drawable.j0.
        val eligibleForBonus = uiBonusAmount != "+0"

        val eligibleForBonusIcon =
            if (uiBonusAmount == "+0") 0 else R.drawable.j0

        // The activity and coupon parts are stored separately on the item. They default to 0.00
        // when no entry matches the itemId.
        val activity =
            activityDepositItems.find { it.itemId == itemId }

        val activityBonus =
            activity?.activityBonus ?: BigDecimal("0.00")
        val activityCash = activity?.activityCash ?: BigDecimal("0.00")

        val couponBonus =
            couponDepositItems.find { it.itemId == itemId }?.couponBonus ?: BigDecimal("0.00")
        val couponCash =
            couponDepositItems.find { it.itemId == itemId }?.couponCash ?: BigDecimal("0.00")

        // The new item copies the tier's own fields from the input and replaces only the
        // bonus-related fields.
        DepositItem(
            item.itemId,
            item.currency,
            item.depositAmount,
            uiBonusAmount,
            item.crmBonus,
            eligibleForBonus,
            item.depositAmountFormat,
            item.isSelected,
            eligibleForBonusIcon,
            totalBonus,
            activityBonus = activityBonus,
            activityCash = activityCash,
            couponBonus = couponBonus,
            couponCash = couponCash
        )
    } ?: emptyList()
}

/**
 * Colors are given as resource ids and resolved against the root view's context. The subtitle uses
 * normalColor when enabled and unavailableColor otherwise.
 */
fun LayoutLoadingButtonBinding.applyContinueTextColor(
    enable: Boolean,
    normalColor: Int = R.color.E0,
    unavailableColor: Int = R.color.w,
) {
    logDebug(this, "fifi WebPaymentFragment continueEnable=${enable}")

    val context = root.context

    if (enable) {
        subtitle.setTextColor(ContextCompat.getColor(context, normalColor))
    } else {
        subtitle.setTextColor(ContextCompat.getColor(context, unavailableColor))
    }
}

/**
 * Shows the time left until expireTime, measured from the current clock, in localized text. The
 * formatted time is highlighted inside the R.string.HE sentence. The text is computed once per
 * call, so a live countdown needs repeated calls.
 */
fun TextView.setExpireCountdownText(
    localizationManager: LocalizationManager,
    expireTime: Long,
    highlightColorResId: Int = R.color.E0,
    fontSizeSp: Int? = null
) {
    // A past expireTime gives a negative value, which goes to the HH:MM:SS branch.
    val countDown = expireTime - System.currentTimeMillis()
    // Longer than 24 hours uses days, hours and minutes; otherwise hours, minutes and seconds. The
    // parts are plain integers with no zero padding.
    if (countDown > 24 * 60 * 60 * 1000L) {//超过24小时
        // "DD:HH:MM"
        val result = arrayOf("", "", "")
        // For example, 90,061,000 ms gives 1 day, then 3,661,000 ms left over is 1 hour, and
        // 90,061,000 mod 3,600,000 = 61,000 ms is 1 minute.
        result[0] = (countDown / (24 * 60 * 60 * 1000)).toInt().toString()
        result[1] = (countDown % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)).toInt().toString()
        result[2] = (countDown % (60 * 60 * 1000) / (60 * 1000)).toInt().toString()

        // The three parts fill the R.string.Ns template, and the result is then placed into
        // R.string.HE.
        val cardText = localizationManager.getText(
            R.string.Ns,
            *result
        )
        val countDownText = localizationManager.getText(
            R.string.HE,
            cardText
        )
        // cardText is passed as the highlighted item, so highlightItems can find that exact
        // substring inside countDownText.
        text = highlightItems(
            countDownText,
            highlightedItems = listOf(cardText),
            highlightColor = ContextCompat.getColor(context, highlightColorResId),
            fontSizeSp = fontSizeSp
        )
    } else {
        // "HH:MM:SS"
        val result = arrayOf("", "", "")
        // The modulo by one day keeps the hours field below 24. In this branch the remainder is
        // the whole value anyway, unless the value is negative.
        result[0] = (countDown % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)).toInt().toString()
        result[1] = (countDown % (60 * 60 * 1000) / (60 * 1000)).toInt().toString()
        result[2] = (countDown % (60 * 1000) / 1000).toInt().toString()

        val timeText = localizationManager.getText(
            R.string.et,
            *result
        )

        val countDownText = localizationManager.getText(
            R.string.HE,
            timeText
        )
        text = highlightItems(
            countDownText,
            highlightedItems = listOf(timeText),
            highlightColor = ContextCompat.getColor(context, highlightColorResId),
            fontSizeSp = fontSizeSp
        )
    }
}

/**
 * loading=true shows the mask, disables progressLayout, can dim the button, and spins the icon.
 * loading=false reverses each of these steps. The two states are meant to alternate, because the
 * alpha is restored to 1 only when alphaEnable is passed again.
 */
fun LayoutLoadingButtonBinding.setLoadingState(
    maskView: View,
    loading: Boolean,
    alphaEnable: Boolean = false,
) {
    if (loading) {
        maskView.visibility = View.VISIBLE
        progressLayout.isEnabled = false
        // The alpha change is applied only when alphaEnable is set, so callers that pass false
        // keep full opacity in both states.
        if (alphaEnable) buttonLayout.alpha = 0.5f
        //Loading动画
        val animation =
            RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                // One full turn per second, repeated without end around the icon's center, at
                // constant speed. It runs until clearAnimation below.
                duration = 1000
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()

            }
        icon.isVisible = true
        // Each loading call starts a new animation object on the icon, replacing any running one.
        icon.startAnimation(animation)
    } else {
        maskView.visibility = View.GONE
        progressLayout.isEnabled = true
        if (alphaEnable) buttonLayout.alpha = 1f
        //停止Loading动画
        icon.isVisible = false
        // Clearing the animation is needed because INFINITE repeats never end on their own.
        icon.clearAnimation()
    }
}

/**
 * 根据入金金额和奖励金额，计算入金总金额
 */
fun calculateTotalAmount(
    enterDepositAmounts: List<String>,
    enterBonusAmounts: List<String>,
    depositAmount: String
): BigDecimal =
    BigDecimal(
        CashierCalculateUtils.calculateBonus(
            enterDepositAmounts,
            enterBonusAmounts,
            depositAmount
        )
    )
        .setScale(2, RoundingMode.HALF_UP)

// 按 resId 汇总 value，列表为 null 时返回 0
private fun sumBonusByResId(
    fieldList: List<ItemBonusCashField>?,
    resId: Int
): BigDecimal =
    fieldList
        ?.filter { it.resId == resId }
        ?.sumOf { it.value }
        ?: BigDecimal.ZERO

// 按汇率换算金额，汇率为 0 或缺失时返回 0
private fun exchange(sourceValue: BigDecimal?, exchangeRate: BigDecimal?): BigDecimal {
    // A missing amount or rate gives 0 instead of failing, so a null activity yields zero-valued
    // rows.
    if (sourceValue == null || exchangeRate == null) return BigDecimal.ZERO
    if (!exchangeRate.isNonZero()) return BigDecimal.ZERO
    // Converts by dividing by the rate, rounded to 2 places HALF_UP. For example, 100 at rate 4
    // gives 25.00.
    return sourceValue.divide(exchangeRate, 2, RoundingMode.HALF_UP)
}

/**
 * Multiplies the source amount by the rate. The second component is always zero, and
 * calculateActivities and its helpers read only the first.
 */
fun buildExchangedInput(
    sourceAmount: BigDecimal,
    exchangeRate: BigDecimal
): Pair<BigDecimal, BigDecimal> = sourceAmount.multiply(exchangeRate) to BigDecimal.ZERO

fun buildBonusAmounts(
    fieldList: List<ItemBonusCashField>?,
    crmBoBonus: BigDecimal
): BonusAmounts {
    // Each field sums every ItemBonusCashField with that resId, and a missing resId or null list
    // gives 0. The resIds match the buckets that calculationBonusCash, calculateImmediateBonusCash
    // and calculateActivityCash produce.
    return BonusAmounts(
        activateBonus = sumBonusByResId(fieldList, R.string.e3),
        bonusImmediately = sumBonusByResId(fieldList, R.string.G7) + crmBoBonus, // 仅该项加上 crmBoBonus
        cashImmediately = sumBonusByResId(fieldList, R.string.n9),
        bonusAfterFirstTrading = sumBonusByResId(fieldList, R.string.Z6),
        cashAfterFirstTrading = sumBonusByResId(fieldList, R.string.i9)
    )
}

// 按优惠类型把独享活动金额加到 bonus 或 cash 上
fun splitShareAmounts(
    discountType: String?,
    unshareActivityMaxValue: BigDecimal,
    shareBonus: BigDecimal,
    shareCash: BigDecimal
): Pair<BigDecimal, BigDecimal> = when (discountType) {
    "2" -> unshareActivityMaxValue.add(shareBonus) to shareCash
    "3" -> shareBonus to unshareActivityMaxValue.add(shareCash)
    else -> shareBonus to shareCash
}

// 获取首次交易后奖励 Bonus 和 Cash List
fun calculateActivityCash(
    localizationManager: LocalizationManager,
    activity: ActivityCalculate?,
): List<ItemBonusCashField> {
    // ①  汇率
    val rate = activity?.exchangeRate

    // ② FTD 活动明细
    fun buildFtdDetails(bonusType: String) =
        activity?.ftdActivityList
            ?.filter { it.discountType == bonusType }
            ?.map { item ->
                FieldDetail(
                    activityId = item.activityId,
                    activityName = item.activityName,
                    expiredTime = item.expiredTime,
                    value = exchange(
                        item.bonusCashMax,
                        rate
                    )
                )
            } ?: emptyList()

    // ③ FTT
    val fttBonusAmount = exchange(activity?.fttBonus, rate)

    // ④ Bonus 清单
    val cashMutList = mutableListOf<FieldDetail>().apply {
        // The FTT entry is always added first, even when its converted value is 0. Zero rows are
        // dropped later in filterMxDetails.
        add(
            FieldDetail(
                otherName = localizationManager.getText(R.string.ct),
                value = fttBonusAmount
            )
        )
        // FTD activities with discountType "2" join the after-first-trading bonus list. Those with
        // "3" form the cash list below.
        addAll(buildFtdDetails("2"))
    }

    // ⑤ EligibleBonus
    val eligibleBonusItemBonusCashField = ItemBonusCashField(
        R.string.Z6,
        cashMutList.sumOf { it.value },
        cashMutList
    )

    // ⑥ EligibleCash
    val eligibleCashItemBonusCashField = ItemBonusCashField(
        R.string.i9,
        buildFtdDetails("3").sumOf { it.value },
        buildFtdDetails("3")
    )
    // Returns the bonus bucket (R.string.Z6) first and the cash bucket (R.string.i9) second. Each
    // bucket's value is the sum of its converted rows.
    return listOf(eligibleBonusItemBonusCashField, eligibleCashItemBonusCashField)
}

// 获取激活奖励 Bonus
fun calculationBonusCash(
    localizationManager: LocalizationManager,
    activity: ActivityCalculate?,
): ItemBonusCashField {
    // Registration and KYC amounts are converted with the activity rate. Both rows are always
    // added, and a null activity makes both 0.
    val rate = activity?.exchangeRate

    // 注册 / KYC 奖励
    val registrationBonusAmount = exchange(activity?.registrationBonus, rate)
    // The activate-bonus bucket always holds exactly these two rows, registration first.
    val bonusMutList = mutableListOf<FieldDetail>()
    bonusMutList.add(
        FieldDetail(
            otherName = localizationManager.getText(R.string.Bt),
            value = registrationBonusAmount
        )
    )
    val kycBonusAmount = exchange(activity?.kycBonus, rate)
    bonusMutList.add(
        FieldDetail(
            otherName = localizationManager.getText(R.string.Zt),
            value = kycBonusAmount
        )
    )

    // ActivateBonus
    return ItemBonusCashField(
        R.string.e3,
        bonusMutList.sumOf { it.value },
        bonusMutList
    )
}

// 获取立即到账的 Bonus 和 Cash List（共享活动、独享活动、优惠券）
fun calculateImmediateBonusCash(
    activity: ActivityCalculate?,
    coupons: InputCalculate
): List<ItemBonusCashField> {
    // The immediate bonus list collects the shared bonus activities, the unshared activity when
    // its discountType is "2", and coupons with cardType "1". The cash list mirrors this with "3"
    // and cardType "2".
    val bonusList = mutableListOf<FieldDetail>()
    // Activity rows use the activity's rate, while coupon rows below use the coupon input's own
    // rate.
    val rate = activity?.exchangeRate
    bonusList.addAll(
        activity?.shareBonusActivityItems?.map { item ->
            FieldDetail(
                activityId = item.activityId,
                activityName = item.activityName,
                expiredTime = item.expiredTime,
                value = exchange(item.bonusCashMax, rate)
            )
        } ?: emptyList()
    )

    val cashList = mutableListOf<FieldDetail>()
    cashList.addAll(
        activity?.shareCashActivityItems?.map { item ->
            FieldDetail(
                activityId = item.activityId,
                activityName = item.activityName,
                expiredTime = item.expiredTime,
                value = exchange(item.bonusCashMax, rate)
            )
        } ?: emptyList()
    )

    // 独享活动按优惠类型归入 bonus 或 cash
    activity?.unShareActivityItem?.let { item ->
        val detail = FieldDetail(
            activityId = item.activityId,
            activityName = item.activityName,
            expiredTime = item.expiredTime,
            value = exchange(item.bonusCashMax, rate)
        )
        // An unshared activity with any other discountType is not added to either list.
        when (item.discountType) {
            "2" -> bonusList.add(detail)
            "3" -> cashList.add(detail)
        }
    }

    // 优惠券
    val couponRate = coupons.exchangeRate
    // Coupons are converted from calculateAmount with couponRate and carry the coupon's name,
    // description and expiry.
    bonusList.addAll(
        coupons.selectCoupon
            .filter { it.cardType == "1" }
            .map { item ->
                FieldDetail(
                    activityId = item.couponId,
                    couponName = item.name,
                    couponTitle = item.couponDesc,
                    expiredTime = item.couponExpire,
                    value = exchange(item.calculateAmount, couponRate)
                )
            } ?: emptyList()
    )
    cashList.addAll(
        coupons.selectCoupon
            .filter { it.cardType == "2" }
            .map { item ->
                FieldDetail(
                    activityId = item.couponId,
                    couponName = item.name,
                    couponTitle = item.couponDesc,
                    expiredTime = item.couponExpire,
                    value = exchange(item.calculateAmount, couponRate)
                )
            } ?: emptyList()
    )

    // Bonus first under R.string.G7, cash second under R.string.n9. Each value is the sum of its
    // list, and an empty list sums to 0.
    return listOf(
        ItemBonusCashField(R.string.G7, bonusList.sumOf { it.value }, bonusList),
        ItemBonusCashField(R.string.n9, cashList.sumOf { it.value }, cashList)
    )
}

// 根据活动接口结果和入金金额，计算各活动可得奖励
fun calculateActivities(
    calcState: ActivityRateState,
    activityState: ActivityState,
    input: Pair<BigDecimal, *>
): ActivityCalculate {
    // Only a Success state with a response yields data. Any other state, or a null response,
    // returns a default ActivityCalculate.
    val resp: ActivityResp? = (activityState as? ActivityState.Success)?.activityResp
    if (resp != null) {
        // FTD items take relatedFtdAmount as their amount, with no tier lookup or cap.
        val ftdActivityList = resp.relatedFtdActivityList?.map { item ->
            val relatedFtdAmount = CashierCalculateUtils.parseDecimal(item.relatedFtdAmount)
            ActivityItem(
                item.activityId,
                item.activityName,
                item.discountType,
                item.expiredTime,
                relatedFtdAmount
            )
        } ?: emptyList()

        val kycBonus = CashierCalculateUtils.parseDecimal(resp.kycBonus ?: "")
        val fttBonus = CashierCalculateUtils.parseDecimal(resp.fttBonus ?: "")
        val registrationBonus = CashierCalculateUtils.parseDecimal(resp.registrationBonus ?: "")
        resp.customerId

        // sharedWithOther "1" marks shared and "0" marks unshared. Activities with any other value
        // fall into neither list.
        val activityList = resp.activityList
        val shareList = activityList?.filter { it.sharedWithOther == "1" }
        val unShareList = activityList?.filter { it.sharedWithOther == "0" }

        // 独享活动取最优的一个，金额为 0 则不展示
        val unShareActivityItem = pickBestActivity(unShareList, input)
            .takeIf { it.bonusCashMax != BigDecimal.ZERO }

        // Shared activities are split by discountType, "2" for bonus and "3" for cash, and later
        // zero or negative results are removed.
        val shareBonusList = shareList?.filter { it.discountType == "2" }
        val shareCashList = shareList?.filter { it.discountType == "3" }

        val shareBonusItems = calculateActivityItems(shareBonusList, input)
            .filter { it.bonusCashMax > BigDecimal.ZERO }
        val shareCashItems = calculateActivityItems(shareCashList, input)
            .filter { it.bonusCashMax > BigDecimal.ZERO }

        // The symbol, currency and rate come from calcState, while every reward amount comes from
        // the response.
        return ActivityCalculate(
            calcState.symbol,
            calcState.activityCurrency,
            calcState.exchangeRate,
            unShareActivityItem,
            shareBonusItems,
            shareCashItems,
            ftdActivityList,
            kycBonus,
            fttBonus,
            registrationBonus
        )
    }
    return ActivityCalculate()
}


/**
 * Computes one ActivityItem per activity, capped, with no filtering. A null list gives an empty
 * list.
 */
fun calculateActivityItems(
    shareList: List<ActivityRespItem>?,
    input: Pair<BigDecimal, *>
): List<ActivityItem> {
    if (shareList == null) return emptyList()
    // When taskAccumulated is "1", the earlier accumulated deposit is added to the input, so the
    // tier matches on the combined amount. For example, 200 new plus 300 accumulated is matched as
    // 500.
    return shareList.map { item ->
        val realValue = input.first.let { value ->
            if (item.taskAccumulated == "1") {
                value.add(CashierCalculateUtils.parseDecimal(item.accumulatedDepositAmount))
            } else {
                value
            }
        }
        val shareActivityMaxValue = calculateTierDiscount(
            item,
            realValue
        )
        // When maximumBonusLimit is "1", the result is capped at maximumBonus. For example, a tier
        // result of 80 with a maximumBonus of 50 gives 50.
        val capped =
            if (item.maximumBonusLimit == "1") shareActivityMaxValue.min(
                CashierCalculateUtils.parseDecimal(item.maximumBonus)
            )
            else shareActivityMaxValue
        ActivityItem(
            activityId = item.activityId,
            activityName = item.activityName,
            discountType = item.discountType,
            expiredTime = item.expiredTime,
            bonusCashMax = capped
        )
    }
}


/**
 * Picks the single unshared activity with the largest capped reward. Ties go to the smaller
 * expiredTime. A null or empty list gives a default ActivityItem.
 */
fun pickBestActivity(
    unShareActivityList: List<ActivityRespItem>?,
    input: Pair<BigDecimal, *>
): ActivityItem {
    if (unShareActivityList == null) {
        return ActivityItem()
    }
    var best: ActivityRespItem? = null
    var bestMax: BigDecimal = BigDecimal.ZERO
    var bestExp: Long = Long.MAX_VALUE

    unShareActivityList.forEach { ca ->
        val realValue = input.first.let { value ->
            if (ca.taskAccumulated == "1") {
                value.add(CashierCalculateUtils.parseDecimal(ca.accumulatedDepositAmount))
            } else {
                value
            }
        }
        val unshareActivityMaxValue =
            calculateTierDiscount(
                ca,
                realValue,
            )
        val capped = if (ca.maximumBonusLimit == "1") {
            unshareActivityMaxValue.min(CashierCalculateUtils.parseDecimal(ca.maximumBonus))
        } else {
            unshareActivityMaxValue
        }

        // A missing or non-numeric expiredTime sorts as the latest possible expiry, so it loses
        // every tie.
        val exp = ca.expiredTime?.toLongOrNull() ?: Long.MAX_VALUE

        // The null check makes the first activity the initial choice even when its value is 0.
        // Later activities replace it only with a strictly larger value or an equal value that
        // expires sooner.
        if (best == null || capped > bestMax || (capped.compareTo(bestMax) == 0 && exp < bestExp)) {
            best = ca
            bestMax = capped
            bestExp = exp
        }
    }

    return best
        ?.let { b ->
            ActivityItem(b.activityId, b.activityName, b.discountType, b.expiredTime, bestMax)
        }
        ?: ActivityItem()
}


private fun calculateTierDiscount(
    element: ActivityRespItem,
    realValue: BigDecimal,
): BigDecimal {
    // A null scheme list means no reward. The schemes are expected in ascending depositAmount
    // order, since the search below relies on it.
    val list = element.schemeList ?: return BigDecimal.ZERO

    // The last scheme is read as the top tier. An empty schemeList makes last() throw
    // NoSuchElementException, so when a list is present it must hold at least one tier.
    val maxLimit = list.last()
    val limitDec = CashierCalculateUtils.parseDecimal(maxLimit.depositAmount)
    // 用最高档的金额计算奖励金额
    if (realValue >= limitDec) {
        // At or above the top tier, the amount used is the top tier's depositAmount, not
        // realValue. For example, 1500 against a top tier of 1000 computes a percentage on 1000.
        return calculateSchemeDiscount(maxLimit, limitDec)
    }

    // 找到第一个 depositAmount > realValue 的金额档，取它的上一档
    val matchIndex = list.indexOfFirst {
        realValue < CashierCalculateUtils.parseDecimal(it.depositAmount)
    } - 1

    if (matchIndex < 0) return BigDecimal.ZERO

    // 用「上一个（低一档）」的金额计算奖励金额
    val fallback = list[matchIndex]
    return calculateSchemeDiscount(fallback, realValue)
}

// scheme折后计算
private fun calculateSchemeDiscount(scheme: SchemeRespItem, amount: BigDecimal): BigDecimal {
    // Method "1" returns discountAmount as a fixed reward. Method "2" treats it as a percentage of
    // amount, so 10 on 300 gives 30. Any other method gives 0.
    val discount = CashierCalculateUtils.parseDecimal(scheme.discountAmount)
    return when (scheme.discountMethod) {
        "1" -> discount
        "2" -> amount.multiply(discount).divide(BigDecimal(100))
        else -> BigDecimal.ZERO
    }
}
