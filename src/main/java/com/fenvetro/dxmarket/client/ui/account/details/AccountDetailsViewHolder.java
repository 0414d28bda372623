/*
 * Shows one account's figures in a details view. An accounts response is first narrowed to a
 * single account, chosen by the id in AccountDetailsDataHolder. setDataFromObject then writes the
 * currency, fpl, margin, equity, cash and code into text views that the constructor looks up once.
 * Updates of any other kind are handled by the superclass.
 */
package com.fenvetro.dxmarket.client.ui.account.details;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.account.AccountsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

public class AccountDetailsViewHolder extends GenericViewHolder<AccountTO> {

	private final TextView currencyView;
	/**
	 * The description, margin and equity views may be missing from a layout, since findViewById
	 * returns null then, so setDataFromObject checks them before use.
	 */
	private final TextView currencyDescription;

	private final TextView accountFpl;
	private final TextView accountMargin;
	private final TextView accountCode;
	private final TextView accountCash;
	private final TextView accountEquity;


	@Override
	protected AccountTO getObjectFromUpdate(Object update) {
		if (update instanceof AccountsResponseTO) {
			final int accountId = getDataHolder(AccountDetailsDataHolder.class).getAccountId();
			// A non-positive id selects the first account
			for (Object item : ((AccountsResponseTO) update).getAccounts()) {
				AccountTO account = (AccountTO) item;
				if (accountId <= 0 || account.getId() == accountId) {
					return account;
				}
			}
			// If no id matches, or the list is empty, this returns null, which setDataFromObject
			// ignores, so the views keep the values they showed before.
			return null;
		}
		return super.getObjectFromUpdate(update);
	}

	@Override
	public void setDataFromObject(AccountTO account) {
		// A null account leaves every view unchanged.
		if (account == null) {
			return;
		}

		currencyView.setText(account.getCurrencyCode());
		if (currencyDescription != null) {
			// The description is shown with a trailing " —" appended.
			currencyDescription.setText(account.getCurrencyDescription() + " —");
		}

		final long fpl = account.getFpl();
		accountFpl.setText(account.formatCurrency(fpl));
		// An fpl that compares at or above 1 through LongDecimal.compare gets color H0; any lower
		// value gets I0.
		if (LongDecimal.compare(fpl, 1) >= 0) {
			accountFpl.setTextColor(getContext().getResources().getColor(R.color.H0));
		} else {
			accountFpl.setTextColor(getContext().getResources().getColor(R.color.I0));
		}

		if (accountMargin != null) {
			accountMargin.setText(account.formatCurrency(account.getMargin()));
		}

		if (accountEquity != null) {
			accountEquity.setText(account.formatCurrency(account.getEquity()));
		}

		accountCash.setText(account.formatCurrency(account.getCash()));
		accountCode.setText(account.getAccountCode());
	}

	/**
	 * The views are resolved once here, so a layout without j7, u, r or h gives null fields that
	 * setDataFromObject dereferences without a check.
	 */
	public AccountDetailsViewHolder(Context ctx, View view, UIEventListener uiEventListener) {
		super(ctx, view, uiEventListener);
		currencyView = (TextView) view.findViewById(R.id.j7);
		currencyDescription = (TextView) view.findViewById(R.id.k7);

		accountFpl = (TextView) view.findViewById(R.id.u);
		accountMargin = (TextView) view.findViewById(R.id.A);
		accountCode = (TextView) view.findViewById(R.id.r);
		accountCash = (TextView) view.findViewById(R.id.h);
		accountEquity = (TextView) view.findViewById(R.id.t);

	}

}
