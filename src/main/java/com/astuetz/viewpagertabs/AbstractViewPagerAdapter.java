/*
 * Base pager adapter whose pages are plain Views. instantiateItem gets a view from the subclass's
 * instantiateItemImpl, attaches it to the container and returns that same view as the page key,
 * which isViewFromObject and destroyItem then rely on. The adapter also relays UI events to a
 * first-in-first-out performer and passes data-set changes on to an attached ViewPagerTabs.
 */
package com.astuetz.viewpagertabs;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;

public abstract class AbstractViewPagerAdapter extends PagerAdapter implements ViewPagerTabProvider, UIEventPerformerHolder, UIEventListener {
	private final UIEventPerformer performer = new FifoUIEventPerformer();
	
	private ViewPagerTabs tabs;
	private final Context mContext;

	public AbstractViewPagerAdapter(Context context) {
		mContext = context;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast holds because instantiateItem returns the page View itself as the key.
		container.removeView((View) object);
	}

	protected Context getContext() {
		return mContext;
	}

	@Override
	public UIEventPerformer getPerformer() {
		return performer;
	}

	public abstract int getStartPosition();

	protected ViewPagerTabs getTabs() {
		return tabs;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View item = instantiateItemImpl(container, position);
		// Added at child index 0; the view returned here is the key ViewPager hands back later.
		container.addView(item, 0);
		return item;
	}

	protected abstract View instantiateItemImpl(View container, int position);

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// tabs stays null until setTabs is called, so the tab refresh is skipped before then.
		if (tabs != null) {
			tabs.notifyDatasetChanged();
		}
	}

	@Override
	public boolean onEvent(UIEvent event) {
		return performer.forwardEvent(this, event);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Nothing is saved, so restoreState has no state to read back.
		return null;
	}

	public void setTabs(ViewPagerTabs tabs) {
		this.tabs = tabs;
	}
}
