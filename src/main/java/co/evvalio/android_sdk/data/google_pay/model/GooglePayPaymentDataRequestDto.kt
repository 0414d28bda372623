/*
 * Serializable request that bundles the allowed card methods, transaction info and merchant info;
 * kotlinx.serialization writes private constructor properties too.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
class GooglePayPaymentDataRequestDto(
    private val allowedPaymentMethods: List<TokenizedCardPaymentMethod>,
    private val transactionInfo: GooglePayTransactionParamsDto,
    private val merchantInfo: GooglePayMerchantInfoDto,
) : BaseRequest() {

}
