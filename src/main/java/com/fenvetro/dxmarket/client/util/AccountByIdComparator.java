/*
 * Sorts accounts by ascending id using Integer.compare, so ids of opposite sign never overflow the
 * way subtraction could.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.api.account.AccountTO;

import java.util.Comparator;

public class AccountByIdComparator implements Comparator<AccountTO> {
    @Override
    public int compare(AccountTO account1, AccountTO account2) {
        return Integer.compare(account1.getId(), account2.getId());
    }
}
