/*
 * Serializable base holding API version fields, which default to major 2, minor 0.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
open class BaseRequest(
    private val apiVersion: Int = 2,
    private val apiVersionMinor: Int = 0
)
