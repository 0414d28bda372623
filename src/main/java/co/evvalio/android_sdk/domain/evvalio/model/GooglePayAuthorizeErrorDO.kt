/*
 * Failure branch of Google Pay authorization; every field is optional and status defaults to -1.
 */
package co.evvalio.android_sdk.domain.evvalio.model

data class GooglePayAuthorizeErrorDO(
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    private val status: Int = -1
) : GooglePayAuthorizeResultDO()
