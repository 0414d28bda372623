/*
 * Popup list adapter for plain strings, where each entry's title is the string itself, unchanged.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;

import java.util.List;

public class ActionbarListAdapter extends PopupListAdapter<String> {

    public ActionbarListAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected String getItemTitle(String item) {
        return item;
    }

}
