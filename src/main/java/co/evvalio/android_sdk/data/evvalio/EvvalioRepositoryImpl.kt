/*
 * Connects the payment domain to the remote API. Each method builds a signed request from its
 * params and the shared Session, sends it through EvvalioRemoteApi, turns the raw response into a
 * Result with a converter, and maps a success into a domain object. A failed conversion skips the
 * later map step, because Result.map runs only on success. Payment page details are the one call
 * served from EvvalioCacheDataSource when an entry exists; they are stored there after a
 * successful fetch. Token authorization first looks up the stored card through CardsRepository
 * before it calls the API.
 */
package co.evvalio.android_sdk.data.evvalio

import co.evvalio.android_sdk.data.evvalio.cache.EvvalioCacheDataSource
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizationRequestMapper
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeDetailsDataMapper
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeGooglePayRequestMapper
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageDetailsDataMapper
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageRequestDataMapper
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentStatusMapper
import co.evvalio.android_sdk.data.evvalio.mapper.Secure3dsRequestDataMapper
import co.evvalio.android_sdk.data.evvalio.mapper.StatusRequestMapper
import co.evvalio.android_sdk.data.evvalio.mapper.ThreeDSParamsMapper
import co.evvalio.android_sdk.data.evvalio.model.PaymentDetailsDto
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi
import co.evvalio.android_sdk.data.evvalio.remote.converter.AuthorizeResponseJsonConverter
import co.evvalio.android_sdk.data.evvalio.remote.converter.FetchThreeDSParamsResponseConverter
import co.evvalio.android_sdk.data.evvalio.remote.converter.EvvalioGooglePayResponseConverter
import co.evvalio.android_sdk.data.evvalio.remote.converter.EvvalioResponseConverter
import co.evvalio.android_sdk.data.evvalio.remote.converter.StatusResponseConverter
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSRequestSignatureGenerator
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.credit_card.CardsRepository
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeCardPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeGooglePayParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeTokenPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeResultDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSParamsDO
import co.evvalio.android_sdk.utils.toResult
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements EvvalioRepository over the remote API. Each call runs on Dispatchers.IO and returns
 * failures as Result.failure instead of throwing, except coroutine cancellation.
 */
internal class EvvalioRepositoryImpl @Inject constructor(
    private val remoteApi: EvvalioRemoteApi,
    private val session: Session,
    private val authorizationRequestMapper: AuthorizationRequestMapper,
    private val authorizeGooglePayRequestMapper: AuthorizeGooglePayRequestMapper,
    private val authorizePaymentDataMapper: AuthorizeDetailsDataMapper,
    private val authorizeResponseJsonMapper: AuthorizeResponseJsonConverter,
    private val fetchThreeDSParamsResponseConverter: FetchThreeDSParamsResponseConverter,
    private val pageDetailsDataMapper: PaymentPageDetailsDataMapper,
    private val pageRequestMapper: PaymentPageRequestDataMapper,
    private val evvalioCacheDataSource: EvvalioCacheDataSource,
    private val evvalioGooglePayResponseConverter: EvvalioGooglePayResponseConverter,
    private val evvalioRequestSignatureGenerator: EvvalioRequestSignatureGenerator,
    private val evvalioResponseConverter: EvvalioResponseConverter,
    private val paymentStatusMapper: PaymentStatusMapper,
    private val secure3dsRequestDataMapper: Secure3dsRequestDataMapper,
    private val statusRequestMapper: StatusRequestMapper,
    private val threeDSParamsMapper: ThreeDSParamsMapper,
    private val threeDSRequestSignatureGenerator: ThreeDSRequestSignatureGenerator,
    private val cardsRepository: CardsRepository,
    private val statusResponseConverter: StatusResponseConverter
) : EvvalioRepository {
    /**
     * Both cached and freshly fetched details go through pageDetailsDataMapper with
     * params.relatedTokens. The cache is looked up only by the PaymentDetailsDto type. Once an
     * entry exists, the other params no longer reach the request mapper and can only change the
     * result through relatedTokens.
     */
    override suspend fun getPaymentPageDetails(
        params: PaymentPageParamsDO
    ): Result<PaymentPageDetailsDO> =
        withContext(Dispatchers.IO) {
            try {
                val cache = evvalioCacheDataSource.get(PaymentDetailsDto::class)
                // A null cache entry falls through to the remote call. A non-null entry skips the
                // request, the signing and the network call entirely.
                val result = cache?.toResult() ?: run {
                    remoteApi.getPaymentPageDetails(
                        pageRequestMapper.map(params, session, evvalioRequestSignatureGenerator::generateSignature)
                    ).let { evvalioResponseConverter.convert<PaymentDetailsDto>(it) }.also { response ->
                        if (response.isSuccess) {
                            // Only a successful response is stored, so getOrThrow cannot throw
                            // here. A failed fetch leaves the cache empty, so the next call tries
                            // the network again.
                            evvalioCacheDataSource.set(response.getOrThrow())
                        }
                    }
                }
                result.map { pageDetailsDataMapper.map(it, params.relatedTokens) }
            } catch (e: CancellationException) {
                // Rethrowing cancellation lets the coroutine stop. Without it, the generic catch
                // below would wrap the cancellation as an ordinary failure and the caller would
                // carry on. The same pattern appears in every method here.
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * The request is built and signed by authorizationRequestMapper using the evvalio signature
     * generator. The JSON converter yields a Result, and only a success is mapped into
     * AuthorizeDetailsDO. Exceptions thrown while mapping or sending also end as Result.failure.
     */
    override suspend fun authorizeCard(
        params: AuthorizeCardPaymentParamsDO
    ): Result<AuthorizeDetailsDO> =
        withContext(Dispatchers.IO) {
            try {
                remoteApi.authorizeCard(
                    authorizationRequestMapper.map(
                        params,
                        session,
                        evvalioRequestSignatureGenerator::generateSignature
                    )
                ).let(authorizeResponseJsonMapper::convert)
                    .map { authorizePaymentDataMapper.map(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * Unlike the card and token paths, the Google Pay converter already returns the final
     * GooglePayAuthorizeResultDO. No extra mapping step follows the conversion.
     */
    override suspend fun authorizeGooglePay(
        params: AuthorizeGooglePayParamsDO
    ): Result<GooglePayAuthorizeResultDO> =
        withContext(Dispatchers.IO) {
            try {
                remoteApi.authorizeGooglePay(
                    authorizeGooglePayRequestMapper.map(
                        params,
                        session,
                        evvalioRequestSignatureGenerator::generateSignature
                    )
                ).let(evvalioGooglePayResponseConverter::convert)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * params.timestamp is passed to both the request mapper and threeDSParamsMapper, so the
     * request and the mapped result use the same value. The lookup model is always PROCESS on this
     * path.
     */
    override suspend fun fetch3dsParams(
        params: FetchThreeDSParamsDO
    ): Result<ThreeDSParamsDO> =
        withContext(Dispatchers.IO) {
            try {
                // The request goes to params.url rather than a fixed endpoint, and is signed with
                // the 3DS signature generator instead of the evvalio one.
                remoteApi.fetch3dsParams(
                    params.url,
                    secure3dsRequestDataMapper.map(
                        session,
                        params,
                        params.timestamp,
                        Secure3dsRequestDataMapper.LookupModel.PROCESS,
                        threeDSRequestSignatureGenerator::generateSignature
                    )
                ).let(fetchThreeDSParamsResponseConverter::convert)
                    .map { response -> threeDSParamsMapper.map(response, params, params.timestamp) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * Takes no arguments: the signed status request is built from the session alone.
     */
    override suspend fun getStatus(): Result<PaymentStatusDo> =
        withContext(Dispatchers.IO) {
            try {
                remoteApi.getStatus(
                    statusRequestMapper.map(
                        session,
                        evvalioRequestSignatureGenerator::generateSignature
                    )
                ).let(statusResponseConverter::convert)
                    .map { paymentStatusMapper.map(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * The card list is loaded for session.userId before any API request is made. If loading fails,
     * no authorization request is sent and the load error becomes the returned failure.
     */
    override suspend fun authorizeToken(
        params: AuthorizeTokenPaymentParamsDO
    ): Result<AuthorizeDetailsDO> =
        withContext(Dispatchers.IO) {
            try {
                // params.tokenId is matched against each card's id, and the matched card's tokenId
                // is what gets sent. For example, with cards [{id "a", tokenId "t1"}] and
                // params.tokenId "a", the request carries "t1". If no card matches, first throws
                // NoSuchElementException. mapCatching turns that into a failure, getOrThrow
                // rethrows it, and the outer catch returns it as Result.failure.
                val tokenId = cardsRepository.loadCards(session.userId)
                    .mapCatching { cards -> cards.first { it.id == params.tokenId } }
                    .getOrThrow()
                    .tokenId
                // This uses the authorizationRequestMapper overload that also takes the resolved
                // tokenId. The response then follows the same conversion and mapping as
                // authorizeCard.
                remoteApi.authorizeToken(
                    authorizationRequestMapper.map(
                        params,
                        session,
                        tokenId,
                        evvalioRequestSignatureGenerator::generateSignature
                    )
                ).let(authorizeResponseJsonMapper::convert)
                    .map { authorizePaymentDataMapper.map(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    companion object {
        private val TAG: String = EvvalioRepositoryImpl::class.java.simpleName
    }
}
