/*
 * Base type for quantity-field actions; being sealed, its subclasses must stay in this package and
 * module.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.order

sealed class QuantityChangeAction
