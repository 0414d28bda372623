/*
 * Drives the position-history filters: a date-option spinner, a buy/sell side spinner and from/to
 * date pickers. Each filter change resets the requested row count to PAGE_SIZE_INCREMENT and sends
 * a CosmosPositionHistoryAction; its listener passes the response to updateUI, which syncs the
 * controls, feeds the list adapter and shows the profit/loss total. Scrolling to the end of the
 * list repeats the request with the larger row count that updateUI computed. One calendar is
 * shared as scratch space by the date setters, so each read of its fields depends on the set just
 * before it, and controls stay disabled while a request is pending.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.history.PositionHistoryRequest;
import com.fenvetro.dxmarket.api.position.history.PositionHistoryResponse;
import com.fenvetro.dxmarket.api.position.history.PositionSideEnum;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.enums.DateOptions;
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import ua.gartevan.cosmos.utils.ContextExtensionsKt;

public class PositionHistoryFiltersViewHolder extends
		GenericViewHolder<PositionHistoryResponse> {

	/**
	 * Holds the user's time zone; each setter overwrites its fields, so the constructor's later
	 * reads of today's date rely on the order of calls below.
	 */
	private final Calendar calendar;
	/**
	 * Last chosen from-date parts, month zero-based as in Calendar; they preset the dialog each
	 * time it opens.
	 */
	private int currentYearFrom;
	private int currentMonthFrom;
	private int currentDayFrom;
	private int currentYearTo;
	private int currentMonthTo;
	private int currentDayTo;

	private final EditText pickerFrom;
	private final EditText pickerTo;
	private final ImageView positionHistoryTotalQuestion;
	private final TextView positionHistoryTotalTitle;
	private final TextView fromLabel;
	private final TextView toLabel;
	private final PositionHistoryListView positionHistoryListView;

	private final Spinner dateSpinner;
	private final Spinner directionSpinner;
	private final View positionHistoryTotalLayout;
	private final TextView positionHistoryTotalView;
	private final View datePanel;
	private final DatePickerDialog pickerDialogFrom;
	private final DatePickerDialog pickerDialogTo;
	private int currentPageSize = 0;
	/**
	 * Rows requested starting from page 0; reset on every filter change and grown by updateUI
	 * while more rows remain.
	 */
	private int endPage = PAGE_SIZE_INCREMENT;
	public static final int PAGE_SIZE_INCREMENT = 15;
	/**
	 * True from updateRequest until a response or inactivity arrives; it keeps the scroll listener
	 * from sending overlapping requests.
	 */
	private boolean mLoading;
	private int maxCount = 0;
	/**
	 * Set by updateUI when the server total exceeds the rows returned; gates loading more on
	 * scroll.
	 */
	private boolean hasMoreItems = false;

	/**
	 * Data reaches this holder through the listener in updateRequest, not through the generic
	 * binding, so this method and getObjectFromUpdate do nothing.
	 */
	@Override
	public void setDataFromObject(PositionHistoryResponse object) {
		// do nothing
	}

	@Override
    protected PositionHistoryResponse getObjectFromUpdate(Object data) {
		return null;
	}

	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) super.getApp();
	}

	public PositionHistoryFiltersViewHolder(Context context, View rootView,
			UIEventListener listener) {
		super(context, rootView, listener);

		// From and to both start at today in the user's time zone; oneWeekRequest later moves from
		// back seven days.
		calendar = TimeZoneHelper.createUserTimeZoneCalendar(getApp());

		updateCurrentFrom(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		updateCurrentTo(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		int datePickerTheme = ContextExtensionsKt.getThemeAttrData(rootView.getContext(),
				R.attr.M);
		// Picking a date only stores it and refreshes the field text and tag; the request is sent
		// by the dismiss listener attached when the dialog opens.
		pickerDialogFrom = new DatePickerDialog(context,
				datePickerTheme,
				(view2, year, month, dayOfMonth) -> {
					updateCurrentFrom(year, month, dayOfMonth);
					setFromDate(year, month, dayOfMonth);
				}, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		pickerDialogTo = new DatePickerDialog(context,
				datePickerTheme,
				(view2, year, month, dayOfMonth) -> {
					updateCurrentTo(year, month, dayOfMonth);
					setToDate(year, month, dayOfMonth);
				}, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		// Moves the calendar to today's last second, using the field maximums, so both pickers cap
		// selection at the end of today.
		calendar.set(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
				calendar.getMaximum(Calendar.HOUR_OF_DAY),
				calendar.getMaximum(Calendar.MINUTE),
				calendar.getMaximum(Calendar.SECOND));

		pickerDialogFrom.getDatePicker().setMaxDate(calendar.getTimeInMillis());
		pickerDialogTo.getDatePicker().setMaxDate(calendar.getTimeInMillis());

		pickerFrom = (EditText) rootView.findViewById(R.id.Jp);
		// The dismiss listener is reattached on each open and fires whether or not a date was
		// chosen, so cancelling also restarts the first-page request.
		pickerFrom.setOnClickListener(view -> {
            pickerDialogFrom.updateDate(currentYearFrom, currentMonthFrom, currentDayFrom);
            pickerDialogFrom.setOnDismissListener(dialog -> {
                endPage = PAGE_SIZE_INCREMENT;
                updateRequest();
            });
            pickerDialogFrom.show();
        });

		pickerTo = (EditText) rootView.findViewById(R.id.Lp);
		pickerTo.setOnClickListener(view -> {
            pickerDialogTo.updateDate(currentYearTo, currentMonthTo, currentDayTo);
            pickerDialogTo.setOnDismissListener(dialog -> {
                endPage = PAGE_SIZE_INCREMENT;
                updateRequest();
            });
            pickerDialogTo.show();
        });

		// Leaves the to tag at the end of today and the calendar at today's midnight, which
		// oneWeekRequest then moves back seven days.
		setToDate(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		setFromDate(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		positionHistoryTotalQuestion = rootView.findViewById(R.id.Np);
		initPositionHistoryTotalQuestion();

		positionHistoryTotalTitle = rootView.findViewById(R.id.Op);
		// The totals title and the help icon both follow the gross/net PnL setting.
		if (getApp().getProperties().isGrossNetPnLEnabled(getApp())) {
			positionHistoryTotalTitle.setText(
					getApp().getLocalizationManager().getText(R.string.aL));
		} else {
			positionHistoryTotalTitle.setText(
					getApp().getLocalizationManager().getText(R.string.KV));
		}

		fromLabel = (TextView) rootView.findViewById(R.id.yb);
		fromLabel.setText(getApp().getLocalizationManager().getText(R.string.Hy));

		toLabel = (TextView) rootView.findViewById(R.id.gD);
		toLabel.setText(getApp().getLocalizationManager().getText(R.string.Ra0));

		positionHistoryListView = (PositionHistoryListView) rootView.findViewById(R.id.Kp);

		datePanel = rootView.findViewById(R.id.Gp);
		dateSpinner = (Spinner) rootView.findViewById(R.id.Hp);
		// Items appear in DateOptions.values() order, which lets updateUI select by ordinal.
		dateSpinner.setAdapter(new PopupListAdapter<DateOptions>(context, Arrays.asList(DateOptions.values())) {

			@Override
			protected String getItemTitle(DateOptions t) {
				return getApp().getLocalizationManager().getText(t.getStringResId());
			}
		});

		directionSpinner = (Spinner) rootView.findViewById(R.id.Ip);
		// This ALL, SELL, BUY order is the adapter position order that updateUI searches when
		// restoring the side from a response.
		directionSpinner.setAdapter(new PopupListAdapter<PositionSideEnum>(context,
				Arrays.asList(PositionSideEnum.ALL, PositionSideEnum.SELL,
						PositionSideEnum.BUY)) {

			@Override
			protected String getItemTitle(PositionSideEnum t) {
				if (t.equals(PositionSideEnum.ALL)) {
					return getApp().getLocalizationManager().getText(R.string.SV);
				} else if (t.equals(PositionSideEnum.BUY)) {
					return getApp().getLocalizationManager().getText(R.string.Kc);
				} else {
					return getApp().getLocalizationManager().getText(R.string.ve);
				}
			}
		});

		// Runs before the spinner listeners are attached and itself sends no request.
		oneWeekRequest();

		directionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				endPage = PAGE_SIZE_INCREMENT;
				updateRequest();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// ignore it
			}
		});

		dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Any option other than SELECTED sends a start of 0 and the current time as end,
				// ignoring the picker dates.
				if (DateOptions.SELECTED == dateSpinner.getAdapter().getItem(position)) {
					datePanel.setVisibility(View.VISIBLE);
				} else {
					datePanel.setVisibility(View.GONE);
				}

				endPage = PAGE_SIZE_INCREMENT;
				updateRequest();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// ignore it
			}
		});

		positionHistoryTotalLayout = rootView.findViewById(R.id.Mp);
		positionHistoryTotalView = rootView.findViewById(R.id.Pp);
		positionHistoryListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// ignore it
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Fires once the last visible row reaches the end of the list, placeholder row
				// included, and no request is in flight; it reuses the endPage that updateUI
				// already grew.
				if (!mLoading && visibleItemCount != 0 && totalItemCount != 0
						&& (firstVisibleItem + visibleItemCount >= totalItemCount)) {
					if (hasMoreItems) {
						updateRequest();
					}
				}
			}
		});
	}

	/**
	 * Uses the first account's id, or -1 when there are no accounts.
	 */
	private int getAccountId() {
		ListTO accounts = AccountLO.getInstance(getApp().getRegistry()).getAccounts().getAccounts();
		return accounts.size() > 0 ? ((AccountTO) accounts.get(0)).getId() : -1;
	}

	private void initPositionHistoryTotalQuestion() {
		boolean isPnLHintEnabled = getApp().getProperties().isGrossNetPnLEnabled(getApp());

		if (isPnLHintEnabled) {
			positionHistoryTotalQuestion.setVisibility(View.VISIBLE);
			positionHistoryTotalQuestion.setOnClickListener(v -> {
				DialogBuilder dialogBuilder = new DialogBuilder(getContext());
				dialogBuilder.setMessage(getApp().getLocalizationManager().getText(R.string.YK));
				dialogBuilder.setDefaultPositiveButton().build().show();
			});
		} else {
			positionHistoryTotalQuestion.setVisibility(View.GONE);
		}
	}

	private void oneWeekRequest() {
		// Chooses position 1 when the first option is ALL, otherwise 0; then the from-date becomes
		// seven days before the calendar's day, which the constructor left at today.
		dateSpinner.setSelection(dateSpinner.getAdapter().getItem(0) == DateOptions.ALL ? 1 : 0);
		calendar.add(Calendar.DAY_OF_YEAR, -7);
		setFromDate(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DATE));
		updateCurrentFrom(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DATE));
	}

	private void setFieldText(int year, int monthOfYear, int dayOfMonth, EditText field) {
		// Prints day/month/year with a one-based month and only the characters after the first two
		// of the year, so a four-digit year shows its last two digits.
		field.setText(String.format(Locale.ENGLISH, "%02d/%02d/%s",
				dayOfMonth, monthOfYear + 1, String.valueOf(year).substring(2)));
	}

	/**
	 * All filter controls are toggled together, so filters cannot change while a request is
	 * pending.
	 */
	private void updateControlsView(boolean enabled) {
		dateSpinner.setEnabled(enabled);
		directionSpinner.setEnabled(enabled);
		pickerFrom.setEnabled(enabled);
		pickerTo.setEnabled(enabled);
	}

	private void updateCurrentFrom(int year, int month, int day) {
		currentDayFrom = day;
		currentMonthFrom = month;
		currentYearFrom = year;
	}

	private void updateCurrentTo(int year, int month, int day) {
		currentDayTo = day;
		currentMonthTo = month;
		currentYearTo = year;
	}

	// ask for position history from server
	private void updateRequest() {
		// Depend on what is set on spinner, use picker date for filtering.
		mLoading = true;
		// Times stay 0 unless the SELECTED option is active; an end of 0 is replaced by the
		// current time when the action is built.
		long startTime = 0, endTime = 0;
		if (DateOptions.SELECTED == dateSpinner.getAdapter().getItem(
				dateSpinner.getSelectedItemPosition())) {
			// Tags hold epoch millis set by setFromDate and setToDate: the start of the from-day
			// and the last second of the to-day.
			startTime = (Long) pickerFrom.getTag();
			endTime = (Long) pickerTo.getTag();
		}
        // The controls stay disabled until dataChanged delivers a response or the live object
        // becomes inactive.
        updateControlsView(false);
		// Requests rows from page 0 to endPage, and updateUI replaces the whole list with the
		// result, so each extension reloads all rows at the larger size.
		CosmosPositionHistoryAction action = new CosmosPositionHistoryAction(getContext(), getPerformer(),
				new LiveObjectListener() {
					@Override
					public void becomeUpToDate(LiveObject lo) {
						// The loading indicator is toggled only for a first-page request, so
						// loading more on scroll does not cover the list.
						if (endPage == PAGE_SIZE_INCREMENT) {
							getPerformer().fireEvent(new HideIndicationEvent(this, DefaultIndicationTypes.DEFAULT));
						}
					}

					@Override
					public void becomeNotUpToDate(LiveObject lo) {
						if (endPage == PAGE_SIZE_INCREMENT) {
							getPerformer().fireEvent(new ShowIndicationEvent(this, DefaultIndicationTypes.DEFAULT));
						}
					}

					@Override
					public void becomeInactive(LiveObject lo) {
						// Inactivity always hides the indicator, clears mLoading and reenables the
						// controls, ending the load even without data.
						getPerformer().fireEvent(new HideIndicationEvent(this, DefaultIndicationTypes.DEFAULT));
						mLoading = false;
						updateControlsView(true);
					}

					@Override
					public void dataChanged(LiveObject source) {
						// updateUI clears mLoading; the controls are reenabled only afterwards.
						updateUI((PositionHistoryResponse)source.getCurrent());
						updateControlsView(true);
					}
				}, getAccountId(), (PositionSideEnum) directionSpinner.getAdapter().getItem(
				directionSpinner.getSelectedItemPosition()), 0, endPage, startTime,
				endTime == 0 ? System.currentTimeMillis() : endTime);

		action.execute();

	}

	private void updateTotalProfitLossLayout(final PositionHistoryResponse response) {
		// With no positions the totals row is hidden; otherwise the total is shown in account
		// currency with a color chosen by PositionUtils from its value.
		if (!response.getResult().isEmpty()) {
			positionHistoryTotalLayout.setVisibility(View.VISIBLE);
			long totalProfitLoss = response.getTotalProfitLoss();
			positionHistoryTotalView.setText(getApp().getAccount().formatCurrency(totalProfitLoss));
			positionHistoryTotalView.setTextColor(PositionUtils.newFplColor(getContext(), totalProfitLoss));
		} else {
			positionHistoryTotalLayout.setVisibility(View.GONE);
		}
	}

	protected void setFromDate(int year, int monthOfYear, int dayOfMonth) {
		updateCurrentFrom(year, monthOfYear, dayOfMonth);
		setFieldText(year, monthOfYear, dayOfMonth, pickerFrom);
		// The tag that updateRequest sends is the start of the chosen day, hour, minute and second
		// set to 0.
		calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
		long time = calendar.getTimeInMillis();
		pickerFrom.setTag(time);
	}

	protected void setToDate(int year, int monthOfYear, int dayOfMonth) {
		updateCurrentTo(year, monthOfYear, dayOfMonth);
		setFieldText(year, monthOfYear, dayOfMonth, pickerTo);
		// Uses the field maximums (23:59:59 in a Gregorian calendar) so the to-day is included in
		// the range.
		calendar.set(year, monthOfYear, dayOfMonth,
				calendar.getMaximum(Calendar.HOUR_OF_DAY),
				calendar.getMaximum(Calendar.MINUTE),
				calendar.getMaximum(Calendar.SECOND));
		long time = calendar.getTimeInMillis();
		pickerTo.setTag(time);
	}

	public void updateUI(PositionHistoryResponse positionHistory) {
		// Example: total 40 with 15 returned sets hasMoreItems and endPage to min(30, 40) = 30;
		// with 35 returned endPage becomes 40; when all rows are returned endPage keeps its value.
		hasMoreItems = positionHistory.getTotalSize() > positionHistory.getResult().size();
		mLoading = false;
		maxCount = positionHistory.getTotalSize();
		currentPageSize = positionHistory.getResult().size();
		if (currentPageSize < maxCount) {
			endPage = Math.min(currentPageSize + PAGE_SIZE_INCREMENT, maxCount);
		}
		PositionHistoryRequest request = (PositionHistoryRequest) positionHistory.getChangeRequest();
		// A positive request start marks a custom range; the DateOptions ordinal equals the
		// adapter position because the adapter lists values() in order.
		dateSpinner.setSelection((request.getTimeFrom() > 0 ? DateOptions.SELECTED : DateOptions.ALL).ordinal());
		if (request.getTimeFrom() > 0) {
			// The calendar is moved to the request's times so the fields and tags match what the
			// server answered.
			calendar.setTimeInMillis(request.getTimeFrom());
			setFromDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		}
		if (request.getTimeTo() > 0) {
			calendar.setTimeInMillis(request.getTimeTo());
			setToDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		}
		int total = directionSpinner.getAdapter().getCount();
		int index = 0;
		// Finds the adapter position of the response's side; with no match index reaches total and
		// the modulo wraps it to 0, the ALL entry.
		while (index < total && !directionSpinner.getAdapter().getItem(index).equals(request.getSide())) {
			index++;
		}
		directionSpinner.setSelection(index % total);
		((PositionHistoryAdapter) positionHistoryListView.getAdapter()).setMaxCount(positionHistory.getTotalSize());
		// The adapter receives the total first, so its count can add the load-more row for the new
		// list.
		positionHistoryListView.getAdapter().setListDataContainer(
				new SimpleListDataContainer<>(positionHistory.getResult()));
		updateTotalProfitLossLayout(positionHistory);
	}
}
