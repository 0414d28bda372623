package ua.ralnorex.cosmos.ui.payment.entity

/**
 * Detail of the selected deposit method: its currencies with their preset amounts, and its crypto
 * networks. isFirstDeposit is "true" for a customer who has not deposited yet.
 */
data class MethodDetailItem(
    val isFirstDeposit: String?,
    val maxBonusAmount: String?,
    val digitalNetworkList: List<CryptoNetItem>,
    val currencyItems: List<CurrencyItem>,
)
