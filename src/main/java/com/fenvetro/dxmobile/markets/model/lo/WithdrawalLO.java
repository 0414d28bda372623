/*
 * Keeps one live object per registry name holding a WithdrawalResponseTO as its template state.
 * getInstance fetches it by name or creates and registers it, getWithdrawal reads the current
 * state, and newWithDrawalRequest produces a typed change request.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalRequestTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class WithdrawalLO extends AbstractLO {
    /**
     * Lets a subclass supply its own template instead of a fresh WithdrawalResponseTO.
     */
    protected WithdrawalLO(String name, UpdateResponse template) {
        super(name, template);
    }

    public static WithdrawalLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "withdrawal");
    }

    private WithdrawalLO(String name) {
        super(name, new WithdrawalResponseTO());
    }

    public static WithdrawalLO getInstance(LiveObjectRegistry registry, String name) {
        // If a different type is registered under this name, the cast throws ClassCastException.
        WithdrawalLO model = (WithdrawalLO)registry.getLiveObject(name);
        if (model == null) {
            model = new WithdrawalLO(name);
            registry.register(model);
        }
        return model;
    }

    public WithdrawalResponseTO getWithdrawal() {
        return (WithdrawalResponseTO) getCurrent();
    }

    public WithdrawalRequestTO newWithDrawalRequest() {
        return (WithdrawalRequestTO)newChangeRequest();
    }
}
