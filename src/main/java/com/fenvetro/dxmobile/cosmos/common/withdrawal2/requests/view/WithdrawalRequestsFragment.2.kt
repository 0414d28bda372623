package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view

/**
 * Key under which a withdrawal request is passed.
 */
const val WITHDRAWAL_REQUEST_KEY = "withdrawal"

/**
 * WITHDRAWAL_REQUEST_OPEN_VALUE is the value paired with this key.
 */
const val WITHDRAWAL_REQUEST_OPEN_KEY = "open"
const val WITHDRAWAL_REQUEST_OPEN_VALUE = "liveChat"
