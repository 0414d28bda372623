/*
 * Builds the reminder editor: a title field, a body field and day, hour and minute spinners,
 * inflated into the parent after clearing it. Text edits and spinner picks go straight into the
 * data holder as they happen. initDefaultView loads an existing reminder's title, body and period
 * back into the widgets. Spinner items are plain integers from 0 up to a resource maximum, with
 * minutes in resource-sized steps, and quotes play no part here.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers.ReminderDataWrapper;
import com.ralmetro.android.R;

import java.util.Arrays;

import ua.ralnorex.cosmos.datawrapers.AlertWrapper;

public class ReminderViewResolver implements ViewResolver {

    private final EditText bodyInputView;
    private final Context context;
    private final AlertDataHolder dataHolder;
    private final Spinner daysPickerView;
    private final Spinner hoursPickerView;
    private final Spinner minutesPickerView;
    private final EditText titleInputView;

    public ReminderViewResolver(LinearLayout parent, AlertDataHolder dataHolder) {
        this.dataHolder = dataHolder;
        parent.removeAllViews();
        // Inflating with attach true puts the layout inside parent, so the widget lookups that
        // follow search it.
        LayoutInflater.from(parent.getContext()).inflate(R.layout.Le, parent, true);
        titleInputView = parent.findViewById(R.id.ls);
        bodyInputView = parent.findViewById(R.id.ks);
        daysPickerView = parent.findViewById(R.id.t7);
        hoursPickerView = parent.findViewById(R.id.hc);
        minutesPickerView = parent.findViewById(R.id.vl);
        // The context is taken from a child view after inflation. The init calls below use it to
        // read resources and build adapters, so it must be set before them.
        context = hoursPickerView.getContext();
        initDaysPicker();
        initHoursPicker();
        initMinutesPicker();
        initTitleView();
        initDescriptionView();
    }

    /**
     * Maps a value to its spinner position. A value the adapter lacks, such as 7 minutes when the
     * list steps by 5, falls back to position 0.
     */
    private int findSelection(Spinner spinner, int value) {
        final PopupListAdapter<Integer> adapter = (PopupListAdapter<Integer>) spinner.getAdapter();
        int position = adapter.getPosition(value);
        if (position >= 0) {
            return position;
        } else {
            return 0;
        }
    }

    private PopupListAdapter<Integer> getIntegerAdapter(final Integer[] items) {
        // Each spinner gets its own adapter over a fixed array. getCount returns the array length,
        // and each title is the number as text.
        return new PopupListAdapter<Integer>(context, Arrays.asList(items), true) {
            @Override
            protected String getItemTitle(Integer item) {
                return String.valueOf(item);
            }

            @Override
            public int getCount() {
                return items.length;
            }
        };
    }

    private void initDaysPicker() {
        final PopupListAdapter<Integer> adapter = getIntegerAdapter(getDaysAdapterItems());
        daysPickerView.setOnItemSelectedListener(new ItemSelectListener(adapter));
        daysPickerView.setAdapter(adapter);

        // Preselects the entry whose value is 1. Items start at 0, so that is position 1 when the
        // list has at least two entries.
        daysPickerView.setSelection(adapter.getPosition(1));
    }

    private void initDescriptionView() {
        // Watches the title field and stores its text in the data holder after every change,
        // including text set by initDefaultView.
        titleInputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                dataHolder.updateReminderTitle(s.toString());
            }
        });
    }

    private void initHoursPicker() {
        final PopupListAdapter<Integer> adapter = getIntegerAdapter(getHoursAdapterItems());
        hoursPickerView.setOnItemSelectedListener(new ItemSelectListener(adapter));
        hoursPickerView.setAdapter(adapter);
    }

    private void initMinutesPicker() {
        final PopupListAdapter<Integer> adapter = getIntegerAdapter(getMinutesAdapterItems());
        minutesPickerView.setOnItemSelectedListener(new ItemSelectListener(adapter));
        minutesPickerView.setAdapter(adapter);
    }

    private void initPeriodContainer(AlertWrapper alertWrapper) {
        final String period = alertWrapper.getReminderData().getStringPeriod();
        // The parsed period array is read by index: 0 days, 1 hours, 2 minutes.
        final int[] periodValues = ReminderDataWrapper.getPeriodIntArray(period);

        daysPickerView.setSelection(findSelection(daysPickerView, getDays(alertWrapper, periodValues[0])));
        hoursPickerView.setSelection(findSelection(hoursPickerView, getHours(alertWrapper, periodValues[1])));
        minutesPickerView.setSelection(findSelection(minutesPickerView, getMinutes(alertWrapper, periodValues[2])));
    }

    private void initTitleView() {
        // Watches the body field and stores its text after every change.
        bodyInputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                dataHolder.updateReminderBody(s.toString());
            }
        });
    }

    /**
     * When the stored period is empty, the resource default replaces the parsed value. getHours
     * and getMinutes follow the same rule.
     */
    public int getDays(AlertWrapper alertWrapper, int period) {
        if (alertWrapper.getReminderData().isPeriodEmpty()) {
            return context.getResources().getInteger(R.integer.o);
        } else {
            return period;
        }
    }

    public Integer[] getDaysAdapterItems() {
        int maxTime = context.getResources().getInteger(R.integer.r);
        // The size is maxTime + 1 so that both 0 and maxTime are included; for example, maxTime 7
        // gives 0..7, eight items.
        final Integer[] items = new Integer[maxTime + 1];
        for (int i = 0; i <= maxTime; i++) {
            items[i] = i;
        }
        return items;
    }

    public int getHours(AlertWrapper alertWrapper, int period) {
        if (alertWrapper.getReminderData().isPeriodEmpty()) {
            return context.getResources().getInteger(R.integer.p);
        } else {
            return period;
        }
    }

    public Integer[] getHoursAdapterItems() {
        int maxTime = context.getResources().getInteger(R.integer.s);
        final Integer[] items = new Integer[maxTime + 1];
        for (int i = 0; i <= maxTime; i++) {
            items[i] = i;
        }
        return items;
    }

    public int getMinutes(AlertWrapper alertWrapper, int period) {
        if (alertWrapper.getReminderData().isPeriodEmpty()) {
            return context.getResources().getInteger(R.integer.q);
        } else {
            return period;
        }
    }

    public Integer[] getMinutesAdapterItems() {
        int maxTime = context.getResources().getInteger(R.integer.t);
        int step = context.getResources().getInteger(R.integer.u);
        // Items run 0, step, 2*step and so on up to maxTime; for example, maxTime 55 and step 5
        // give twelve items, 0..55. If maxTime is not a multiple of step, the last value is the
        // largest multiple below it.
        final Integer[] items = new Integer[(maxTime / step) + 1];
        for (int i = 0; i <= maxTime; i += step) {
            items[i / step] = i;
        }
        return items;
    }

    @Override
    public void handleQuote(QuoteTO quoteTO) {
        // empty, nothing to handle
    }

    @Override
    public void initDefaultView(AlertWrapper alertWrapper) {
        titleInputView.setText(alertWrapper.getReminderData().getTitle());
        bodyInputView.setText(alertWrapper.getReminderData().getMessage());
        // The texts are set first, and each setText runs the watchers above, so the data holder
        // receives the loaded title and body back.
        initPeriodContainer(alertWrapper);
    }

    /**
     * One listener class serves all three spinners. It tells them apart by view id and sends the
     * picked integer to the matching data-holder update.
     */
    private class ItemSelectListener implements AdapterView.OnItemSelectedListener {

        private final PopupListAdapter<Integer> adapter;

        public ItemSelectListener(PopupListAdapter<Integer> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getId() == R.id.t7) {
                dataHolder.updateReminderDays(adapter.getItem(position));
            } else if (parent.getId() == R.id.hc) {
                dataHolder.updateReminderHours(adapter.getItem(position));
            } else if (parent.getId() == R.id.vl) {
                dataHolder.updateReminderMinutes(adapter.getItem(position));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // empty, nothing to handle
        }
    }

}
