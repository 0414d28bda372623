/*
 * Supplies the SMS-verification live object for a registry and creates verification requests from
 * it. getInstance returns the object under the name, "verifySms" by default, or first builds one
 * around an empty VerifySmsActionResponseTO and registers it, so repeated lookups with one name
 * return the same object. newVerifySmsRequest only casts the base request.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionRequestTO;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class VerifySmsLO extends AbstractLO {

    protected VerifySmsLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public static VerifySmsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "verifySms");
    }

    private VerifySmsLO(String name) {
        super(name, new VerifySmsActionResponseTO());
    }

    public static VerifySmsLO getInstance(LiveObjectRegistry registry, String name) {
        VerifySmsLO lo = (VerifySmsLO) registry.getLiveObject(name);
        if (lo == null) {
            lo = new VerifySmsLO(name);
            registry.register(lo);
        }
        return lo;
    }

	public VerifySmsActionRequestTO newVerifySmsRequest() {
        return (VerifySmsActionRequestTO)newChangeRequest();
    }
}
