/*
 * Holds the session and Google Pay settings needed to start a payment for one opened order. The
 * view model's toOpenOrderResponse sets every field explicitly, so on that path none of these
 * defaults apply.
 */
package ua.ralnorex.cosmos.ui.payment.nuveigooglepay

data class JalvenexGooglePayOpenOrderResponse(
    val orderId: String,
    val traceNo: String? = null,
    val sessionToken: String,
    val merchantId: String,
    val merchantSiteId: String,
    val clientUniqueId: String,
    val clientRequestId: String,
    val amount: Double,
    val currency: String,
    val countryCode: String = "US",
    val merchantName: String = "Example Merchant",
    val googlePayMerchantId: String = "",
    val googlePayGateway: String = "nuveidigital",
    val googlePayGatewayMerchantId: String = "googletest",
    val userTokenId: String? = null,
    val forceWebChallenge: Boolean = false,
)
