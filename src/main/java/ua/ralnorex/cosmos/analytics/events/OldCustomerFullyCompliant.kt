/*
 * Singleton event named kyc_full_compliant with no parameters, so one shared instance serves every
 * send.
 */
package ua.ralnorex.cosmos.analytics.events

object OldCustomerFullyCompliant : OldDataEvent(
    "kyc_full_compliant", emptyMap()
)
