package ua.ralnorex.cosmos.core.type

/**
 * Has no members; RESULT names the type a subclass yields, String for LazyString.
 */
abstract class LazyType<RESULT>
