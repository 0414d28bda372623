/*
 * Converts the server's GetWithdrawalInfoResponse into the domain WithdrawalInfo. map is the only
 * public entry point. It walks the untyped ListTO and MapTO containers and casts each element to
 * the transfer type it expects. Each element then goes to a private extension that builds the
 * matching domain object, turning LongDecimal amounts into Double and WithdrawalMethodEnum values
 * into WithdrawalMethodType. A wrongly typed element makes the cast throw, which aborts the whole
 * mapping instead of skipping that element.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.mapper

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse
import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.CurrencyModel
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.TradingAccount
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalInfo
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalMethod
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalMethodType
import com.fenvetro.dxmobile.markets.api.wrap.LongTO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.LongDecimal
import com.fenvetro.mobtr.api.struct.MapTO
import javax.inject.Inject

class WithdrawalInfoMapper @Inject constructor() {

    /**
     * The top-level methods come from availableToAddWithdrawalMethods, which is separate from each
     * account's own methods list mapped in mapTradingAccount. isUserCompliant is copied unchanged.
     */
    fun map(info: GetWithdrawalInfoResponse): WithdrawalInfo = with(info) {
        WithdrawalInfo(
            isUserCompliant = info.isUserCompliant,
            tradingAccounts = info.tradingAccounts.mapTradingAccounts(),
            withdrawalMethods = availableToAddWithdrawalMethods.mapWithdrawalMethods()
        )
    }

    private fun TradingAccountTO.mapTradingAccount(): TradingAccount = TradingAccount(
        accountId = accountId,
        platformType = platformType,
        currency = currency.mapCurrency(),
        activeCashBonusAmount = LongDecimal.toDouble(activeCashBonusAmount),
        pendingDepositAmount = LongDecimal.toDouble(pendingDepositAmount),
        amount = LongDecimal.toDouble(amount),
        methods = methods.mapWithdrawalMethods(),
        modifiableTypes = modifiableTypes.mapModifiableTypes(),
        withdrawalCurrencies = withdrawalCurrencies.map { (it as CurrencyTO).mapCurrency() },
        isActive = isActive,
        isCurrentAccount = isCurrentAccount
    )

    /**
     * Keeps the source order and any duplicates, and an empty ListTO gives an empty list. A
     * constant with no branch in mapWithdrawalMethodType throws IllegalStateException.
     */
    private fun ListTO.mapModifiableTypes(): List<WithdrawalMethodType> {
        val result = mutableListOf<WithdrawalMethodType>()
        for (item in this) {
            result.add((item as WithdrawalMethodEnum).mapWithdrawalMethodType())
        }
        return result
    }

    /**
     * This loop has the same cast-then-convert shape, so one element that is not a
     * TradingAccountTO aborts map.
     */
    private fun ListTO.mapTradingAccounts(): List<TradingAccount> {
        val result = mutableListOf<TradingAccount>()
        for (item in this) {
            result.add((item as TradingAccountTO).mapTradingAccount())
        }
        return result
    }

    private fun CurrencyTO.mapCurrency(): CurrencyModel = CurrencyModel(
        currencyName = currencyName,
        currencySign = currencySign,
        conversionRate = LongDecimal.toDouble(conversionRate)
    )

    /**
     * Turns the per-currency minimum table into a plain map keyed by currency name. mutableMapOf
     * keeps insertion order, so entries follow the MapTO keySet order.
     */
    private fun MapTO.mapWithdrawalAmount(): Map<String, Double> {
        val result = mutableMapOf<String, Double>()
        keySet().forEach { currencyName ->
            val value = get(currencyName) as LongTO
            // A non-String key fails the String cast. A missing or non-LongTO value fails the
            // LongTO cast on the line above.
            result[currencyName as String] = LongDecimal.toDouble(value.`value`)
        }
        return result
    }

    private fun ListTO.mapWithdrawalMethods(): List<WithdrawalMethod> {
        val result = mutableListOf<WithdrawalMethod>()
        for (item in this) {
            result.add((item as WithdrawalMethodTO).mapWithdrawalMethod())
        }
        return result
    }

    /**
     * The maximum is one amount for every currency, while the minimums vary by currency through
     * mapWithdrawalAmount. withdrawLastMoney is copied from isWithdrawLastMoney.
     */
    private fun WithdrawalMethodTO.mapWithdrawalMethod(): WithdrawalMethod = WithdrawalMethod(
        name = name,
        paymentMethodId = paymentMethodId,
        type = type.mapWithdrawalMethodType(),
        minAmountByCurrency = minAmountByCurrency.mapWithdrawalAmount(),
        maxWithdrawalAmount = LongDecimal.toDouble(maxWithdrawalAmount),
        withdrawLastMoney = isWithdrawLastMoney
    )

    /**
     * Maps each constant to the one with the same name. A constant that reaches else throws
     * IllegalStateException, so any new WithdrawalMethodEnum value needs a branch here and a
     * matching WithdrawalMethodType constant.
     */
    private fun WithdrawalMethodEnum.mapWithdrawalMethodType(): WithdrawalMethodType = when (this) {
        WithdrawalMethodEnum.UNDEFINED -> WithdrawalMethodType.UNDEFINED
        WithdrawalMethodEnum.WIRE_TRANSFER -> WithdrawalMethodType.WIRE_TRANSFER
        WithdrawalMethodEnum.CREDIT_CARD -> WithdrawalMethodType.CREDIT_CARD
        WithdrawalMethodEnum.MONEY_BOOKERS -> WithdrawalMethodType.MONEY_BOOKERS
        WithdrawalMethodEnum.NETELLER -> WithdrawalMethodType.NETELLER
        WithdrawalMethodEnum.WEB_MONEY -> WithdrawalMethodType.WEB_MONEY
        WithdrawalMethodEnum.UNION_PAY -> WithdrawalMethodType.UNION_PAY
        WithdrawalMethodEnum.PAY_PAL -> WithdrawalMethodType.PAY_PAL
        WithdrawalMethodEnum.GLOBEPAY -> WithdrawalMethodType.GLOBEPAY
        WithdrawalMethodEnum.SEA_SOLUTION -> WithdrawalMethodType.SEA_SOLUTION
        WithdrawalMethodEnum.CRYPTO -> WithdrawalMethodType.CRYPTO
        WithdrawalMethodEnum.UPI -> WithdrawalMethodType.UPI
        WithdrawalMethodEnum.MPESA -> WithdrawalMethodType.MPESA
        WithdrawalMethodEnum.HELP_2_PAY -> WithdrawalMethodType.HELP_2_PAY
        WithdrawalMethodEnum.WOWS_PAY -> WithdrawalMethodType.WOWS_PAY
        WithdrawalMethodEnum.EEZIE_PAY -> WithdrawalMethodType.EEZIE_PAY
        WithdrawalMethodEnum.OTHER -> WithdrawalMethodType.OTHER
        WithdrawalMethodEnum.ASTRO_PAY -> WithdrawalMethodType.ASTRO_PAY
        WithdrawalMethodEnum.ZOTA_PAY -> WithdrawalMethodType.ZOTA_PAY
        WithdrawalMethodEnum.PAYMENT_ASIA -> WithdrawalMethodType.PAYMENT_ASIA
        WithdrawalMethodEnum.BITOLO -> WithdrawalMethodType.BITOLO
        WithdrawalMethodEnum.HAPPY_PAY -> WithdrawalMethodType.HAPPY_PAY
        else -> throw IllegalStateException("Unknown withdrawal method enum")
    }

}
