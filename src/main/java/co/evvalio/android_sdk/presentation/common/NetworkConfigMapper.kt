package co.evvalio.android_sdk.presentation.common

import co.evvalio.android_sdk.PBLConfiguration
import co.evvalio.android_sdk.PBLEnvironment
import co.evvalio.android_sdk.domain.common.GooglePayConfig
import co.evvalio.android_sdk.domain.common.NetworkConfig
import javax.inject.Inject

/**
 * Builds the [NetworkConfig] for a [PBLEnvironment].
 *
 * The backend address of each environment is a setting: the system property
 * `co.evvalio.android_sdk.url.<environment>` (for example `co.evvalio.android_sdk.url.production`).
 * Sandbox runs 3-D Secure in mock mode and Google Pay in its test environment.
 */
class NetworkConfigMapper @Inject constructor() {

    fun map(config: PBLConfiguration): NetworkConfig = map(config.environment)

    fun map(environment: PBLEnvironment): NetworkConfig {
        val isSandbox = environment == PBLEnvironment.SANDBOX
        return NetworkConfig(
            environmentUrl = System.getProperty(URL_PROPERTY_PREFIX + environment.name.lowercase()).orEmpty(),
            mockThreeDS = isSandbox,
            googlePayConfig = GooglePayConfig(
                googlePayEnvironment = if (isSandbox) GOOGLE_PAY_ENVIRONMENT_TEST else GOOGLE_PAY_ENVIRONMENT_PRODUCTION,
                gatewayMerchantID = "",
                allowedCardPaymentMethod = listOf("PAN_ONLY", "CRYPTOGRAM_3DS"),
            ),
        )
    }

    private companion object {
        const val URL_PROPERTY_PREFIX = "co.evvalio.android_sdk.url."

        // Values of WalletConstants.ENVIRONMENT_PRODUCTION and ENVIRONMENT_TEST.
        const val GOOGLE_PAY_ENVIRONMENT_PRODUCTION = 1
        const val GOOGLE_PAY_ENVIRONMENT_TEST = 3
    }
}
