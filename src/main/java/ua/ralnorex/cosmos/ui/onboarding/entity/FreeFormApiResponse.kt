/*
 * Wraps a response body of any type with a nullable ApiError.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

data class FreeFormApiResponse<T>(
    val body: T,
    val error: ApiError?
)
