/*
 * Editor type for the switch-accounts dialog's controller. It adds no members to StateEditor.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bottomsheet

import ua.ralnorex.cosmos.core.controller.StateEditor

interface SwitchAccountStateEditor : StateEditor
