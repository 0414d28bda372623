package ua.ralnorex.cosmos.unauthorized.ui.login.data

import ua.ralnorex.cosmos.utils.events.enums.LoginTypes

/**
 * toString below keeps login and password out of the printed form.
 */
data class LoginInfo(
    private val loginType: LoginTypes,
    val login: String,
    val password: String,
    val countryCode: String? = null
) {
    fun getType(): LoginTypes = loginType

    // Uses the default Object form instead of listing the fields
    override fun toString(): String = super.toString()
}
