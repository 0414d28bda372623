/*
 * Live object that fetches trading instruments under a given object id, with one instance per id
 * in the registry. Its requests are built by the inherited builder without extra fields.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.cosmos.api.request.TradingInstrumentsRequest;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class InstrumentsLO extends AbstractLO {

	public static InstrumentsLO getInstance(LiveObjectRegistry registry) {
		// Default id shared by all callers of this overload.
		return getInstance(registry, "TradingSingle");
	}

	public static InstrumentsLO getInstance(LiveObjectRegistry registry,
			String oid) {
		// Returns the registered instance for this id, or creates and registers one if none
		// exists.
		InstrumentsLO lo = (InstrumentsLO) registry.getLiveObject(oid);
		if (lo == null) {
			lo = new InstrumentsLO(oid);
			registry.register(lo);
		}
		return lo;
	}

	protected InstrumentsLO(String oid) {
		super(oid, new TradingInstrumentsResponse());
	}

	public TradingInstrumentsRequest newTradingSingleRequest() {
		// Returns the inherited request with no fields added here.
		TradingInstrumentsRequest request = (TradingInstrumentsRequest) newChangeRequest();
		return request;
	}

}
