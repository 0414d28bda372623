/*
 * Sealed root of the Google Pay authorization outcomes, so a when over its subclasses needs no
 * else branch.
 */
package co.evvalio.android_sdk.domain.evvalio.model

sealed class GooglePayAuthorizeResultDO
