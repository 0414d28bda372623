/*
 * Shows the user's withdrawal history with a date-range filter and a status filter, and reacts to
 * cancel results. The constructor builds two date picker dialogs, seeds both date fields and the
 * data holder, and wires the spinners. Every filter change ends in updateRequest, which reads the
 * date-mode spinner and the Long timestamps stored as tags on the two date fields, saves them in
 * the data holder and fires a GetWithdrawalHistoryEvent. Responses return through
 * setDataFromObject, which rebuilds the list or shows a cancel dialog. One UTC calendar is shared
 * by all date code.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.viewholders;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CancelWithdrawalResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmobile.cosmos.enums.DateOptions;
import com.fenvetro.dxmobile.cosmos.withdrawal.WithdrawalHistoryAdapter;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.WithdrawalHistoryDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalHistoryEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.others.DividerItemDecorator;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import ua.gartevan.cosmos.utils.ContextExtensionsKt;

public class WithdrawalHistoryViewHolder extends GenericViewHolder<UpdateResponse> {
    /**
     * Scratch calendar in UTC shared by the constructor, setFromDate, setToDate and
     * initialRequest; each overwrites its fields, so a later step reads whatever day the previous
     * step left in it.
     */
    protected final Calendar calendar;
    private final RecyclerView recyclerView;
    private final Spinner statusSpinner;
    private final Spinner dateSpinner;
    private final View datePanel;
    private final DatePickerDialog pickerDialogFrom;
    private final DatePickerDialog pickerDialogTo;
    protected final EditText pickerFrom;
    protected final EditText pickerTo;
    /**
     * Day last chosen for each bound, with the month zero-based as in Calendar; the field click
     * handlers load these into the dialog so it reopens on the previous pick rather than on the
     * construction day.
     */
    private int currentYearFrom;
    private int currentMonthFrom;
    private int currentDayFrom;
    private int currentYearTo;
    private int currentMonthTo;
    private int currentDayTo;

    public WithdrawalHistoryViewHolder(final Context context, View v, UIEventListener listener) {
        super(context, v, listener);
        // Clears state left from any earlier use before fresh filter values are written into the
        // holder.
        WithdrawalHistoryDataHolder dataHolder = getDataHolder();
        dataHolder.clear();

        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

        recyclerView = v.findViewById(R.id.DO);
        statusSpinner = v.findViewById(R.id.Ip);
        dateSpinner = v.findViewById(R.id.Hp);
        datePanel = v.findViewById(R.id.Gp);

        ((TextView) v.findViewById(R.id.yb)).setText(getApp().getLocalizationManager().getText(R.string.Hy));
        ((TextView) v.findViewById(R.id.gD)).setText(getApp().getLocalizationManager().getText(R.string.Ra0));

        updateCurrentFrom(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        updateCurrentTo(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        final int theme = ContextExtensionsKt.getThemeAttrData(v.getContext(), R.attr.M);

        // Picking a day stores it and writes the field text and the start-of-day timestamp; the
        // request itself is fired by the dismiss listener set when the field is clicked.
        pickerDialogFrom = new DatePickerDialog(context, theme, (datePicker, year, month, dayOfMonth) -> {
            updateCurrentFrom(year, month, dayOfMonth);
            setFromDate(year, month, dayOfMonth);

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        pickerDialogTo = new DatePickerDialog(context, theme, (datePicker, year, month, dayOfMonth) -> {
            updateCurrentTo(year, month, dayOfMonth);
            setToDate(year, month, dayOfMonth);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Moves the calendar to the last second of today in UTC (hour 23, minute 59, second 59
        // from getMaximum), so both pickers allow today but no later day.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.getMaximum(Calendar.HOUR_OF_DAY), calendar.getMaximum(Calendar.MINUTE), calendar.getMaximum(Calendar.SECOND));

        pickerDialogFrom.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        pickerDialogTo.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        pickerFrom = v.findViewById(R.id.Jp);
        // The dismiss listener runs on any dismissal, including cancel, so closing the dialog
        // re-sends the request even when no new day was chosen.
        pickerFrom.setOnClickListener(v1 -> {
            pickerDialogFrom.updateDate(currentYearFrom, currentMonthFrom, currentDayFrom);
            pickerDialogFrom.setOnDismissListener(dialog -> updateRequest());
            pickerDialogFrom.show();
        });

        pickerTo = v.findViewById(R.id.Lp);
        pickerTo.setOnClickListener(v12 -> {
            pickerDialogTo.updateDate(currentYearTo, currentMonthTo, currentDayTo);
            pickerDialogTo.setOnDismissListener(dialog -> updateRequest());
            pickerDialogTo.show();
        });

        initFilterStatusSpinner();

        // Order matters: setToDate leaves the calendar at the end of today, then setFromDate
        // resets it to the start of today, which initialRequest relies on when it steps back one
        // day.
        setToDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setFromDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The holder starts with both bounds on today; initialRequest later changes only the From
        // field and its tag, not these holder values.
        dataHolder.setDateFrom((Long) pickerFrom.getTag());
        dataHolder.setDateTo((Long) pickerTo.getTag());

        initialRequest();
    }

    @Override
    protected UpdateResponse getObjectFromUpdate(Object update) {
        if (update instanceof UpdateResponse) {
            return (UpdateResponse) update;
        }
        return null;
    }

    @Override
    public void setDataFromObject(UpdateResponse data) {
        // Only history and cancel responses are handled; any other UpdateResponse leaves the view
        // unchanged.
        if (data instanceof WithdrawalHistoryResponse) {
            applyWithdrawalHistoryResponse((WithdrawalHistoryResponse) data);
        } else if (data instanceof CancelWithdrawalResponse) {
            // A cancel counts as successful only when its error equals ErrorTO.EMPTY; any other
            // error shows the failure dialog.
            if (((CancelWithdrawalResponse) data).getError().equals(ErrorTO.EMPTY)) {
                showSuccessfulCancelDialog();
            } else {
                showFailedCancelDialog();
            }
        }
    }

    private void applyWithdrawalHistoryResponse(WithdrawalHistoryResponse response) {
        // Copies the requests into a new list for a fresh adapter, which also receives this view
        // holder.
        final List transactions = new ArrayList<>(response.getRequests());

        recyclerView.setAdapter(new WithdrawalHistoryAdapter(transactions, this, getContext()));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        final DividerItemDecorator itemDecorator = new DividerItemDecorator(ContextCompat.getDrawable(getContext(),
                R.drawable.bg));

        // The divider is added only once, since every response passes through here and a second
        // decoration would draw duplicate dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecorator);
        }
        recyclerView.setLayoutManager(layoutManager);

        final WithdrawalHistoryRequest changeRequest = (WithdrawalHistoryRequest) response.getChangeRequest();
        // Infers the date mode from the bounds the server echoes: updateRequest sends 0 and
        // Long.MAX_VALUE for the whole range, so only a request with both bounds narrowed maps
        // back to SELECTED. For example, a from of 0 with a real to timestamp still reads as ALL.
        final DateOptions dateOption = (changeRequest.getTimeTo() < Long.MAX_VALUE
                && changeRequest.getTimeFrom() > 0) ? DateOptions.SELECTED : DateOptions.ALL;

        // Position equals ordinal because the date adapter lists DateOptions.values() in
        // declaration order.
        dateSpinner.setSelection(dateOption.ordinal());
    }

    private WithdrawalHistoryDataHolder getDataHolder() {
        return getDataHolder(WithdrawalHistoryDataHolder.class);
    }

    private void initFilterStatusSpinner() {

        dateSpinner.setAdapter(new PopupListAdapter<DateOptions>(getContext(),
                Arrays.asList(DateOptions.values())) {
            @Override
            protected String getItemTitle(DateOptions option) {
                return WithdrawalHistoryViewHolder.this.getApp().getLocalizationManager().getText(option.getStringResId());
            }
        });
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shows the From/To panel only in SELECTED mode, then re-requests so the list
                // follows the new mode.
                if (DateOptions.SELECTED == dateSpinner.getAdapter().getItem(position)) {
                    datePanel.setVisibility(View.VISIBLE);
                } else {
                    datePanel.setVisibility(View.GONE);
                }
                updateRequest();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Fixed order of status filter entries; UNDEFINED comes first and is also the fallback
        // when nothing is selected.
        final List<WithdrawalStatus> statuses = new ArrayList();
        statuses.add(WithdrawalStatus.UNDEFINED);
        statuses.add(WithdrawalStatus.IN_PROGRESS);
        statuses.add(WithdrawalStatus.CANCELLING);
        statuses.add(WithdrawalStatus.CANCELLED);
        statuses.add(WithdrawalStatus.REJECTED);
        statuses.add(WithdrawalStatus.PROCESSED);
        statuses.add(WithdrawalStatus.COMPLETED);

        statusSpinner.setAdapter(new PopupListAdapter<WithdrawalStatus>(getContext(), statuses) {
            @Override
            protected String getItemTitle(WithdrawalStatus status) {
                // A zero resource id from resolveStatusText yields an empty title instead of a
                // localization lookup.
                final int titleRes = WithdrawalUtils.resolveStatusText(status);
                return titleRes == 0 ? "" : WithdrawalHistoryViewHolder.this.getApp().getLocalizationManager().getText(titleRes);
            }
        });

        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final WithdrawalStatus status = (WithdrawalStatus) parent.getItemAtPosition(position);

                getDataHolder().setFilterStatus(status);
                updateRequest();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                getDataHolder().setFilterStatus(WithdrawalStatus.UNDEFINED);
                updateRequest();
            }
        });
    }

    private void showFailedCancelDialog() {
        // Both cancel dialogs appear only when MessageDisplayer allows display for this context;
        // otherwise the result is dropped without any message.
        if (MessageDisplayer.isDisplayAllowed(getContext())) {
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                    .setTitle(getApp().getLocalizationManager().getText(R.string.xl0))
                    .setMessage(getApp().getLocalizationManager().getText(R.string.wl0,
                            getApp().getLocalizationManager().getText(R.string.Ml0)))
                    .setDefaultPositiveButton()
                    .build()
                    .show();
        }
    }

    private void showSuccessfulCancelDialog() {
        if (MessageDisplayer.isDisplayAllowed(getContext())) {
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                    .setTitle(getApp().getLocalizationManager().getText(R.string.zl0))
                    .setMessage(getApp().getLocalizationManager().getText(R.string.yl0))
                    .setDefaultPositiveButton()
                    .setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming success reloads the history with the bounds and status
                            // currently stored in the data holder, the same filter the last
                            // request used.
                            getPerformer().fireEvent(new GetWithdrawalHistoryEvent(this,
                                    getDataHolder().getDateFrom(), getDataHolder().getDateTo(), getDataHolder().getFilterStatus()));
                        }
                    })
                    .build()
                    .show();
        }
    }

    private void updateCurrentTo(int year, int month, int day) {
        currentDayTo = day;
        currentMonthTo = month;
        currentYearTo = year;
    }

    protected void initialRequest() {
        // Relies on the calendar sitting at the start of today, as left by the constructor's
        // setFromDate; stepping back one day moves the From field and its tag to the start of
        // yesterday, with Calendar rolling over month and year boundaries. No event is fired here.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        setFromDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        updateCurrentFrom(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void setFieldText(int year, int month, int day, EditText date) {
        // Calendar months are zero-based, hence month + 1; the year keeps only the characters
        // after its first two. Day 5, month index 2 and a four-digit year ending in 31 print as
        // 05/03/31.
        date.setText(String.format("%02d/%02d/%s", day, month + 1, String.valueOf(year).substring(2)));
    }

    /**
     * The From bound is the start of the day, 00:00:00 UTC, stored as a Long tag on the field for
     * updateRequest to read.
     */
    protected void setFromDate(int year, int month, int day) {
        updateCurrentFrom(year, month, day);
        setFieldText(year, month, day, pickerFrom);

        // set start of the selected day
        calendar.set(year, month, day, 0, 0, 0);
        long timeStamp = calendar.getTimeInMillis();
        // store timestamp in edit field's retention structure
        pickerFrom.setTag(timeStamp);
    }

    /**
     * The To bound is the last second of the day, 23:59:59 UTC, so a single-day range covers the
     * whole day.
     */
    protected void setToDate(int year, int month, int day) {
        updateCurrentTo(year, month, day);
        setFieldText(year, month, day, pickerTo);

        // set maximum date-time to the selected day
        calendar.set(year, month, day, calendar.getMaximum(Calendar.HOUR_OF_DAY),
                calendar.getMaximum(Calendar.MINUTE), calendar.getMaximum(Calendar.SECOND));
        long timeStamp = calendar.getTimeInMillis();
        // store timestamp in edit field's retention structure
        pickerTo.setTag(timeStamp);
    }

    protected void updateCurrentFrom(int year, int month, int day) {
        currentDayFrom = day;
        currentMonthFrom = month;
        currentYearFrom = year;
    }

    /**
     * Builds the filter from the spinners and fires it. The defaults 0 and Long.MAX_VALUE mean no
     * date bound; only SELECTED mode replaces them with the tag timestamps. The status comes from
     * the holder, which the status spinner keeps updated.
     */
    protected void updateRequest() {
        WithdrawalHistoryDataHolder dataHolder = getDataHolder();

        Long dateFrom = 0L;
        Long dateTo = Long.MAX_VALUE;

        if (DateOptions.SELECTED == dateSpinner.getAdapter().getItem(dateSpinner.getSelectedItemPosition())) {
            dateFrom = (Long) pickerFrom.getTag();
            dateTo = (Long) pickerTo.getTag();
        }

        dataHolder.setDateFrom(dateFrom);
        dataHolder.setDateTo(dateTo);

        getPerformer().fireEvent(new GetWithdrawalHistoryEvent(this,
                dataHolder.getDateFrom(),
                dataHolder.getDateTo(),
                dataHolder.getFilterStatus()));
    }
}
