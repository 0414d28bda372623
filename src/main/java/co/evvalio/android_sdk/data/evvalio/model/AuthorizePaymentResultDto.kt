/*
 * Sealed, serializable root that authorization result variants such as the 3ds one extend.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.Serializable

@Serializable
sealed class AuthorizePaymentResultDto {

}
