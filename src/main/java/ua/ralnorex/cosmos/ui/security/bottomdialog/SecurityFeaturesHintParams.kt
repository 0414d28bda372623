/*
 * Serializable arguments for the hint sheet, read from "PARAMS_ARG".
 */
package ua.ralnorex.cosmos.ui.security.bottomdialog

import java.io.Serializable

data class SecurityFeaturesHintParams(
    val showBack: Boolean
) : Serializable
