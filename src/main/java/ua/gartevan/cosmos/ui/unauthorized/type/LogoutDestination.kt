/*
 * Maps stored logout destination ids to enum values; fromId gives NONE for null, empty or unknown
 * ids.
 */
package ua.gartevan.cosmos.ui.unauthorized.type

enum class LogoutDestination(val id: String) {
    NONE(""),
    LOGIN("login"),
    SIGN_UP("sign_up");

    companion object {

        const val LOGOUT_DESTINATION_ID = "logout_destination_id"
        const val HIDE_BACK = "HIDE_BACK"

        fun fromId(id: String?) = when (id) {
            LOGIN.id -> LOGIN
            SIGN_UP.id -> SIGN_UP
            else -> NONE
        }
    }
}
