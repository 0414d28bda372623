/*
 * Marker interface giving the bids controller's readable state the ViewState type.
 */
package ua.ralnorex.cosmos.ui.portfolio.bids

import ua.ralnorex.cosmos.core.controller.ViewState

internal interface BidsViewState : ViewState
