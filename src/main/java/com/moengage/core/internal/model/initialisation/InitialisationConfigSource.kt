package com.moengage.core.internal.model.initialisation

/**
 * Enum to define the source of the initialisation config object.
 */
internal enum class InitialisationConfigSource {
    /**
     * A `when` over this enum must handle both sources to be exhaustive.
     */
    SOURCE_CODE, FILE
}
