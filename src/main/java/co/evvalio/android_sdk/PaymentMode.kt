/*
 * Modes that start calls write to the shared dependencies store.
 */
package co.evvalio.android_sdk

enum class PaymentMode { HOSTED_PAGE, CARD_ONLY }
