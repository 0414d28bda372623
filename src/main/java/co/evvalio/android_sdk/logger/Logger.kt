package co.evvalio.android_sdk.logger

/**
 * Logging facade of the SDK. Callers pass their own TAG; errors may carry the throwable.
 */
interface Logger {
    fun debug(tag: String, message: String)

    fun warning(tag: String, message: String)

    fun error(tag: String, message: String?, throwable: Throwable? = null)
}
