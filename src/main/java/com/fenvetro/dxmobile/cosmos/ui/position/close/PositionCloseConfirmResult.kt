/*
 * A position close dialog result with quantity, optional partial flag and source.
 */
package com.fenvetro.dxmobile.cosmos.ui.position.close

class PositionCloseConfirmResult(
    val quantity: Long,
    val isPartial: Boolean? = null,
    val source: String? = null
) : PositionCloseDialogResult()
