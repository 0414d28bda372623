/*
 * Joins the generic state editor contract with favorite-action handling in one interface.
 */
package ua.ralnorex.cosmos.ui.search

import ua.ralnorex.cosmos.core.action.instrument.FavActionHandler
import ua.ralnorex.cosmos.core.controller.StateEditor

interface ShortcutInstrumentsStateEditor : StateEditor, FavActionHandler
