/*
 * Receives OrderCancelRequest.visitWith dispatch: cancel all, or cancel one order by id.
 */
package com.fenvetro.dxmarket.api.editor;

public interface OrderCancelRequestVisitor {

	public void cancelAllOrdersRequested();

	public void cancelOrderRequested(String cancelOrderId);

}
