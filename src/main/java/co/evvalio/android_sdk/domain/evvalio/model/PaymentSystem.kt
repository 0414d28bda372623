/*
 * Card networks; declaration order gives VISA, MASTER_CARD and AMEX ordinals 0, 1 and 2.
 */
package co.evvalio.android_sdk.domain.evvalio.model

enum class PaymentSystem {
    VISA,
    MASTER_CARD,
    AMEX
}
