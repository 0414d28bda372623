package ua.ralnorex.cosmos.core.converter

/**
 * The items joined with ", " for logs.
 */
fun List<*>.asString(): String = joinToString(", ")
