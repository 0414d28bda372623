/*
 * Wraps the show-logo-description flag in a private Config, defaulting to true.
 */
package ua.ralnorex.cosmos.common.config

open class AuthConfig(private val showLogoDescription: Boolean = true) {
    private val showLogoDescriptionConfig = Config<Boolean>(showLogoDescription)
}
