/*
 * Holds the account id chosen for the details screen, starting at 0. The setter fires the
 * inherited dataChanged with SELECTED_ACCOUNT only when the id really changes, and clear resets
 * the id to 0 through that same setter.
 */
package com.fenvetro.dxmarket.client.ui.account.details;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class AccountDetailsDataHolder extends DataHolder {

	public static final String SELECTED_ACCOUNT = "selected_account";

	private int accountId;

	public AccountDetailsDataHolder(DXMarketApplication app) {
		super(app);
	}

	@Override
	public void clear() {
		setAccountId(0);
	}

	public int getAccountId() {
		return accountId;
	}

	public void setAccountId(int accountId) {
		// Comparing before assigning means that setting the current id again sends no
		// notification.
		boolean changed = this.accountId != accountId;
		this.accountId = accountId;
		if (changed) {
			dataChanged(SELECTED_ACCOUNT);
		}
	}
}
