/*
 * Drives a trading details screen that keeps a set of live objects subscribed while started and
 * sends their updates to a live chart source, the instruments list or the generic handler.
 * onViewCreated picks the live objects from the my-trading data holder's type, so it must run
 * before onStart, which iterates that list. onStart subscribes them, registers this controller on
 * the data holder and copies its instrument into the chart params; onStop reverses the
 * subscriptions and the listener. UI events reach a local processor first, which supplies the
 * chart's sources and keeps the chart instrument in step with the data holder, then fall through
 * to the superclass.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.model.chart.impl.LiveObjectMultiChartSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.EmptyDataSource;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO;
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ChartViewDataSourceRequestEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.ralmetro.android.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class MyTradingViewController extends DetailsViewController {
	/**
	 * Built once in onViewCreated as an unmodifiable list; onStart and onStop iterate it, so it is
	 * null until the view exists.
	 */
	private List<LiveObject> listLO;

	private final int[] contentIds = new int[] {
		R.id.Jl
	};
	/**
	 * Assigned inside newViewHolders; dataChanged dereferences it without a check when a TradingLO
	 * updates.
	 */
	protected TradingInstrumentsListViewHolder tradingInstrumentsListViewHolder;

	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) super.getApp();
	}

	/**
	 * Returning true ends handling in onEvent, so chart source requests never reach the
	 * superclass.
	 */
	private final UIEventProcessor processor = new DefaultCosmosEventProcessor() {
		@Override
		public boolean process(ChartViewDataSourceRequestEvent event) {
			// The chart gets an empty trades source and takes its data only from the shared
			// multi-chart source.
			event.setTradesSource(new EmptyDataSource());
			event.setDataSource(chartDataSource);
			return true;
		}

		@Override
		public boolean process(DataHolderChangedEvent event) {
			if (event == null || !event.getDataName().equals("Instrument")) {
				return false;
			}

			ChartDataHolder chartDataHolder = getChartHolder();
			chartDataHolder.getParams().setInstrument(
					DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).getInstrument());
			// Returns false even after syncing, so the superclass still handles the same event.
			return false;
		}
	};
	private final LiveObjectMultiChartSource chartDataSource = new LiveObjectMultiChartSource();
	private final IndicationManager indication;

	public MyTradingViewController(Context context) {
		super(context);
		indication = new DefaultIndicationManagerImpl(context, this);
	}

	private ChartDataHolder getChartHolder() {
		return DataHolderHelper.Companion.getOrCreateChartDataHolder(getApp());
	}

	private MultiQuoteDetailsLO getQuotesLO() {
		return MultiQuoteDetailsLO.getInstance(getApp().getRegistry());
	}

	/**
	 * Quote and TradingLO updates do their local work and then fall through to dataChangedImpl
	 * with the live object itself; handshake, user info and positions hand over their inner
	 * payload instead and return early.
	 */
	@Override
	public void dataChanged(LiveObject liveObject) {
		if (liveObject instanceof MultiQuoteDetailsLO) {
			String id = getChartHolder().getChartDataId();
			// Picks the details for the symbol the chart holder currently points at.
			SymbolDetailsResultTO detailsResult = ((MultiQuoteDetailsLO) liveObject).getQuoteDetails(id);

			chartDataSource.setSymbolDetailsResult(detailsResult);
		} else if (liveObject instanceof TradingLO) {
			DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).checkInstruments();
			tradingInstrumentsListViewHolder.updateListView();
		} else if (liveObject instanceof HandshakeLO) {
			dataChangedImpl(((HandshakeLO) liveObject).getHandshakeResponse());
			return;
		} else if (liveObject instanceof UserInfoLO) {
			dataChangedImpl(((UserInfoLO) liveObject).getUserInfo());
			return;
		} else if (liveObject instanceof PositionsLO) {
			dataChangedImpl(((PositionsLO) liveObject).getPositions());
			return;
		}
		dataChangedImpl(liveObject);
	}

	@Override
	protected int getBackgroundResource() {
		return R.drawable.T0;
	}

	@Override
	protected int[] getContentViewIds() {
		return contentIds;
	}

	@Override
	protected IndicationManager getIndicationManager() {
		return indication;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.yc;
	}

	@Override
	protected GenericViewHolder[] newViewHolders(View root) {
		// The assignment inside the array keeps a reference to the list holder for later updates
		// and onDestroy.
		return new GenericViewHolder[]{
				tradingInstrumentsListViewHolder = new TradingInstrumentsListViewHolder(getContext(), root, this),
				new MyTradingChartViewHolder(getContext(), root, this)};
	}

	@Override
	public void onDestroy() {
		// Guards against onDestroy running before any view holders were created.
		if (tradingInstrumentsListViewHolder != null) {
			tradingInstrumentsListViewHolder.onDestroy();
		}
	}

	@Override
	public boolean onEvent(UIEvent event) {
		return event.processBy(processor) || super.onEvent(event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (LiveObject liveObject : listLO) {
			// Passes true only for TradingLO instances.
			subscribeLO(liveObject, liveObject instanceof TradingLO);
		}
		DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).addListener(this);
		// Copies the data holder's current instrument at start; later changes arrive as
		// DataHolderChangedEvent.
		DataHolderHelper.Companion.getOrCreateChartDataHolder(getApp()).getParams().setInstrument(
				DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).getInstrument());
		// Routed through onEvent, so the local processor and then the superclass get a chance to
		// handle the request.
		onEvent(new PendingBonusRequestEvent(this).setForceRequestBonuses(false));
	}

	@Override
	protected void onStop() {
		for (LiveObject liveObject : listLO) {
			unsubscribeLO(liveObject);
		}
		DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).removeListener(this);
		// The deep-link flag is cleared on every stop.
		DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).setInstrumentDetailsDeepLinkActive(false);
		super.onStop();
	}

	@Override
	protected void onViewCreated(View root) {
		LiveObject loQuotesDetails = getQuotesLO();
		TradingLO loPopularTrading = MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.POPULAR);
		TradingLO loFavorites = MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.FAVORITES);
		TradingLO loCategory = MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.CATEGORY);
		LiveObject loHandshake = HandshakeLO.getInstance(getApp().getRegistry());
		LiveObject loUserInfo = UserInfoLO.getInstance(getApp().getRegistry());
		LiveObject loAccountLO = AccountLO.getInstance(getApp().getRegistry());
		LiveObject loPositions = PositionsLO.getInstance(getApp().getRegistry());

		// The type is read only here: CATEGORY gives four live objects, any other type gives
		// seven, and a later type change has no effect until the view is recreated.
		listLO = Collections.unmodifiableList(
				DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).getType() == TradingInstrumentsTypeEnum.CATEGORY
						? Arrays.asList(loHandshake,  loQuotesDetails, loCategory, loAccountLO)
						: Arrays.asList(loHandshake, loQuotesDetails, loPopularTrading, loUserInfo, loFavorites, loAccountLO, loPositions));
	}
}
