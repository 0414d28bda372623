/*
 * Fixed period for the current quarter, with id 2.
 */
package ua.ralnorex.cosmos.ui.account.statement

object CurrentQuarter : AccountStatementPeriod(2L, "This Quarter")
