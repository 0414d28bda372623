/*
 * Lets a caller handle each order editor response kind (issue details, validation details or
 * error) through a separate callback method.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.dxmarket.api.ErrorTO;

public interface OrderEditorResponseVisitor {

  void onIssueResponse(OrderIssueDetailsTO orderDetails);

  void onValidationResponse(OrderValidationDetailsTO details);

  void onErrorResponse(ErrorTO errorTO);
}
