/*
 * Row whose value is plain text shown in a TextView inflated from a layout. initView must run
 * before updateValue, because the view is only assigned there. Each initView call replaces the
 * stored view, so updates reach only the most recent one.
 */
package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralmetro.android.R;

public class SimpleKeyValueViewModel extends AbstractKeyValueViewModel<CharSequence> {
    private TextView view;

    public SimpleKeyValueViewModel(int titleId, String key) {
        super(titleId, key);
    }

    public SimpleKeyValueViewModel(String title, String key) {
        super(title, key);
    }

    @Override
    public void updateValue(CharSequence sequence) {
        view.setText(sequence);
    }

    @Override
    public View initView(Context context) {
        view = (TextView) LayoutInflater.from(context).inflate(R.layout.q2, null);
        return view;
    }
}
