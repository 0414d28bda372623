/*
 * Defines the withdrawal method kinds used by the domain layer; WithdrawalInfoMapper turns each
 * server WithdrawalMethodEnum constant into the constant here with the same name.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain

enum class WithdrawalMethodType {

    /**
     * Undefined withdrawal method
     */
    UNDEFINED,

    WIRE_TRANSFER,

    CREDIT_CARD,

    MONEY_BOOKERS,

    NETELLER,

    WEB_MONEY,

    UNION_PAY,

    PAY_PAL,

    GLOBEPAY,

    SEA_SOLUTION,

    CRYPTO,

    UPI,

    MPESA,

    HELP_2_PAY,

    WOWS_PAY,

    EEZIE_PAY,

    OTHER,

    ASTRO_PAY,

    ZOTA_PAY,

    PAYMENT_ASIA,

    BITOLO,

    HAPPY_PAY,
}
