/*
 * Passes the step number unchanged as nameRes; screenName stays null.
 */
package ua.ralnorex.cosmos.analytics.events

data class GAFullRegistrationStepEvent(private val step: Int) : GAEvent(screenName = null, nameRes = step)
