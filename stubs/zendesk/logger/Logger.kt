// Stand-in for Zendesk's zendesk.logger.Logger: only the switch for the SDK's own logging.
package zendesk.logger

object Logger {

    @JvmStatic
    fun setLoggable(isLoggable: Boolean) {
    }
}
