/*
 * Marker interface with no members, implemented by OrderQuoteTransformerImpl.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer

interface OrderQuoteTransformer
