/*
 * Callback told when a position close is rejected or confirmed with a quantity.
 */
package com.fenvetro.dxmobile.cosmos.ui.position.close.action

interface PositionCloseActionCallback {
    fun onRejected()
    fun onClose(quantity: Double)
}
