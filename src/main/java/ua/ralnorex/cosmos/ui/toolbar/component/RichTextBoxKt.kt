/*
 * Defines one top-level toolbar action that navigates to logout with the sign-up destination;
 * JvmName makes Java code reach it through RichTextBoxKt.
 */
@file:JvmName("RichTextBoxKt")

package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.action.navigation.NavLogout
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction
import ua.gartevan.cosmos.ui.unauthorized.type.LogoutDestination

val logoutAction: ToolbarNavAction = ToolbarNavAction(
    navAction = NavLogout(LogoutDestination.SIGN_UP, true, false)
)
