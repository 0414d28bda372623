/*
 * Marker interface with no members, usable as a common type for payment modes.
 */
package ua.ralnorex.cosmos.ui.payment.base

interface PaymentMode
