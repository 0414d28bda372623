package com.fenvetro.dxmarket.client.model.atomic;

import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Performs atomic order action by sending an issue request built from the order editor model.
 * Also used as a base class for concrete order actions.
 */
public abstract class IssueOrderAction extends AbstractAtomicRequestPerformer {
	// template (model for initial parameters)
	private final OrderEditorModel model;

	/**
	 * The model is read again on each request build, so changes made between executions reach the
	 * next request.
	 */
	public IssueOrderAction(AtomicRequestContext context, LiveObjectListener listener, OrderEditorModel model) {
		super(context, listener);
		this.model = model;
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject lo) {
		// The cast relies on constructLiveObject returning an OrderEditorLO.
		OrderEditorRequest request = ((OrderEditorLO) lo).newOrderEditorRequest();
		// The parameters are cloned rather than handed over as the model's own instance.
		// toTemplate(false) turns the current order data into a template.
		request.makeIssueRequest(model.getContext(), model.getOrderData().toTemplate(false), (OrderEditorParametersTO) model.getParameters().clone());
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String key, LiveObjectRegistry registry) {
		return OrderEditorLO.getInstance(registry, key);
	}

	protected final OrderEditorModel getModel() {
		return model;
	}
}
