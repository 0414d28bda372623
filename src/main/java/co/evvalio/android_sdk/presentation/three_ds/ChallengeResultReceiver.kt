/*
 * Routes the 3DS SDK's ChallengeStatusReceiver callbacks into one onResult lambda, turning each
 * outcome into a ChallengeResultDO for success, cancellation, timeout or error. Null events and
 * null fields become empty strings, so the lambda never receives nulls.
 */
package co.evvalio.android_sdk.presentation.three_ds

import androidx.compose.runtime.Stable
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeCancelled
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeError
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeSuccess
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeTimeout
import com.alrovan.ipworks3ds.sdk.ChallengeStatusReceiver
import com.alrovan.ipworks3ds.sdk.event.CompletionEvent
import com.alrovan.ipworks3ds.sdk.event.ProtocolErrorEvent
import com.alrovan.ipworks3ds.sdk.event.RuntimeErrorEvent

@Stable
class ChallengeResultReceiver(private val onResult: (ChallengeResultDO) -> Unit) : ChallengeStatusReceiver {

    /**
     * A null completion event still reports success, with an empty transaction id and status.
     */
    override fun completed(completionEvent: CompletionEvent?) {
        onResult(
            ChallengeSuccess(
                transactionId = completionEvent?.sdkTransactionID.orEmpty(),
                transactionStatus = completionEvent?.transactionStatus.orEmpty()
            )
        )
    }

    override fun cancelled() = onResult(ChallengeCancelled)

    override fun timedout() = onResult(ChallengeTimeout)

    /**
     * Protocol errors take their code and text from the nested errorMessage, and a missing value
     * for either becomes an empty string.
     */
    override fun protocolError(protocolError: ProtocolErrorEvent?) = onResult(
        ChallengeError(
            errorCode = protocolError?.errorMessage?.errorCode.orEmpty(),
            errorMessage = protocolError?.errorMessage?.errorDescription.orEmpty()
        )
    )

    /**
     * A missing runtime error code becomes "NA" rather than an empty string, unlike the
     * protocol-error path.
     */
    override fun runtimeError(runtimeError: RuntimeErrorEvent?) =
        onResult(
            ChallengeError(
                errorCode = runtimeError?.errorCode ?: "NA",
                errorMessage = runtimeError?.errorMessage.orEmpty()
            )
        )
}
