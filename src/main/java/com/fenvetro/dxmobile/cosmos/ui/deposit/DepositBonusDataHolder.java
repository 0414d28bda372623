/*
 * Holds the deposit bonus list for the application, starting as ListTO.EMPTY until a setter
 * replaces it.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.mobtr.api.ListTO;

public class DepositBonusDataHolder extends DataHolder {

	private ListTO depositBonusesList = ListTO.EMPTY;

	public DepositBonusDataHolder(DXMarketApplication app) {
		super(app);
	}

	@Override
	public void clear() {
		// The list is emptied in place; the check skips the call when it is already empty, as with
		// the initial ListTO.EMPTY.
		if (!depositBonusesList.isEmpty()) {
			depositBonusesList.clear();
		}
	}

	public ListTO getDepositBonusesList() {
		return depositBonusesList;
	}

	public void setDepositBonusesList(ListTO depositBonusesList) {
		this.depositBonusesList = depositBonusesList;
	}
}
