package com.fenvetro.dxmobile.markets.model.actions.alerts;

import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.alerts.SetAlertLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/** Represents  approach to work with alert modification request on the client side. */
public class AlertChangeAction extends AbstractAtomicRequestPerformer {
	private String symbol;
	/**
	 * The defaults keep action and alert non-null when the caller never sets them. Symbol has no
	 * default and is sent as null until addSymbol is called.
	 */
	private ActionTypeEnum action = ActionTypeEnum.UNDEFINED;
	private AlertTO alert = AlertTO.EMPTY;

	public AlertChangeAction(AtomicRequestContext context, LiveObjectListener listener) {
		super(context, listener);
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject liveObject) {
		// Throws ClassCastException for any live object other than a SetAlertLO.
		SetAlertLO lo = (SetAlertLO) liveObject;
		SetAlertRequest request = lo.newSetAlertRequest();
		// The fields are copied when the request is built, so add* calls made afterwards do not
		// reach a request that already exists.
		request.setAction(action);
		request.setInstrumentSymbol(symbol);
		request.setAlert(alert);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String key, LiveObjectRegistry registry) {
		return SetAlertLO.getInstance(registry, key);
	}

	/** Adds required {@link ActionTypeEnum action} to change record into request to the server side 
	 * @param action to make a decision if create the new one or delete has to follow
	 * @return the instance of the action with provided type
	 * */
	public AlertChangeAction addAction(ActionTypeEnum action) {
		// Passing null here replaces the UNDEFINED default, and null is then sent.
		this.action = action;
		return this;
	}

	/** Provides an object producing to be presented on server side
	 * @param alert object to fill request with
	 * @return the instance of the action with provided object
	 * */
	public AlertChangeAction addAlert(AlertTO alert) {
		// Passing null here replaces AlertTO.EMPTY, and null is then sent.
		this.alert = alert;
		return this;
	}

	/** Sets instrument symbol to be changed
	 * @param value to make request point to target object on server side
	 * @return the instance of the action with symbol provided
	 * */
	public AlertChangeAction addSymbol(String value) {
		this.symbol = value;
		return this;
	}

	public String getSymbol() {
		return symbol;
	}
}
