/*
 * Wraps a registration step's index and name as a full_reg_step analytics event.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldFullRegStepEvent(
    val index: String,
    val name: String,
) : OldDataEvent("full_reg_step", params = linkedMapOf("index" to index, "name" to name))
