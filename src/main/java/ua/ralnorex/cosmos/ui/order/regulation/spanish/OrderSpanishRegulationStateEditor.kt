/*
 * Marker interface adding nothing to StateEditor; the state controller implements it.
 */
package ua.ralnorex.cosmos.ui.order.regulation.spanish

import ua.ralnorex.cosmos.core.controller.StateEditor

interface OrderSpanishRegulationStateEditor : StateEditor
