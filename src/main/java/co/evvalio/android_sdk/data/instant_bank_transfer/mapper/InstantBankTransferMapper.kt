/*
 * Turns the instant bank transfer reply into domain details and refuses replies that lack what the
 * transfer flow needs. Each required field falls back through ?: to missing, which logs a warning
 * and throws, so mapping stops at the first absent field.
 */
package co.evvalio.android_sdk.data.instant_bank_transfer.mapper

import co.evvalio.android_sdk.data.instant_bank_transfer.model.InstantBankTransferResponseDto
import co.evvalio.android_sdk.domain.instant_bank_transfer.model.InstantBankTransferDetails
import co.evvalio.android_sdk.domain.instant_bank_transfer.model.ReturnUrls
import co.evvalio.android_sdk.logger.Logger
import javax.inject.Inject

internal class InstantBankTransferMapper @Inject constructor(
    private val logger: Logger
) {

    /**
     * The start url, the success and failed return urls and the merchant id are required.
     *
     * @throws IllegalStateException when one of them is missing.
     */
    fun map(response: InstantBankTransferResponseDto): InstantBankTransferDetails {
        val startUrl = response.startUrl ?: missing("start_url")
        // A null returnUrls leaves both urls absent, yet only return_urls.success_url is reported
        // because it is checked first.
        val successUrl = response.returnUrls?.successUrl ?: missing("return_urls.success_url")
        val failedUrl = response.returnUrls?.failedUrl ?: missing("return_urls.failed_url")
        val merchantId = response.merchantId ?: missing("merchant_id")
        return InstantBankTransferDetails(
            startUrl = startUrl,
            returnUrls = ReturnUrls(successUrl = successUrl, failedUrl = failedUrl),
            merchantId = merchantId,
            cif = response.cif
        )
    }

    /**
     * Returning Nothing lets the call sit on the right of ?: while the left side keeps its
     * non-null type.
     */
    private fun missing(field: String): Nothing {
        logger.warning(TAG, "Instant bank transfer response has no $field")
        throw IllegalStateException("Instant bank transfer response has no $field")
    }

    companion object {
        private val TAG: String = InstantBankTransferMapper::class.java.simpleName
    }
}
