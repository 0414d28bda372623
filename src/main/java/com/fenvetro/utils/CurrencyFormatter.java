package com.fenvetro.utils;

/**
 * Formats an amount in the currency of the current account.
 */
public interface CurrencyFormatter {

    /**
     * @param value amount as a {@link com.fenvetro.mobtr.api.LongDecimal}
     * @return the amount with its currency
     */
    String formatCurrency(long value);
}
