/*
 * Builds one row view per key-value model from a fixed list and finds models by key. Each row
 * inflates a shared template and fills its title from a resource id or literal text. The model
 * then receives the title and icon views, and its own value view is appended to the row. Index
 * lookups follow list order, so an index also matches the row position in a layout that added the
 * rows in order.
 */
package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetro.android.R;

import java.util.ArrayList;

public class GenericKeyValueLayoutAdapter implements KeyValueLayoutAdapter {
    private final Context context;
    private final ArrayList<KeyValueViewModel<?>> models;

    public GenericKeyValueLayoutAdapter(final Context context, final ArrayList<KeyValueViewModel<?>> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public View createView(int index) {
        KeyValueViewModel<?> viewModel = getViewModelByIndex(index);

        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.n2, null, false);

        TextView titleView = (TextView) root.findViewById(R.id.eh);
        ImageView imageView = (ImageView) root.findViewById(R.id.dh);
        // -1 marks a literal title; any other id is resolved through the context.
        titleView.setText(viewModel.getTitleResId() == -1 ? viewModel.getTitle() : context.getString(viewModel.getTitleResId()));

        viewModel.initTitle(titleView);
        viewModel.initTitleIcon(imageView);

        View cell = viewModel.initView(context);
        root.addView(cell);

        return root;
    }

    @Override
    public <T> KeyValueViewModel<T> findViewModel(String key, Class<T> type) {
        for (KeyValueViewModel<?> viewModel : models) {
            if (viewModel.getKey().equals(key)) {
                // Unchecked cast: type is never compared, so the caller must pass the class the
                // model was built with.
                return (KeyValueViewModel<T>) viewModel;
            }
        }

        return null;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public KeyValueViewModel<?> getViewModelByIndex(int index) {
        return models.get(index);
    }

    public int getIndexById(final String key) {
        // With duplicate keys the first match wins; -1 when none matches.
        for (int index = 0; index < models.size(); index++) {
            if (models.get(index).getKey().equals(key)) {
                return index;
            }
        }
        return -1;
    }
}
