/*
 * Autostarting live object for a trading instrument list whose request shape depends on a list
 * type held on the object. It keeps an instrument list, a category, a sort type and a sort
 * direction, and newChangeRequest turns these into one request. Each setter except setType stores
 * its value and immediately sends a request built from all current values. setType only stores the
 * type, so it takes effect with the next setter call or request.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum;
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum;
import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.request.TradingInstrumentsRequest;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class TradingLO extends AbstractAutostartLO {
	/**
	 * Used by the favorites, ordered favorites and custom list types.
	 */
	protected ListTO instruments = new ListTO();
	protected SortInstrumentTypeEnum sortInstrumentType = SortInstrumentTypeEnum.DEFAULT;
	protected SortInstrumentDirectionEnum sortInstrumentDirection = SortInstrumentDirectionEnum.UNDEFINED;
	/**
	 * Decides which request shape newChangeRequest builds. It starts as favorites.
	 */
	private TradingInstrumentsTypeEnum type = TradingInstrumentsTypeEnum.FAVORITES;
	/**
	 * Used only for the category list type. Starts empty.
	 */
	private String category = "";

	protected TradingLO(String oid) {
		super(oid, new TradingInstrumentsResponse());
	}

	public static TradingLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "MyTrading");
	}

	public static TradingLO getInstance(LiveObjectRegistry registry, String oid) {
		// Returns the registered instance for this id, or creates and registers one if none
		// exists.
		TradingLO lo = (TradingLO) registry.getLiveObject(oid);
		if (lo == null) {
			lo = new TradingLO(oid);
			registry.register(lo);
		}
		return lo;
	}

	protected TradingLO(String oid, UpdateResponse emptyResponse) {
		super(oid, emptyResponse);
	}

	public String getCategory() {
		return category;
	}

	public ListTO getInstruments() {
		return instruments;
	}

	public SortInstrumentDirectionEnum getSortInstrumentDirection() {
		return sortInstrumentDirection;
	}

	public SortInstrumentTypeEnum getSortInstrumentType() {
		return sortInstrumentType;
	}

	public TradingInstrumentsTypeEnum getType() {
		return type;
	}

	public synchronized ChangeRequest newChangeRequest() {
		TradingInstrumentsRequest request = (TradingInstrumentsRequest) super
				.newChangeRequest();
		// Both sort fields are copied before the type-specific part, so they apply to every list
		// type.
		request.setSortInstrumentDirection(getSortInstrumentDirection());
		request.setSortInstrumentType(getSortInstrumentType());
		// Favorites, ordered favorites and custom lists send the instrument list, category lists
		// send the category name, and popular lists send neither. Any other type leaves only the
		// sort fields set.
		if (type.equals(TradingInstrumentsTypeEnum.FAVORITES)) {
			request.makeFavoritesInstrumentsRequest(instruments);
		} else if (type.equals(TradingInstrumentsTypeEnum.ORDERED_FAVORITES)) {
			request.makeOrderedFavoritesInstrumentsRequest(instruments);
		} else if (type.equals(TradingInstrumentsTypeEnum.CATEGORY)) {
			request.makeCategoryInstrumentsRequest(category);
		} else if (type.equals(TradingInstrumentsTypeEnum.POPULAR)) {
			request.makePopularInstrumentsRequest();
		} else if (type.equals(TradingInstrumentsTypeEnum.CUSTOM)) {
			request.makeCustomInstrumentsRequest(instruments);
		}
		return request;
	}

	public void setCategory(String category) {
		// The category is stored before the request is built, so the request uses the new value.
		this.category = category;
		requestChange(newChangeRequest());
	}

	public void setInstruments(ListTO instruments) {
		this.instruments = instruments;
		// An empty list is replaced by a new list holding one empty instrument. The request then
		// never carries an empty list, and the caller's list is left as it is.
		if (instruments.size() == 0) {
			this.instruments = new ListTO();
			this.instruments.add(InstrumentTO.EMPTY);
		}
		requestChange(newChangeRequest());
	}

	public void setSortInstrumentDirection(
			SortInstrumentDirectionEnum sortInstrumentDirection) {
		this.sortInstrumentDirection = sortInstrumentDirection;
		// Sends the request straight away with the new direction.
		requestChange(newChangeRequest());
	}

	public void setSortInstrumentType(SortInstrumentTypeEnum sortInstrumentType) {
		this.sortInstrumentType = sortInstrumentType;
		// Sends the request straight away with the new sort type.
		requestChange(newChangeRequest());
	}

	public void setType(TradingInstrumentsTypeEnum type) {
		// No request is sent here. The type change is picked up by the next request built.
		this.type = type;
	}
}
