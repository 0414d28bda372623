package com.moengage.core.internal.model.initialisation

/**
 * Data types supported for initialisation config values.
 */
enum class InitialisationConfigDataType {
    STRING,
    INTEGER,
    LONG,
    BOOLEAN,
    STRING_LIST,
    /**
     * Unlike STRING_LIST, a set form holds no duplicate entries.
     */
    STRING_SET,
    DRAWABLE,
    COLOR
}
