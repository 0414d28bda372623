/*
 * Holds a formatted profit-and-loss string with sign and validity flags.
 */
package com.fenvetro.dxmobile.cosmos.ui.position.close

data class PnlData(
    val pnlString: String,
    val pnlPositive: Boolean,
    val pnlDataValid: Boolean
)
