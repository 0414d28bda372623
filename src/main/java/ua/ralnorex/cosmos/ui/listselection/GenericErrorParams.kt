package ua.ralnorex.cosmos.ui.listselection

import java.io.Serializable

/**
 * Text of the full-screen error.
 */
data class GenericErrorParams(val message: String) : Serializable
