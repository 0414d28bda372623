/*
 * Relays pl entry value updates of an attached order to the model's editor listener as plChanged
 * and plErrorChanged. Only the attached order is passed, so receivers read the current value or
 * error from it.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

class AttachPlValueListener implements OrderEntryValueListener {

	private AttachedOrder attachedOrder;

	public AttachPlValueListener(AttachedOrder attachedOrder) {
		this.attachedOrder = attachedOrder;
	}

	@Override
	public void errorUpdated(String msg) {
		attachedOrder.getModel().getOrderEditorListener().plErrorChanged(attachedOrder);
	}

	@Override
	public void valueUpdated(long value) {
		attachedOrder.getModel().getOrderEditorListener().plChanged(attachedOrder);
	}

	@Override
	public void warningUpdated(String msg) {
		// warnings are ignored
	}

}
