/*
 * Keeps a list adapter's contents in step with a LiveObject chosen by the subclass. The
 * constructor posts the subscription to the handler instead of running it in place. When that
 * posted task runs, it registers a listener that holds the adapter only weakly. Each dataChanged
 * then calls notifyDataSetChangedInternal, which installs the container built by getNewData. The
 * default progress indication is shown while data is not up to date and hidden on becomeUpToDate
 * or becomeInactive.
 */
package com.fenvetro.dxmarket.client.ui.generic.list;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import java.lang.ref.WeakReference;

public abstract class LiveGenericListAdapter<T extends TransferObject> extends GenericListAdapter<T> {

	/**
	 * Holds the adapter through a weak reference so the live object's listener list does not keep
	 * it reachable; once the adapter is collected, the next event removes this listener.
	 */
	private static class AdapterListener<TO extends TransferObject> implements LiveObjectListener {

		private final WeakReference<LiveGenericListAdapter<TO>> weakAdapter;

		public AdapterListener(LiveGenericListAdapter<TO> adapter) {
			weakAdapter = new WeakReference<LiveGenericListAdapter<TO>>(adapter);
		}

		private LiveGenericListAdapter<TO> getAdapter(LiveObject liveObject) {
			LiveGenericListAdapter<TO> adapter = weakAdapter.get();
			if (adapter == null)
				liveObject.removeLiveObjectListener(this);
			return adapter;
		}

		@Override
		public void dataChanged(LiveObject liveObject) {
			LiveGenericListAdapter<TO> adapter = getAdapter(liveObject);
			if (adapter != null) {
				adapter.notifyDataSetChangedInternal(liveObject);
			}
		}

		@Override
		public void becomeUpToDate(LiveObject liveObject) {
			GenericListAdapter<?> adapter = getAdapter(liveObject);
			if (adapter != null) {
				adapter.hideProgress(DefaultIndicationTypes.DEFAULT);
			}
		}

		@Override
		public void becomeNotUpToDate(LiveObject liveObject) {
		}

		@Override
		public void becomeInactive(LiveObject liveObject) {
			GenericListAdapter<?> adapter = getAdapter(liveObject);
			if (adapter != null) {
				adapter.hideProgress(DefaultIndicationTypes.DEFAULT);
			}
		}
	}

	public LiveGenericListAdapter(Context context, int resource, UIEventListener itemClickedListener) {
		super(context, resource, itemClickedListener);

		getHandler().post(new Runnable() {

			@Override
			public void run() {
				LiveObject liveObject = getLiveObject();
				AdapterListener<T> adapterListener = new AdapterListener<T>(LiveGenericListAdapter.this);
				liveObject.addLiveObjectListener(adapterListener);

				// An already up-to-date object is fed through dataChanged at once, so the list
				// fills without waiting for a change; otherwise progress stays shown until
				// becomeUpToDate or becomeInactive hides it.
				if (isUpToDate(liveObject)) {
					adapterListener.dataChanged(liveObject);
				} else {
					showProgress(DefaultIndicationTypes.DEFAULT);
				}

				onLiveObjectSubscribed();
			}
		});
	}

	protected abstract LiveObject getLiveObject();

	protected abstract ListDataContainer<T> getNewData(LiveObject liveObject);

	protected boolean isUpToDate(LiveObject liveObject) {
		return liveObject.isUpToDate();
	}

	protected void onLiveObjectSubscribed() {
	}

	/**
	 * Do not use
	 */
	@Override
	public void setListDataContainer(ListDataContainer<T> listDataContainer) {
		// Containers come only through notifyDataSetChangedInternal, which calls the superclass
		// setter directly.
		throw new UnsupportedOperationException();
	}

	protected void notifyDataSetChangedInternal(LiveObject liveObject) {
		super.setListDataContainer(getNewData(liveObject));
	}

}
