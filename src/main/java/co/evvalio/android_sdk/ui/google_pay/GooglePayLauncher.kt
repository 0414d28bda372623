/*
 * Turns the outcome of a Google Pay payment-data request into a GooglePayResult and sends it
 * through the shared launch-result publisher. The caller launches the returned launcher with a
 * Task<PaymentData>. When the activity returns, the callback checks the status code and publishes
 * either the payment data as JSON or a GooglePayException that carries the status message.
 */
package co.evvalio.android_sdk.ui.google_pay

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable

import co.evvalio.android_sdk.presentation.navigation.impl.GooglePayResult
import co.evvalio.android_sdk.utils.rememberLaunchResultPublisher
import co.evvalio.android_sdk.utils.rememberLogger

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.TaskResultContracts

import kotlin.Result

@Composable
fun rememberGooglePayLauncher(): ActivityResultLauncher<Task<PaymentData>> {
    val launchResultsPublisher = rememberLaunchResultPublisher()
    val logger = rememberLogger()
    return rememberLauncherForActivityResult(contract = TaskResultContracts.GetPaymentDataResult()) {
        if (it.status.statusCode == CommonStatusCodes.SUCCESS) {
            // A success status with a null result still publishes a success, with an empty string
            // as the JSON.
            val result = Result.success(it.result?.toJson() ?: "")
            launchResultsPublisher.publish(GooglePayResult(result))
            logger.debug("GooglePayLauncher", "result received")
        } else {
            // Any status other than success, cancellation included, is published as a failure, and
            // only the success branch writes a log line.
            launchResultsPublisher.publish(
                GooglePayResult(
                    Result.failure(
                        GooglePayException(it.status.statusMessage)
                    )
                )
            )
        }
    }
}
