/*
 * Reads the first account of an AccountsResponseTO, falling back to an empty code, or to
 * AccountTO.EMPTY when the list is empty.
 */
package ua.gartevan.cosmos.data.converter

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO

fun AccountsResponseTO.getFirstAccountCode() =
    (accounts.firstOrNull() as? AccountTO)?.accountCode ?: ""

fun AccountsResponseTO.getFirstAccountOrEmpty(): AccountTO =
    if (accounts.isEmpty()) {
        AccountTO.EMPTY
    } else {
        accounts.first() as AccountTO
    }
