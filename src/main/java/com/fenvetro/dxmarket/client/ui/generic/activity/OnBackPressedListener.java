/*
 * Single-method callback invoked for back presses, returning a boolean result.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

public interface OnBackPressedListener {
    boolean onBackPressed();
}
