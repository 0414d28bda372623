/*
 * Base type for the outcomes the close-position dialog reports.
 */
package com.fenvetro.dxmobile.cosmos.ui.position.close

sealed class PositionCloseDialogResult
