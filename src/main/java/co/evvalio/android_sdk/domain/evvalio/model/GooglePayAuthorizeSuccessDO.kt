/*
 * Success branch; its private, optional transaction id still counts in equals and toString.
 */
package co.evvalio.android_sdk.domain.evvalio.model

data class GooglePayAuthorizeSuccessDO(
    private val transactionId: String? = null
) : GooglePayAuthorizeResultDO()
