/*
 * Tracks whether the user has more than one account. It listens to an account live object and
 * reads its current accounts response again on each change.
 */
package com.fenvetro.dxmarket.client.application;

import com.fenvetro.dxmarket.api.account.AccountsResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.mobtr.model.LiveObject;

public final class MultiAccountListener extends SimpleLiveObjectListener {

    /**
     * Stays false until the first data change arrives.
     */
    private boolean multiAccount = false;

    public MultiAccountListener(final AccountLO accountLO) {
        accountLO.addLiveObjectListener(this);
    }

    public boolean isMultiAccount() {
        return multiAccount;
    }

    @Override
    public void dataChanged(LiveObject liveObject) {
        final AccountsResponseTO to = (AccountsResponseTO) liveObject.getCurrent();
        // True only for two or more accounts; one or zero accounts give false.
        multiAccount = to.getAccounts().size() > 1;
    }
}
