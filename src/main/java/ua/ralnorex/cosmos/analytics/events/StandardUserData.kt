/*
 * Holds optional user profile fields, each defaulting to null so callers set only what they have;
 * the two subscription flags are nullable Booleans.
 */
package ua.ralnorex.cosmos.analytics.events

data class StandardUserData(
    val externalId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val dob: String? = null,
    val homeCity: String? = null,
    val gender: String? = null,
    val emailSubscribe: Boolean? = null,
    val pushSubscribe: Boolean? = null,
    val country: String? = null,
    val phone: String? = null,
)
