/*
 * Callbacks that ConfirmationDialog invokes when its positive or negative button is clicked.
 */
package com.fenvetro.dxmarket.client.ui.generic;

public interface DialogButtonClickListener {
    void onPositiveButtonClick();
    void onNegativeButtonClick();
}
