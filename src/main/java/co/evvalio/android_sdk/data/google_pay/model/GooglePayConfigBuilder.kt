/*
 * Assembles Google Pay request model objects and fills in fixed values: the "CARD" and
 * "PAYMENT_GATEWAY" types, the allowed card networks and a required billing address in the default
 * format. Callers build from the bottom up. Card params come first and are then wrapped in a base
 * or tokenized card method. Tokenization parameters come before the specification that holds them.
 */
package co.evvalio.android_sdk.data.google_pay.model

import javax.inject.Inject

class GooglePayConfigBuilder @Inject constructor(){

    companion object {
        /**
         * Every params object built here shares this list, so callers cannot choose the card
         * networks.
         */
        private val allowedCardsNetwork = listOf("MASTERCARD", "VISA", "AMEX")
    }

    fun buildBaseCardPaymentMethod(
        paymentMethod: BaseCardPaymentMethodParams
    ) = BaseCardPaymentMethod(
        type = "CARD",
        parameters = paymentMethod
    )

    fun buildBaseCardPaymentMethodParams(
        allowedPaymentMethods: List<String>
    ) = BaseCardPaymentMethodParams(
        allowedAuthMethods = allowedPaymentMethods,
        allowedCardNetworks = allowedCardsNetwork,
        billingAddressRequired = true,
        billingAddressParameters = BillingAddressParameters()
    )

    fun buildGatewayTokenizationSpecification(
        gatewayTokenizationSpecificationParameters: GatewayTokenizationSpecificationParameters
    ) = GatewayTokenizationSpecification(
        type = "PAYMENT_GATEWAY",
        parameters = gatewayTokenizationSpecificationParameters
    )

    /**
     * Only the merchant id varies; the gateway name is fixed here.
     */
    fun buildGatewayTokenizationSpecificationParameters(
        gatewayMerchantId: String
    ) = GatewayTokenizationSpecificationParameters(
        gatewayMerchantId = gatewayMerchantId,
        gateway = "powercash21"
    )

    fun buildIsReadyToPayRequest(
        allowedPaymentMethods:Array<BaseCardPaymentMethod>,
        existingPaymentMethodRequired:Boolean
    ) = IsReadyToPayRequest(allowedPaymentMethods, existingPaymentMethodRequired)

    /**
     * Tokenization defaults to null, so a card method without a specification can still be built.
     */
    fun buildTokenizedCardPaymentMethod(
        paymentMethod: BaseCardPaymentMethodParams,
        tokenizationSpecification: GatewayTokenizationSpecification? = null
    ) = TokenizedCardPaymentMethod(
        type = "CARD",
        parameters = paymentMethod,
        tokenizationSpecification = tokenizationSpecification
    )

}
