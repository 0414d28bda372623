/*
 * Result of the brand support check; the mapper turns a null answer into false.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub

data class SumsubSupportResponse(val support: Boolean)
