/*
 * A state editor that can also be handed a defaults value of type D.
 */
package ua.ralnorex.cosmos.core.controller

interface DefaultsStateEditor<D> : StateEditor {
    fun setDefaults(defaults: D)
}
