/*
 * Declares no members and carries no settings.
 */
package ua.ralnorex.cosmos.common.config

class SplashConfig
