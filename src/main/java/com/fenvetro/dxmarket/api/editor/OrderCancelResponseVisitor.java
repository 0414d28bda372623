/*
 * Receives OrderCancelResponse.visitWith outcomes: success, or failure with its error.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.dxmarket.api.ErrorTO;

public interface OrderCancelResponseVisitor {

	public void onCancelFailed(ErrorTO error);

	public void onCancelSuccess();

}
