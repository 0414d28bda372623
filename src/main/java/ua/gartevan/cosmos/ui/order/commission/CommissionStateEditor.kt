/*
 * Declares no members beyond StateEditor; CommissionStateController implements it.
 */
package ua.gartevan.cosmos.ui.order.commission

import ua.ralnorex.cosmos.core.controller.StateEditor

interface CommissionStateEditor : StateEditor
