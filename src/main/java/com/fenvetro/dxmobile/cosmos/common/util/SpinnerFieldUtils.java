/*
 * Wires an Android Spinner to a list of typed items through a PopupListAdapter whose backing list
 * holds the items plus one trailing null placeholder. initSpinnerField builds the adapter, makes
 * the first selection through selectSpinnerItem, then attaches a listener that forwards only
 * non-null choices to a SpinnerSelectCallBack. selectSpinnerItem falls back to the placeholder
 * index when the value is not in the adapter.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerFieldUtils {

    /**
     * getTitle is called only for non-null items, and onItemSelected never receives null.
     */
    public interface SpinnerSelectCallBack<T> {

        String getTitle(T item);

        void onItemSelected(T item);

    }

    public static <T> Spinner initSpinnerField(Context ctx, View parent,
            int spinnerId, final List<T> items, final SpinnerSelectCallBack<T> callBack,
            boolean nullable, final LocalizationManager localizationManager) {
        Spinner spinner = (Spinner) parent.findViewById(spinnerId);
        // Copied so the caller's list is not changed by appending the null placeholder, which sits
        // at index items.size().
        List<T> nullableItems = new ArrayList<T>(items);
        nullableItems.add(null);
        final PopupListAdapter<T> adapter = new PopupListAdapter<T>(ctx, nullableItems, true) {
            @Override
            protected String getItemTitle(T item) {
                return (item != null) ? callBack.getTitle(item) : localizationManager.getText(R.string.a50);
            }

            // the trailing null placeholder is not counted as a visible item
            @Override
            public int getCount() {
                // Counting only real items makes spinner.getCount() equal items.size(), the
                // placeholder's index that selectSpinnerItem falls back to.
                return items.size();
            }
        };
        spinner.setAdapter(adapter);

        // With nullable false the first item is preselected, so items must not be empty or get(0)
        // throws; with nullable true null is passed. Example: three items and nullable true end at
        // position 3, the placeholder.
        selectSpinnerItem(spinner, nullable ? null : items.get(0));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                T selectedItem = adapter.getItem(position);
                // Choosing the placeholder does not reach the callback, so the caller keeps the
                // value it last received.
                if (selectedItem != null) {
                    callBack.onItemSelected(selectedItem);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // no-op
            }
        });

        return spinner;
    }

    /**
     * Sets current item position in spinner.
     * If no such item is found in current adapter then the position after the last item
     * (the null placeholder) is selected.
     */
    public static <T> void selectSpinnerItem(Spinner spinner, T value) {
        // Unchecked cast: the spinner must already hold a PopupListAdapter, such as the one set by
        // initSpinnerField.
        final PopupListAdapter<T> adapter = (PopupListAdapter<T>) spinner.getAdapter();
        int position = adapter.getPosition(value);
        position = position == -1 ? spinner.getCount() : position;
        // The false argument turns off the selection animation.
        spinner.setSelection(position, false);
    }

}
