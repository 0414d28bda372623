/*
 * Adds nothing to the http/https check; the Safecharge interceptors extend this type.
 */
package ua.ralnorex.cosmos.ui.web.safecharge.interceptors

internal open class SafechargeUrlInterceptor : DefaultSafechargeInterceptor()
