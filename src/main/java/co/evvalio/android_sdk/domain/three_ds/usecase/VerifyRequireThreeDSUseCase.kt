/*
 * Runs one 3DS verification: it fetches the 3DS parameters from EvvalioRepository, then takes
 * either a mock path or the real SDK path, chosen by networkConfig.mockThreeDS. The real path
 * initializes the SDK with the activity, checks any warnings through VerifyWarningsUseCase,
 * creates an authentication transaction, processes the authentication parameters and maps the
 * outcome. Each repository Result is unwrapped with getOrThrow, so any failure jumps straight to
 * the runCatching in init, which reports the exception and closes the transaction.
 */
package co.evvalio.android_sdk.domain.three_ds.usecase

import android.app.Activity
import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSParamsDO
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository
import co.evvalio.android_sdk.domain.three_ds.mapper.ThreeDSResultMapper
import co.evvalio.android_sdk.domain.three_ds.model.ResultFrictionless
import co.evvalio.android_sdk.domain.three_ds.model.ResultMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.SecurityViolationException
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSVerificationResultDO
import co.evvalio.android_sdk.logger.Logger
import javax.inject.Inject

class VerifyRequireThreeDSUseCase
    @Inject
    constructor(
        private val threeDSRepository: ThreeDSRepository,
        private val evvalioRepository: EvvalioRepository,
        private val threeDSResultMapper: ThreeDSResultMapper,
        private val networkConfig: NetworkConfig,
        private val errorAnalytics: ErrorAnalytics,
        private val verifyWarningsUseCase: VerifyWarningsUseCase,
        private val logger: Logger,
    ) {
        companion object {
            private val TAG = VerifyWarningsUseCase::class.java.simpleName
        }

        // The mock path skips SDK initialization, warning checks and transaction creation, and
        // uses only transactionParams; a repository failure is thrown into init's runCatching.
        private suspend fun mockProcess(threeDSParams: ThreeDSParamsDO): ResultMockThreeDS {
            val threeDSAuthenticationParametersDO =
                threeDSRepository.processMockThreeDSAuthenticationParameters(
                    threeDSParams.transactionParams,
                ).getOrThrow()
            return threeDSResultMapper.mapMock(
                threeDSAuthenticationParametersDO,
                threeDSParams.transactionParams,
            )
        }

        // A transaction is created only after initialization has succeeded and the warnings, if
        // any, have passed verification.
        private suspend fun process(
            activity: Activity,
            threeDSParams: ThreeDSParamsDO,
        ): ThreeDSVerificationResultDO {
            val warnings =
                threeDSRepository.initialize(
                    activity,
                    threeDSParams.sdkInitConfig,
                ).getOrThrow()

            errorAnalytics.addBreadcrumb(
                message = "3DS SDK initialized",
                category = "payment.3ds.warning",
                level = BreadcrumbLevel.INFO,
                data = mapOf("warning_count" to warnings.size),
            )
            logger.debug(TAG, "warnings: $warnings")

            // An empty warning list skips the verify call entirely; a failed verify Result is
            // thrown and handled like any other failure in init.
            if (warnings.isNotEmpty()) {
                val warningVerificationResult = verifyWarningsUseCase.verify(warnings).getOrThrow()
                if (warningVerificationResult.shouldAbort) {
                    errorAnalytics.addBreadcrumb(
                        message = "3DS security warnings require abort",
                        category = "payment.3ds.warning",
                        level = BreadcrumbLevel.WARNING,
                        data = mapOf("warning_count" to warnings.size),
                    )
                    // The exception carries one (code, message) pair per warning, so two warnings
                    // give two pairs; breadcrumbs are recorded before this throw.
                    throw SecurityViolationException(warnings.map { it.code to it.message })
                }
            }

            val threeDSTransaction =
                threeDSRepository.createAuthenticationTransaction(threeDSParams).getOrThrow()

            val threeDSIntegrationResultDO =
                threeDSRepository.processThreeDSAuthenticationParameters(
                    threeDSParams.transactionParams,
                    threeDSTransaction,
                ).getOrThrow()

            val threeDSVerificationResultDO =
                threeDSResultMapper.map(threeDSIntegrationResultDO, threeDSParams.transactionParams)

            // Only a frictionless result closes the transaction here; any other result type leaves
            // it open when returned.
            if (threeDSVerificationResultDO is ResultFrictionless) {
                threeDSRepository.closeTransaction()
            }

            return threeDSVerificationResultDO
        }

        suspend fun init(
            activity: Activity,
            fetchThreeDSParamsDO: FetchThreeDSParamsDO,
        ): Result<ThreeDSVerificationResultDO> {
            // Any exception from the fetch, the mock path or the real path becomes Result.failure,
            // not a thrown error.
            return runCatching {
                errorAnalytics.addBreadcrumb(
                    message = "Initializing 3DS verification",
                    category = "payment.3ds.init",
                    level = BreadcrumbLevel.INFO,
                    data = mapOf("transaction_id" to fetchThreeDSParamsDO.transaction),
                )
                val threeDSParams = evvalioRepository.fetch3dsParams(fetchThreeDSParamsDO).getOrThrow()
                val result =
                    if (networkConfig.mockThreeDS) {
                        mockProcess(threeDSParams)
                    } else {
                        process(activity, threeDSParams)
                    }
                result
            }.also { result ->
                result.exceptionOrNull()?.let { exception ->
                    errorAnalytics.captureException(exception)
                    // This close runs on every failure, including failures in the fetch or the
                    // mock path and those before any transaction was created.
                    threeDSRepository.closeTransaction()
                }
            }
        }
    }
