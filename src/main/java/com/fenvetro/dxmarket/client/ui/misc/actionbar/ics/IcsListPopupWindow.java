package com.fenvetro.dxmarket.client.ui.misc.actionbar.ics;

import android.content.Context;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * The list popup anchored to a view, as the support library provides it.
 */
public class IcsListPopupWindow extends ListPopupWindow {

    public IcsListPopupWindow(Context context) {
        super(context);
    }
}
