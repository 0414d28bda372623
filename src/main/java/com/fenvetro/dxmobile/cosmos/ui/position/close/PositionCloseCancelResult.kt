/*
 * A position close dialog result that carries no data.
 */
package com.fenvetro.dxmobile.cosmos.ui.position.close

class PositionCloseCancelResult : PositionCloseDialogResult()
