/*
 * Callbacks for order confirmation outcomes: confirmed (optionally with plFinal), dismissed, or
 * failed validation.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

public interface OrderConfirmationDialogListener {
    void onOrderConfirmed();

    void onOrderConfirmed(double plFinal);

    void onOrderDismissed();

    void onOrderValidationFailed(CharSequence message);
}
