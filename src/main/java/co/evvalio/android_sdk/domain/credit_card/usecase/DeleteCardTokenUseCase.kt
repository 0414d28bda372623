/*
 * Deletes a saved card token for the session's user through the repository. It adds an analytics
 * breadcrumb before the call and another after a success, and captures the exception of any
 * failure. The repository's Result is returned unchanged to the caller.
 */
package co.evvalio.android_sdk.domain.credit_card.usecase

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.credit_card.CardsRepository

import javax.inject.Inject

class DeleteCardTokenUseCase @Inject constructor(
    private val cardsRepository: CardsRepository,
    private val session: Session,
    private val errorAnalytics: ErrorAnalytics,
) {
    suspend fun delete(id: String): Result<Unit> {
        errorAnalytics.addBreadcrumb(
            message = "Deleting saved card token",
            category = BREADCRUMB_CATEGORY,
            level = BreadcrumbLevel.INFO,
            data = mapOf("token_id" to id),
        )

        val result = cardsRepository.deleteCard(session.userId, id)
        if (result.isSuccess) {
            errorAnalytics.addBreadcrumb(
                message = "Card token deleted successfully",
                category = BREADCRUMB_CATEGORY,
                level = BreadcrumbLevel.INFO,
            )
        }

        // A failure is reported but not thrown, so the caller still receives the same Result to
        // inspect.
        result.exceptionOrNull()?.let { errorAnalytics.captureException(it) }
        return result
    }

    private companion object {
        /**
         * One shared category groups both breadcrumbs of a single deletion.
         */
        const val BREADCRUMB_CATEGORY = "card.token.delete"
    }
}
