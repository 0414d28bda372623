/*
 * Turns a domain Google Pay payment request into the serializable payment data request. It first
 * builds transaction info, with the country code normalised by CountryCodeMapper. It then chains
 * GooglePayConfigBuilder calls: base card parameters from the network config, tokenization
 * parameters keyed by merchant id, the tokenization specification, and finally the tokenized card
 * method.
 */
package co.evvalio.android_sdk.data.google_pay.mapper

import co.evvalio.android_sdk.data.google_pay.model.GooglePayConfigBuilder
import co.evvalio.android_sdk.data.google_pay.model.GooglePayMerchantInfoDto
import co.evvalio.android_sdk.data.google_pay.model.GooglePayPaymentDataRequestDto
import co.evvalio.android_sdk.data.google_pay.model.GooglePayTransactionParamsDto
import co.evvalio.android_sdk.data.google_pay.model.TotalPriceStatus
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.domain.google_pay.model.GooglePayPaymentRequestDo
import javax.inject.Inject

class GooglePayRequestDataMapper @Inject constructor(
    private val codeMapper: CountryCodeMapper,
    private val googlePayConfigBuilder: GooglePayConfigBuilder,
    private val networkConfig: NetworkConfig,
) {

    fun map(
        param: GooglePayPaymentRequestDo,
    ): GooglePayPaymentDataRequestDto {
        // Price status is always FINAL, so the amount is sent as the definitive total; the
        // currency is passed as its code.
        val transactionInfo = GooglePayTransactionParamsDto(
            param.totalPrice,
            TotalPriceStatus.FINAL,
            codeMapper.mapToISOAlpha2Code(param.countryCode),
            param.currency.code
        )

        // Allowed card methods come from the shared network config, not from the request.
        val baseCardPayment = googlePayConfigBuilder.buildBaseCardPaymentMethodParams(
            allowedPaymentMethods = networkConfig.googlePayConfig.allowedCardPaymentMethod
        )

        val tokenSpec = googlePayConfigBuilder.buildGatewayTokenizationSpecificationParameters(
            gatewayMerchantId = param.merchantId
        )

        val tokenization = googlePayConfigBuilder.buildGatewayTokenizationSpecification(
            gatewayTokenizationSpecificationParameters = tokenSpec
        )

        // Each builder call consumes the previous result, so this must run after the specification
        // is built.
        val cardPaymentMeth = googlePayConfigBuilder.buildTokenizedCardPaymentMethod(
            paymentMethod = baseCardPayment,
            tokenizationSpecification = tokenization
        )

        val merchantInfo = GooglePayMerchantInfoDto(param.merchantName)

        // Only the one tokenized card method is offered.
        return GooglePayPaymentDataRequestDto(
            allowedPaymentMethods = listOf(cardPaymentMeth),
            transactionInfo = transactionInfo,
            merchantInfo = merchantInfo
        )
    }
}
