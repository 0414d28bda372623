/*
 * Declares an empty marker interface for credit card details, with no members.
 */
package ua.ralnorex.cosmos.ui.payment.credit

interface CreditCardDetails
