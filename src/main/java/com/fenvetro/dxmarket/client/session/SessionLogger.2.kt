package com.fenvetro.dxmarket.client.session

/**
 * Defines possible state values that will be reported in logs.
 */

const val ACTIVE = "ACTIVE"
const val EXPIRED = "EXPIRED"
/**
 * The logged value has a space, unlike the constant's name.
 */
const val BAD_CONFIG = "BAD CONFIG"
