/*
 * Decodes a Google Pay JSON string into a GooglePayResult using one shared Json instance.
 */
package co.evvalio.android_sdk.presentation.google_pay.mapper

import co.evvalio.android_sdk.presentation.google_pay.model.GooglePayResult
import javax.inject.Inject
import kotlinx.serialization.json.Json

class GooglePayResultConverter
    @Inject
    constructor() {
        private val json =
            Json {
                // Extra fields in the payload are skipped instead of failing decoding.
                ignoreUnknownKeys = true
            }

        fun convert(data: String): GooglePayResult {
            // Malformed JSON or missing required fields throw here, uncaught.
            val googlePayResult = json.decodeFromString<GooglePayResult>(data)
            return googlePayResult
        }
    }
