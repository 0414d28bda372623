/*
 * Declares a class whose only member is an empty companion object.
 */
package ua.ralnorex.cosmos.ui.payment.activities

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ActivitiesConstantField {

    companion object

}
