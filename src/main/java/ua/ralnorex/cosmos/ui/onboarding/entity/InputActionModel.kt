/*
 * Pairs a TextView with an integer action id.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import android.widget.TextView

data class InputActionModel(
    val view: TextView,
    val actionId: Int
)
