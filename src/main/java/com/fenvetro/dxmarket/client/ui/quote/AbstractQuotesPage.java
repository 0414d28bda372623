/*
 * Base for quote list pages that adds a long-press context menu with one item, which removes the
 * pressed row's instrument by firing a RemoveInstrumentEvent. Subclasses map a row position to its
 * InstrumentTO. The menu appears only while the user is logged in.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AdapterView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.quote.event.RemoveInstrumentEvent;
import com.ralmetro.android.R;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;

abstract public class AbstractQuotesPage<T> extends GenericListView<T> {

	/**
	 * The mask keeps only bit 12 of Integer.MAX_VALUE, so the item id is 4096.
	 */
	private static final int REMOVE_INSTRUMENT = Integer.MAX_VALUE & 4096;

	protected AbstractQuotesPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registration is requested in the constructor so that long presses on rows lead to
		// onCreateContextMenu.
		requestContextMenuRegistration();
	}

	protected abstract InstrumentTO getInstrumentTOFromAdapter(int position);

	@Override
	protected void onCreateContextMenu(ContextMenu menu) {
		// context menu is offered only in auth state AUTH_LOGGED_IN
		if(getApp().getState().getCurrentAuthState() != ApplicationStateHolder.AUTH_LOGGED_IN) return;
		// The cast assumes the menu was opened from an adapter view, so position is the pressed
		// row's index.
		final AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) getContextMenuInfo();
		menu.setHeaderTitle(getInstrumentTOFromAdapter(menuInfo.position).getSymbol());
		MenuItem removeItem = menu
				.add(Menu.NONE, REMOVE_INSTRUMENT, Menu.NONE, R.string.eC);
		removeItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				// The position is read again from the clicked item rather than captured earlier,
				// so the removal targets the row this menu was built for.
				AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
				InstrumentTO instrument = getInstrumentTOFromAdapter(info.position);
				getPerformer().fireEvent(new RemoveInstrumentEvent(item, instrument));
				// Returning true marks the click as consumed, so Android does not pass it on to
				// other handlers.
				return true;
			}
		});
	}

	
}
