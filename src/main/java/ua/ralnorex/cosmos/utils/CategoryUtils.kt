package ua.ralnorex.cosmos.utils

/**
 * The comma separated category names of a property, trimmed, without empty names. A null or empty
 * property gives an empty list.
 */
fun String?.splitCategories(): List<String> =
    this?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
