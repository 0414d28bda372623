/*
 * Reports a spinner selection once per scroll gesture. Dragging or settling arms a flag; the next
 * idle state calls onPageSelectedImpl with the spinner's item index and disarms it. onPageSelected
 * and onPageScrolled are ignored, so no selection is reported mid-scroll.
 */
package com.fenvetro.dxmarket.client.ui.misc.spinner;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageChangeListenerImpl implements ViewPager.OnPageChangeListener {

    private final SlidingSpinner spinner;
    private boolean update = false;

    public OnPageChangeListenerImpl(SlidingSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
        case ViewPager.SCROLL_STATE_IDLE:
            if (update) {
                // Uses the spinner's index, which has the padding offset removed.
                onPageSelectedImpl(spinner.getCurrentItem());
                update = false;
            }
            break;
        case ViewPager.SCROLL_STATE_DRAGGING:
        case ViewPager.SCROLL_STATE_SETTLING:
            update = true;
            break;
        }
    }

    protected abstract void onPageSelectedImpl(int position);

}
