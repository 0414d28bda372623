/*
 * Combines state editing with handling portfolio actions for the instrument details screen.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction

interface InstrumentDetailsStateEditor : StateEditor, ActionHandler<PortfolioAction, Unit>
