/*
 * Marker view state type with no members beyond ViewState.
 */
package ua.ralnorex.cosmos.ui.order.regulation.spanish

import ua.ralnorex.cosmos.core.controller.ViewState

interface OrderSpanishRegulationViewState : ViewState
