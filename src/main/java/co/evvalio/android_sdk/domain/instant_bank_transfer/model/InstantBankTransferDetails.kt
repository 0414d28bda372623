package co.evvalio.android_sdk.domain.instant_bank_transfer.model

/**
 * Details of an initiated instant bank transfer.
 *
 * Contains the authentication details and redirect URLs needed to
 * complete the instant bank transfer flow
 * @property startUrl URL to redirect the user to complete payment
 * @property returnUrls URLs to redirect user back after completing or canceling flow
 * @property merchantId Merchant identifier for this transaction
 * @property cif optional field
 */
data class InstantBankTransferDetails(
    val startUrl: String,
    val returnUrls: ReturnUrls,
    val merchantId: String,
    val cif: String?
)
