package ua.ralnorex.cosmos.core.type

/**
 * RESULT names the type a subclass yields, String for LazyString.
 */
abstract class LazyType<RESULT> {
    abstract fun resolve(): RESULT
}
