/*
 * Forwards change events from an attached order's offset entry value to the model's editor
 * listener. Only the attached order is passed, not the value or the message, so receivers read the
 * current offset or error from it.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

class AttachOffsetValueListener implements OrderEntryValueListener {

	private AttachedOrder attachedOrder;

	public AttachOffsetValueListener(AttachedOrder attachedOrder) {
		this.attachedOrder = attachedOrder;
	}

	@Override
	public void errorUpdated(String msg) {
		attachedOrder.getModel().getOrderEditorListener().attachOffsetErrorChanged(attachedOrder);
	}

	@Override
	public void valueUpdated(long value) {
		attachedOrder.getModel().getOrderEditorListener().attachOffsetChanged(attachedOrder);
	}

	@Override
	public void warningUpdated(String msg) {
		// warnings are ignored
	}

}
