/*
 * Turns a portfolio item's AvailabilityStatus into the NavAction a tap should dispatch. In most
 * helpers, AVAILABLE yields the real action, UNAVAILABLE and NON_TRADABLE_CRYPTO yield a bottom
 * confirmation dialog from the private alert, order or position builder, and UNKNOWN yields Empty.
 * instrumentDetailsAction returns Empty for every status except AVAILABLE. The two close functions
 * also read the one-click trading setting to choose between an immediate close and a confirmation
 * dialog. No when has an else branch, so a new status value needs a branch in every function.
 */
package ua.ralnorex.cosmos.ui.portfolio.common.transformers

import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.ralmetro.android.R

import java.util.ArrayList

import ua.ralnorex.cosmos.core.action.navigation.CloseOrders
import ua.ralnorex.cosmos.core.action.navigation.ClosePositions
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenAlertDelete
import ua.ralnorex.cosmos.core.action.navigation.OpenAlertEdit
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenOrderDelete
import ua.ralnorex.cosmos.core.action.navigation.OpenOrderEdit
import ua.ralnorex.cosmos.core.action.navigation.OpenParentAppInPlayMarket
import ua.ralnorex.cosmos.core.action.navigation.OpenTradeDelete
import ua.ralnorex.cosmos.core.action.navigation.OpenTradeEdit
import ua.ralnorex.cosmos.core.action.navigation.ShowCloseOrdersConfirmDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowClosePositionsConfirmDialog
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus

/**
 * Builds navigation actions for portfolio items.
 *
 * These functions decide whether navigation should use the real action flow or an informational
 * dialog based on the current [AvailabilityStatus].
 */
fun alertDeleteAction(
  type: AvailabilityStatus,
  alertTOs: ArrayList<AlertTO>,
  instrumentSymbol: String,
  displayName: String,
): NavAction = when (type) {
  // The alert list is passed on unchanged, and displayName becomes instrumentName.
  AvailabilityStatus.AVAILABLE -> OpenAlertDelete(
    instrumentSymbol = instrumentSymbol,
    instrumentName = displayName,
    alertTOs = alertTOs,
  )

  // UNAVAILABLE selects the cryptoTradable = true texts and NON_TRADABLE_CRYPTO selects the false
  // ones, while both dialogs give OpenParentAppInPlayMarket as the positive result.
  AvailabilityStatus.UNAVAILABLE -> buildAlertUnavailableDialog(cryptoTradable = true)
  AvailabilityStatus.NON_TRADABLE_CRYPTO -> buildAlertUnavailableDialog(cryptoTradable = false)
  // For UNKNOWN, no screen or dialog is opened.
  AvailabilityStatus.UNKNOWN -> Empty
}

/**
 * Uses the same status mapping as alertDeleteAction but for one alert, and forwards priceText as
 * given as initialAlertPrice.
 */
fun alertEditAction(
  type: AvailabilityStatus,
  alertTO: AlertTO,
  instrumentSymbol: String,
  displayName: String,
  priceText: String,
): NavAction = when (type) {
  AvailabilityStatus.AVAILABLE -> OpenAlertEdit(
    instrumentSymbol = instrumentSymbol,
    instrumentName = displayName,
    initialAlertPrice = priceText,
    alertTO = alertTO,
  )

  AvailabilityStatus.UNAVAILABLE -> buildAlertUnavailableDialog(cryptoTradable = true)
  AvailabilityStatus.NON_TRADABLE_CRYPTO -> buildAlertUnavailableDialog(cryptoTradable = false)
  AvailabilityStatus.UNKNOWN -> Empty
}

/**
 * isBuy defaults to null here, whereas closePositionsAction requires callers to pass it; null is
 * forwarded unchanged to whichever action is built.
 */
fun closeOrdersAction(
  type: AvailabilityStatus,
  instrumentName: String,
  instrumentSymbol: String,
  positionsCount: Int,
  source: String,
  sharedPreferencesManager: SharedPreferencesManager?,
  isBuy: Boolean? = null,
): NavAction = when (type) {
  AvailabilityStatus.AVAILABLE -> {
    // With a null manager the safe call yields null, and null == true is false, so the
    // confirmation dialog is shown instead of closing at once.
    if (sharedPreferencesManager?.isOneClickTradingEnabled() == true) {
      CloseOrders(
        instrumentSymbol = instrumentSymbol,
        isBuy = isBuy,
      )
    } else {
      // These arguments are positional, so they must follow the constructor's parameter order,
      // with symbol before name.
      ShowCloseOrdersConfirmDialog(
        instrumentSymbol,
        instrumentName,
        positionsCount,
        source,
        isBuy,
      )
    }
  }

  // Closing orders uses the position dialog texts, not buildOrderUnavailableDialog.
  AvailabilityStatus.UNAVAILABLE -> buildPositionUnavailableDialog(cryptoTradable = true)
  AvailabilityStatus.NON_TRADABLE_CRYPTO -> buildPositionUnavailableDialog(cryptoTradable = false)
  AvailabilityStatus.UNKNOWN -> Empty
}

/**
 * Mirrors closeOrdersAction for positions: if one-click trading is enabled it yields
 * ClosePositions, otherwise ShowClosePositionsConfirmDialog with the count and source.
 */
fun closePositionsAction(
  type: AvailabilityStatus,
  instrumentName: String,
  instrumentSymbol: String,
  positionsCount: Int,
  source: String,
  sharedPreferencesManager: SharedPreferencesManager?,
  isBuy: Boolean?,
): NavAction = when (type) {
  AvailabilityStatus.AVAILABLE -> {
    if (sharedPreferencesManager?.isOneClickTradingEnabled() == true) {
      ClosePositions(
        instrumentSymbol = instrumentSymbol,
        isBuy = isBuy,
      )
    } else {
      ShowClosePositionsConfirmDialog(
        instrumentName = instrumentName,
        instrumentSymbol = instrumentSymbol,
        positionsCount = positionsCount,
        source = source,
        isBuy = isBuy,
      )
    }
  }

  AvailabilityStatus.UNAVAILABLE -> buildPositionUnavailableDialog(cryptoTradable = true)
  AvailabilityStatus.NON_TRADABLE_CRYPTO -> buildPositionUnavailableDialog(cryptoTradable = false)
  AvailabilityStatus.UNKNOWN -> Empty
}

/**
 * Only AVAILABLE navigates, and instrumentSuffix is passed through as suffix.
 */
fun instrumentDetailsAction(
  type: AvailabilityStatus,
  symbol: String,
  name: String,
  instrumentSuffix: String,
): NavAction = when (type) {
  AvailabilityStatus.AVAILABLE -> OpenInstrumentDetails(
    symbol = symbol,
    name = name,
    suffix = instrumentSuffix,
  )

  // Unlike the other helpers, these statuses open no informational dialog.
  AvailabilityStatus.UNAVAILABLE -> Empty
  AvailabilityStatus.NON_TRADABLE_CRYPTO -> Empty
  AvailabilityStatus.UNKNOWN -> Empty
}

/**
 * Order-specific navigation helpers.
 */
fun orderDeleteAction(
  type: AvailabilityStatus,
  order: OrderTO,
): NavAction = when (type) {
  // Order actions carry the OrderTO itself, and a blocked order shows the order dialog texts.
  AvailabilityStatus.AVAILABLE -> OpenOrderDelete(order)
  AvailabilityStatus.UNAVAILABLE -> buildOrderUnavailableDialog(cryptoTradable = true)
  AvailabilityStatus.NON_TRADABLE_CRYPTO -> buildOrderUnavailableDialog(cryptoTradable = false)
  AvailabilityStatus.UNKNOWN -> Empty
}

fun orderEditAction(
  type: AvailabilityStatus,
  order: OrderTO,
): NavAction = when (type) {
  AvailabilityStatus.AVAILABLE -> OpenOrderEdit(order)
  AvailabilityStatus.UNAVAILABLE -> buildOrderUnavailableDialog(cryptoTradable = true)
  AvailabilityStatus.NON_TRADABLE_CRYPTO -> buildOrderUnavailableDialog(cryptoTradable = false)
  AvailabilityStatus.UNKNOWN -> Empty
}

/**
 * Position-specific navigation helpers.
 */
fun tradeDeleteAction(
  type: AvailabilityStatus,
  position: PositionTO,
): NavAction = when (type) {
  // Editing and deleting a position share buildPositionUnavailableDialog with both close actions.
  AvailabilityStatus.AVAILABLE -> OpenTradeDelete(position)
  AvailabilityStatus.UNAVAILABLE -> buildPositionUnavailableDialog(cryptoTradable = true)
  AvailabilityStatus.NON_TRADABLE_CRYPTO -> buildPositionUnavailableDialog(cryptoTradable = false)
  AvailabilityStatus.UNKNOWN -> Empty
}

fun tradeEditAction(
  type: AvailabilityStatus,
  position: PositionTO,
): NavAction = when (type) {
  AvailabilityStatus.AVAILABLE -> OpenTradeEdit(position)
  AvailabilityStatus.UNAVAILABLE -> buildPositionUnavailableDialog(cryptoTradable = true)
  AvailabilityStatus.NON_TRADABLE_CRYPTO -> buildPositionUnavailableDialog(cryptoTradable = false)
  AvailabilityStatus.UNKNOWN -> Empty
}

/**
 * Distinguishes between:
 * - unsupported trading instruments, and
 * - crypto instruments that are visible but not tradable in this workflow.
 */
private fun buildOrderUnavailableDialog(cryptoTradable: Boolean): NavAction {
  // Title and description switch together on cryptoTradable, while the buttons and their results
  // are the same in all three builders.
  val dialog = ConfirmationDialogDto(
    titleRes = if (cryptoTradable) {
      R.string.N6
    } else {
      R.string.H6
    },
    descriptionRes = if (cryptoTradable) {
      R.string.M6
    } else {
      R.string.G6
    },
    positiveButtonRes = R.string.RB,
    negativeButtonRes = R.string.Lc,
    positiveResultAction = OpenParentAppInPlayMarket,
    negativeResultAction = Empty,
  )

  // Order and position dialogs are tagged OpenOriginalApp, but the alert builder passes no tag.
  return OpenConfirmationBottomDialog(
    params = dialog,
    tag = "OpenOriginalApp",
  )
}

/**
 * Alert version of buildOrderUnavailableDialog, with its own title and description resources.
 */
private fun buildAlertUnavailableDialog(cryptoTradable: Boolean): NavAction {
  val dialog = ConfirmationDialogDto(
    titleRes = if (cryptoTradable) {
      R.string.B6
    } else {
      R.string.D6
    },
    descriptionRes = if (cryptoTradable) {
      R.string.A6
    } else {
      R.string.C6
    },
    positiveButtonRes = R.string.RB,
    negativeButtonRes = R.string.Lc,
    positiveResultAction = OpenParentAppInPlayMarket,
    negativeResultAction = Empty,
  )

  // Only the dialog is passed, so the tag is left to whatever OpenConfirmationBottomDialog
  // supplies when none is given.
  return OpenConfirmationBottomDialog(dialog)
}

/**
 * Used by closeOrdersAction, closePositionsAction, tradeDeleteAction and tradeEditAction, so
 * changing its texts affects all four.
 */
private fun buildPositionUnavailableDialog(cryptoTradable: Boolean): NavAction {
  val dialog = ConfirmationDialogDto(
    titleRes = if (cryptoTradable) {
      R.string.P6
    } else {
      R.string.J6
    },
    descriptionRes = if (cryptoTradable) {
      R.string.O6
    } else {
      R.string.I6
    },
    positiveButtonRes = R.string.RB,
    negativeButtonRes = R.string.Lc,
    positiveResultAction = OpenParentAppInPlayMarket,
    negativeResultAction = Empty,
  )

  return OpenConfirmationBottomDialog(
    params = dialog,
    tag = "OpenOriginalApp",
  )
}
