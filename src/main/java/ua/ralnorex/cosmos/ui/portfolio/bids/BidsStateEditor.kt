/*
 * Marker interface giving the bids controller's editing side the StateEditor type.
 */
package ua.ralnorex.cosmos.ui.portfolio.bids

import ua.ralnorex.cosmos.core.controller.StateEditor

internal interface BidsStateEditor : StateEditor
