/*
 * Holds the required margin passed to the insufficient-funds dialog, serializable for transfer.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds

import java.io.Serializable

data class InsufficientFundsDialogParams(val requiredMargin: Double = 0.0): Serializable
