/*
 * Declares an empty singleton object with no state or members.
 */
package ua.ralnorex.cosmos.ui.payment.data

object PaymentStatus
