/*
 * Marker view-state type for the activation sheet; it adds no members.
 */
package ua.ralnorex.cosmos.ui.security.bottomdialog

import ua.ralnorex.cosmos.core.controller.ViewState

interface ActivateSecurityFeaturesViewState : ViewState
