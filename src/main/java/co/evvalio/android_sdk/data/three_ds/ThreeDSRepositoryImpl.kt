/*
 * Implements the 3-D Secure repository. It drives a TransactionManager to initialise the 3DS SDK,
 * create an authentication transaction, and close or clear it. It also exchanges signed requests
 * with two remote APIs. On each network path, domain parameters plus the shared Session are mapped
 * into a request body, which is signed by a generator passed in as a function reference, posted,
 * then converted and mapped back into a domain object wrapped in a Result. Network work runs on
 * Dispatchers.IO, and blocking SDK calls use runInterruptible. Wherever exceptions are caught, a
 * CancellationException is rethrown so coroutine cancellation is not turned into a failure value.
 */
package co.evvalio.android_sdk.data.three_ds

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizePaymentDetailsDataMapper
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator
import co.evvalio.android_sdk.data.evvalio.mapper.Secure3dsRequestDataMapper
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi
import co.evvalio.android_sdk.data.evvalio.remote.converter.AuthorizeResponseJsonConverter
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSAuthParamsMapper
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSAuthenticationRequestMapper
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSProcessResponseMapper
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSRequestSignatureGenerator
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningDataMapper
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningRequestDataMapper
import co.evvalio.android_sdk.data.three_ds.mapper.WarningVerificationResultDataMapper
import co.evvalio.android_sdk.data.three_ds.remote.Evvalio3dsRemoteApi
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSCallbackRequestConverter
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSProcessResponseConverter
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizePaymentDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.domain.three_ds.model.ResponseMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSAuthenticationRequestParametersDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSInitResponseDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSdkInitConfigDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSecurityWarningDO
import co.evvalio.android_sdk.domain.three_ds.model.WarningVerificationResultDO
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.utils.toResult
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement

/**
 * One instance per EvvalioSDKScope. Every request built here reads the same injected Session, and
 * all transaction calls go to the one TransactionManager.
 */
@EvvalioSDKScope
internal class ThreeDSRepositoryImpl @Inject constructor(
    private val remoteApi: Evvalio3dsRemoteApi,
    private val evvalioRemoteApi: EvvalioRemoteApi,
    private val transactionManager: TransactionManager,
    private val appContext: Context,
    private val threeDSAuthParamsMapper: ThreeDSAuthParamsMapper,
    private val threeDSAuthenticationRequestMapper: ThreeDSAuthenticationRequestMapper,
    private val session: Session,
    private val threeDSRequestSignatureGenerator: ThreeDSRequestSignatureGenerator,
    private val threeDSProcessResponseConverter: ThreeDSProcessResponseConverter,
    private val threeDSProcessResultMapper: ThreeDSProcessResponseMapper,
    private val threeDSCallbackRequestConverter: ThreeDSCallbackRequestConverter,
    private val authorizeResponseJsonConverter: AuthorizeResponseJsonConverter,
    private val authorizePaymentDetailsDataMapper: AuthorizePaymentDetailsDataMapper,
    private val secure3dsRequestDataMapper: Secure3dsRequestDataMapper,
    private val threeDSWarningMapper: ThreeDSWarningDataMapper,
    private val threeDSRequestMapper: ThreeDSWarningRequestDataMapper,
    private val warningVerificationResultDataMapper: WarningVerificationResultDataMapper,
    private val payableSignatureGenerator: EvvalioRequestSignatureGenerator,
    private val logger: Logger

) : ThreeDSRepository {
    /**
     * Takes the first link address of the currently active network. It is only called inside the
     * callback methods' try blocks, so any exception it throws ends up as a Result.failure there.
     */
    private fun getIpAddress(): String {
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        // The inner orEmpty covers a null host address and the outer one covers a missing
        // ConnectivityManager, so the result is an empty string rather than null in both cases.
        return connectivityManager?.let {
            it.getLinkProperties(it.activeNetwork)
                .linkAddresses.first().address.hostAddress.orEmpty()
        }.orEmpty()
    }

    /**
     * Callback without a challenge result. The converter builds a signed body from the process
     * result, the transaction params, the session and the device IP, and that body is posted to
     * params.callbackUrl. The JSON converter returns a Result, so map only runs the
     * payment-details mapper on success.
     */
    override suspend fun callThreeDSCallback(
        params: ThreeDSTransactionParamsDO,
        processResult: JsonElement
    ): Result<AuthorizePaymentDetailsDO> = withContext(Dispatchers.IO) {
        // A coroutine's CancellationException must reach the caller, so it is rethrown before the
        // general catch. Every other exception becomes a failed Result.
        return@withContext try {

            threeDSCallbackRequestConverter
                .convert(
                    result = processResult,
                    params = params,
                    session = session,
                    ipAddress = getIpAddress(),
                    sign = threeDSRequestSignatureGenerator::generateSignature
                )
                .let { remoteApi.callback3ds(params.callbackUrl, it) }
                .let { authorizeResponseJsonConverter.convert(it) }
                .map { authorizePaymentDetailsDataMapper.map(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    }

    /**
     * Follows the same path as the overload above, except that the converter also receives the
     * challenge result to include in the signed callback request.
     */
    override suspend fun callThreeDSCallback(
        params: ThreeDSTransactionParamsDO,
        processResult: JsonElement,
        challengeResultDO: ChallengeResultDO
    ): Result<AuthorizePaymentDetailsDO> = withContext(Dispatchers.IO) {
        return@withContext try {

            threeDSCallbackRequestConverter
                .convert(
                    result = processResult,
                    challengeResult = challengeResultDO,
                    params = params,
                    session = session,
                    ipAddress = getIpAddress(),
                    sign = threeDSRequestSignatureGenerator::generateSignature
                )
                .let { remoteApi.callback3ds(params.callbackUrl, it) }
                .let { authorizeResponseJsonConverter.convert(it) }
                .map { authorizePaymentDetailsDataMapper.map(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Errors while clearing are only logged as warnings under TAG, never propagated. A null
     * exception message is logged as an empty string.
     */
    override fun clear(context: Context) {
        runCatching {
            transactionManager.clear(context)
        }.onFailure { logger.warning(TAG, it.message.orEmpty()) }
    }

    /**
     * Closing uses the same log-and-swallow handling as clear, so callers cannot tell whether the
     * close succeeded.
     */
    override fun closeTransaction() {
        runCatching {
            transactionManager.closeTransaction()
        }.onFailure { logger.warning(TAG, it.message.orEmpty()) }
    }


    /**
     * Builds an authentication transaction from the SDK init config. It then combines that
     * transaction's authentication request parameters with the transaction params into one domain
     * object.
     */
    override suspend fun createAuthenticationTransaction(params: ThreeDSParamsDO): Result<ThreeDSAuthenticationRequestParametersDO> =
        runCatching {

            // runInterruptible runs the blocking SDK call on the IO dispatcher and interrupts its
            // thread if the coroutine is cancelled.
            runInterruptible(Dispatchers.IO) {
                val transaction = transactionManager.createTransaction(params.sdkInitConfig)

                threeDSAuthParamsMapper.map(
                    authParams = transaction.authenticationRequestParameters,
                    params = params.transactionParams
                )
            }
        }.onFailure { if (it is CancellationException) throw it }


    /**
     * Returns the callback parameters as raw JSON without converting them into a domain model. The
     * request is built as a CALLBACK lookup, stamped with params.timestamp and signed with the 3DS
     * signature generator.
     */
    override suspend fun fetchCallbackParamsRaw(params: FetchThreeDSParamsDO): Result<JsonElement> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                evvalioRemoteApi
                    .fetch3dsParams(
                        params.url,
                        secure3dsRequestDataMapper.map(
                            session,
                            params,
                            params.timestamp,
                            Secure3dsRequestDataMapper.LookupModel.CALLBACK
                        ) { json, key -> threeDSRequestSignatureGenerator.generateSignature(json, key) }
                    )
                    .toResult()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * Initialises the 3DS SDK for the given activity. Each security warning returned by the
     * TransactionManager is mapped into a domain warning, and an empty list means no warnings were
     * reported.
     */
    override suspend fun initialize(
        activity: Activity,
        config: ThreeDSSdkInitConfigDO
    ): Result<List<ThreeDSSecurityWarningDO>> = runCatching {
        runInterruptible(Dispatchers.IO) {
            // The mapping runs inside the interruptible block, so a cancellation during SDK init
            // also stops the mapping.
            transactionManager.init(config, activity).map { threeDSWarningMapper.mapFrom(it) }
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Sends the transaction params themselves, not SDK-generated auth params, and maps the reply
     * with mapMock. No try/catch wraps this method, so exceptions from request mapping or the API
     * call reach the caller directly. Only failures carried in the converter's Result come back as
     * a failure value.
     */
    override suspend fun processMockThreeDSAuthenticationParameters(params: ThreeDSTransactionParamsDO): Result<ResponseMockThreeDS> =
        withContext(Dispatchers.IO) {
            remoteApi.process3ds(
                params.url,
                threeDSAuthenticationRequestMapper.map(
                    params,
                    session,
                    threeDSRequestSignatureGenerator::generateSignature
                )

            )
                .let { threeDSProcessResponseConverter.convert(it) }
                .map { threeDSProcessResultMapper.mapMock(it) }
        }

    /**
     * Sends the SDK-generated authentication parameters to params.url and maps the converted reply
     * into an init response. Like the mock variant, thrown exceptions propagate rather than being
     * wrapped.
     */
    override suspend fun processThreeDSAuthenticationParameters(
        params: ThreeDSTransactionParamsDO,
        authenticationParametersDO: ThreeDSAuthenticationRequestParametersDO
    ): Result<ThreeDSInitResponseDO> = withContext(Dispatchers.IO) {
        remoteApi.process3ds(
            params.url,
            threeDSAuthenticationRequestMapper.map(
                authenticationParametersDO,
                session,
                threeDSRequestSignatureGenerator::generateSignature
            )
        )
            .let { threeDSProcessResponseConverter.convert(it) }
            .map { threeDSProcessResultMapper.map(it) }
    }

    /**
     * Unlike the other requests, the warnings request is signed with the Evvalio request signature
     * generator rather than the 3DS one.
     */
    override suspend fun sendWarnings(warnings: List<ThreeDSSecurityWarningDO>): Result<WarningVerificationResultDO> =
        withContext(Dispatchers.IO) {
            // Each step is chained with mapCatching, so the first exception, whether from mapping,
            // upload or result mapping, skips the remaining steps and is returned as the failure.
            runCatching {
                threeDSRequestMapper.map(warnings, session, payableSignatureGenerator::generateSignature)
            }.mapCatching {
                remoteApi.uploadWarnings(it)
            }.mapCatching {
                warningVerificationResultDataMapper.map(it)
            }.onFailure { if (it is CancellationException) throw it }
        }

    companion object {
        /**
         * The tag is taken from the ThreeDSRepository interface, not this class, so log lines show
         * the interface name.
         */
        private val TAG: String = ThreeDSRepository::class.java.simpleName
    }
}
