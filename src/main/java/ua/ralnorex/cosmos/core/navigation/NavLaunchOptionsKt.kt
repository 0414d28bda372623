/*
 * Turns NavLaunchOptions into Navigation component calls. Without popUpToId, popUpBackStack
 * returns false and does nothing, and toNavOptions returns null.
 */
@file:JvmName("NavLaunchOptionsKt")

package ua.ralnorex.cosmos.core.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions

fun NavLaunchOptions.popUpBackStack(navController: NavController): Boolean =
        popUpToId?.let { popUpToId ->
            navController.popBackStack(popUpToId, inclusive)
        } ?: false

fun NavLaunchOptions.toNavOptions(): NavOptions? =
        popUpToId?.let { popUpToId ->
            NavOptions.Builder().setPopUpTo(popUpToId, inclusive).build()
        }
