/*
 * Binds a list of items to an Android Spinner through a PopupListAdapter, with a null entry
 * appended after the data that shows hint or disabled text. The setters only store settings
 * (layout, hint text, default selection, disable-if-empty, enabled); they take effect on the next
 * applyData call. applyData enables or disables the spinner, installs a new adapter and selection
 * listener, then picks the starting selection. Titles and selections go to the
 * SpinnerSelectCallBack passed in. setSpinner must be called before applyData, selectSpinnerItem
 * or isEnabled.
 */
package com.fenvetro.dxmobile.cosmos.ui.custom.spinner;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SpinnerController<T> {
    private final Context context;
    @LayoutRes
    private int layoutId;
    /**
     * The adapter writes each title into the view with this id inside the layoutId layout.
     */
    @IdRes
    private final int layoutTextFieldId = android.R.id.text1;
    @StringRes
    private int hintTextId;
    @StringRes
    private int disabledTextId;
    private Spinner spinner;
    private boolean disableIfEmpty;
    private boolean haveDefaultSelection;
    /**
     * Requested state only: the spinner's real state also depends on disableIfEmpty, and isEnabled
     * reads the spinner rather than this field.
     */
    private boolean enabled = true;

    public SpinnerController(Context context) {
        this.context = context;
        // Hint and disabled text start out as the same string, so setHintTextId alone leaves the
        // disabled text unchanged.
        disabledTextId = hintTextId = R.string.ET;
        layoutId = R.layout.M1;
    }

    public void setDefaultSelection(boolean haveDefaultSelection) {
        this.haveDefaultSelection = haveDefaultSelection;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public void setSpinner(Spinner spinner) {
        this.spinner = spinner;
    }

    public void setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    public void setHintTextId(@StringRes int hintTextId) {
        this.hintTextId = hintTextId;
    }

    public void setDisabledTextId(@StringRes int disabledTextId) {
        this.disabledTextId = disabledTextId;
    }

    /**
     * Only stored; the spinner itself changes on the next applyData.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return spinner.isEnabled();
    }

    public void setDisableIfEmpty(boolean disableIfEmpty) {
        this.disableIfEmpty = disableIfEmpty;
    }

    public void applyData(@NonNull List<T> data, SpinnerSelectCallBack<T> callBack) {
        applyData(data, callBack, null);
    }

    public void applyData(@NonNull List<T> data, SpinnerSelectCallBack<T> callBack, @Nullable T selectedItem) {
        // A copy is made so the caller's list is not changed; the null lands at index data.size()
        // and is the hint slot.
        final List<T> listWithNullItem = new ArrayList<>(data);
        listWithNullItem.add(null);
        // Must run before the adapter is used, because getCount and the null item's text both read
        // spinner.isEnabled().
        configureSpinnerState(data);

        final PopupListAdapter<T> adapter = new PopupListAdapter<T>(context, listWithNullItem, haveDefaultSelection) {
            @Override
            protected String getItemTitle(T item) {
                return prepareTextForItem(item, callBack);
            }

            @Override
            public int getCount() {
                // While enabled, the trailing null is left out of the count, so the dropdown lists
                // only the data; while disabled it is counted. For three items: 3 when enabled, 4
                // when disabled.
                return !spinner.isEnabled() ? listWithNullItem.size() : data.size();
            }
        };

        adapter.setLayoutId(layoutId);
        adapter.setLayoutTextFieldId(layoutTextFieldId);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions index listWithNullItem, so landing on the hint slot reports null to
                // the callback.
                T selectedItem = adapter.getItem(position);
                callBack.onItemSelected(selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //Check if data is loaded
        if (spinner.getCount() > 0) {
            //select needed item
            if (haveDefaultSelection && !data.isEmpty()) {
                // selectedItem is used only if data contains it; otherwise the first item is used.
                // For data [A, B] with selectedItem C or null, A is selected.
                final T toSelect;
                if (!data.contains(selectedItem)) {
                    toSelect = data.get(0);
                } else {
                    toSelect = selectedItem;
                }
                selectSpinnerItem(spinner, toSelect);
            } else {
                //select null(hint) item to the end
                selectSpinnerItem(spinner, null);
            }
        }
    }

    private void configureSpinnerState(List<T> data) {
        // Passing false to setEnabled always wins. With disableIfEmpty set, empty data also
        // disables the spinner.
        this.spinner.setEnabled((!disableIfEmpty || !data.isEmpty()) && enabled);
    }

    private String prepareTextForItem(T item, SpinnerSelectCallBack<T> callBack) {
        if (item != null) {
            return callBack.getTitle(item);
        } else {
            // The application context must be a CosmosApplication, or this cast throws.
            return ((CosmosApplication) context.getApplicationContext())
                    .getLocalizationManager()
                    .getText(spinner.isEnabled() ? hintTextId : disabledTextId);
        }
    }

    /**
     * Select given item, if item is null then hint(null) item selected
     */
    public <T> void selectSpinnerItem(Spinner spinner, T select) {
        // The cast assumes the adapter was installed by applyData. This method's own T hides the
        // class's T.
        PopupListAdapter<T> adapter = (PopupListAdapter<T>) spinner.getAdapter();
        int position = adapter.getPosition(select);
        // The fallback is the count: with three items on an enabled spinner that gives 3, the null
        // item's index.
        if (position == -1) {
            // Item not found: select the hint item placed after the visible ones
            position = spinner.getCount();
        }
        spinner.setSelection(position, false);
    }
}
