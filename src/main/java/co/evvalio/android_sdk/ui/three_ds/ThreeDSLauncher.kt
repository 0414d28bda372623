package co.evvalio.android_sdk.ui.three_ds

import android.app.Activity

import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeError
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.three_ds.ChallengeResultReceiver

import com.alrovan.ipworks3ds.sdk.ChallengeParameters
import com.alrovan.ipworks3ds.sdk.ChallengeStatusReceiver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launches the 3DS challenge for the active transaction using the given authentication params.
 * The transaction is closed once a challenge result has been delivered.
 */
class ThreeDSLauncher(
    private val transactionManager: TransactionManager,
    private val logger: Logger,
) {
    /**
     * Overwritten on every launch, so only the receiver of the latest challenge is held.
     */
    private var receiver: ChallengeStatusReceiver? = null

    fun close() {
        transactionManager.closeTransaction()
    }

    suspend fun launch(
        activity: Activity,
        authenticationParams: String,
        onResult: (ChallengeResultDO) -> Unit,
    ) {
        val challengeParameters = ChallengeParameters()
        // Populate the ChallengeParameters from the authentication params
        challengeParameters.f(authenticationParams)

        // The transaction is closed before onResult runs, so the callback always sees it already
        // closed.
        receiver = ChallengeResultReceiver { result ->
            close()
            onResult(result)
        }
        // doChallenge is started on the main thread.
        withContext(Dispatchers.Main.immediate) {
            // A missing active transaction or a failing doChallenge is reported through onResult
            // as CHALLENGE_LAUNCH_ERROR instead of being thrown. The transaction is closed on
            // this path as well, before onResult runs.
            runCatching {
                logger.debug(TAG, "doChallenge")
                transactionManager.requireActiveTransaction().doChallenge(
                    activity,
                    challengeParameters,
                    receiver,
                    5,
                )
                logger.debug(TAG, "doChallenge called successfully")
            }.onFailure { e ->
                logger.error(TAG, "doChallenge failed: ${e.message}", e)
                runCatching { close() }
                // Uses a fixed message when the exception carries none.
                onResult(
                    ChallengeError(
                        errorCode = "CHALLENGE_LAUNCH_ERROR",
                        errorMessage = e.message ?: "Failed to start 3DS challenge",
                    )
                )
            }
        }
    }

    companion object {
        private val TAG = ThreeDSLauncher::class.java.simpleName
    }
}
