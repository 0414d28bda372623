/*
 * Sends an instrument search with a substring and a search type to the shared InstrumentsLO taken
 * from the application registry.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import com.fenvetro.dxmarket.api.InstrumentsRequestTO;
import com.fenvetro.dxmarket.api.position.InstrumentsSearchTypeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.lo.InstrumentsLO;
import com.fenvetro.dxmarket.client.ui.generic.action.LOAction;

public class InstrumentsRequestAction implements LOAction<InstrumentsLO> {

	private final InstrumentsSearchTypeEnum searchTypeEnum;
	private final String request;
	private final DXMarketApplication app;

	public InstrumentsRequestAction(InstrumentsSearchTypeEnum searchTypeEnum, String request, DXMarketApplication app) {
		this.searchTypeEnum = searchTypeEnum;
		this.request = request;
		this.app = app;
	}

	public InstrumentsLO getLO(){
		return InstrumentsLO.getInstance(app.getRegistry());
	}

	/**
	 * The request object comes from the live object, is filled in, and is passed back through
	 * requestChange. onSuccess may be null; if given, it runs as soon as requestChange returns,
	 * and the method returns true in every case.
	 */
	public boolean execute(final Runnable onSuccess) {
		InstrumentsLO lo = getLO();
		InstrumentsRequestTO rt = lo.newInstrumentsRequest();
		rt.setSubstring(request);
		rt.setSearchType(searchTypeEnum);
		lo.requestChange(rt);
		if(onSuccess != null) onSuccess.run();
		return true;
	}

}
