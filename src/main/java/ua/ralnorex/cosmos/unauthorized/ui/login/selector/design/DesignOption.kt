/*
 * The design options the login screen can use, each with an id for storage and a label; any
 * unknown id falls back to REMOTE_CONFIG_DESIGN.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.design

enum class DesignOption(val id: String, val description: String) {
    REMOTE_CONFIG_DESIGN("remote", "Remote Config Design"),
    OLD_DESIGN("old", "Old Design"),
    NEW_DESIGN("new", "New Design")
    ;

    companion object {
        fun findById(id: String): DesignOption = values().find { it.id == id } ?: REMOTE_CONFIG_DESIGN
    }
}
