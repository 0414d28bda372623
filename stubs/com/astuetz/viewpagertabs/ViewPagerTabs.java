// Stand-in for astuetz ViewPagerTabs' com.astuetz.viewpagertabs.ViewPagerTabs (unpublished
// library): a horizontal row of ViewPagerTab views, one per page of the attached ViewPager, titled
// by the adapter's ViewPagerTabProvider. The current page's tab is drawn selected, and a tap on a
// tab moves the pager to it.
package com.astuetz.viewpagertabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerTabs extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager pager;
    private ViewPager.OnPageChangeListener additionalListener;
    private boolean disableOnTouch;

    public ViewPagerTabs(Context context) {
        this(context, null);
    }

    public ViewPagerTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(this);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        notifyDatasetChanged();
    }

    public void setAdditionalListener(ViewPager.OnPageChangeListener listener) {
        additionalListener = listener;
    }

    public void setDisableOnTouch(boolean disableOnTouch) {
        this.disableOnTouch = disableOnTouch;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(!disableOnTouch);
        }
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDatasetChanged() {
        removeAllViews();
        PagerAdapter adapter = pager != null ? pager.getAdapter() : null;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            ViewPagerTab tab = new ViewPagerTab(getContext());
            tab.setIndex(i);
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter instanceof ViewPagerTabProvider
                    ? ((ViewPagerTabProvider) adapter).getTitle(i) : adapter.getPageTitle(i));
            if (!disableOnTouch) {
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(position);
                    }
                });
            }
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateSelection(pager.getCurrentItem());
    }

    private void updateSelection(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ViewPagerTab) getChildAt(i)).setCenterRatio(i == selected ? 1f : 0f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (additionalListener != null) {
            additionalListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateSelection(position);
        if (additionalListener != null) {
            additionalListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (additionalListener != null) {
            additionalListener.onPageScrollStateChanged(state);
        }
    }
}
