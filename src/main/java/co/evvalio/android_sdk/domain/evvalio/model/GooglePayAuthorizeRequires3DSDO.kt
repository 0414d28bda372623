/*
 * Authorization branch that needs a 3DS step, carrying the 3DS URL and transaction id.
 */
package co.evvalio.android_sdk.domain.evvalio.model

data class GooglePayAuthorizeRequires3DSDO(
    val url3ds: String,
    val transactionId: String,
    private val status: Int
) : GooglePayAuthorizeResultDO()
