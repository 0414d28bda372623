/*
 * Loads the session user's saved cards and fetches payment page details built from them. A failure
 * loading cards is logged and reported, then treated as an empty list, so the page request still
 * goes ahead. Only a failed page request fails the returned Result, and it is reported as well.
 */
package co.evvalio.android_sdk.domain.evvalio.usecase

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.credit_card.CardsRepository
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageParamsDO
import co.evvalio.android_sdk.logger.Logger

import javax.inject.Inject

import kotlin.Result

class GetPaymentDetailsUseCase @Inject constructor(
    private val evvalioRepository: EvvalioRepository,
    private val cardsRepository: CardsRepository,
    private val session: Session,
    private val errorAnalytics: ErrorAnalytics,
    private val logger: Logger,
) {

    companion object {
        private val TAG = GetPaymentDetailsUseCase::class.java.simpleName
    }

    suspend fun get(): Result<PaymentPageDetailsDO> {
        errorAnalytics.addBreadcrumb(
            message = "Fetching payment page details",
            category = "payment.details",
            level = BreadcrumbLevel.INFO
        )

        // The ?: emptyList() fallback means the page request always gets a list, whether cards
        // loaded or not.
        val cards = cardsRepository.loadCards(session.userId)
            .onFailure {
                // The exception message may be null; the throwable itself is still passed along.
                logger.error(TAG, it.message, it)
                errorAnalytics.captureException(it)
            }
            .getOrNull() ?: emptyList()
        val paramsDO = PaymentPageParamsDO(cards)
        return evvalioRepository.getPaymentPageDetails(paramsDO)
            .onFailure { errorAnalytics.captureException(it) }
    }
}
