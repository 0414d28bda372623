/*
 * Shows the quiz pages in a StaticViewPager and keeps the shown page in step with the
 * QuizDataHolder step. Its adapter gives every page but the last a QuizPageViewHolder and gives
 * the last page a QuizStatusViewHolder, each on its own layout. When the page number property
 * changes, the pager moves to that step and fires an event to update the activity title with the
 * step title.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.StaticViewPager;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;
import com.ralmetro.android.R;

public class QuizViewPagerHolder extends SimpleViewHolder {

    private final StaticViewPager viewPager;
    private final UIEventListener listener;

    private PagerAdapterImpl pagerAdapter;

    public QuizViewPagerHolder(@NonNull Context context, @NonNull View container, @NonNull UIEventListener parent) {
        super(context, container, parent);
        viewPager = container.findViewById(R.id.cr);
        // The parent listener is kept so every page holder the adapter creates reports its events
        // to the same parent.
        listener = parent;
        getDataHolder().addListener(this);
        // The adapter has to exist before it is set on the pager; the offscreen limit is then set
        // to the view count so every page, and the data holder listener its holder registered,
        // stays alive.
        initPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        //load all views
        viewPager.setOffscreenPageLimit(getDataHolder().getViewsCount());

    }

    private void initPagerAdapter() {
        pagerAdapter = new PagerAdapterImpl() {
            @Override
            public GenericViewHolder getCurrentHolder(@NonNull View[] views, int position) {
                // The last position is the status page, matching the layout choice in
                // instantiateItem.
                if (position == getCount() - 1) {
                    return new QuizStatusViewHolder(getContext(), views[position], listener, position);
                } else {
                    return new QuizPageViewHolder(getContext(), views[position], listener, position);
                }
            }
        };
    }

    public QuizDataHolder getDataHolder() {
        return getDataHolder(QuizDataHolder.class);
    }

    @Override
    public boolean onEvent(@NonNull UIEvent event) {
        if ((event instanceof DataHolderChangedEvent) && "quiz_page_number_property".equals(((DataHolderChangedEvent) event).getDataName())) {
            final int quizStep = getDataHolder().getQuizStep();
            // A step at or past the view count is ignored, so moving beyond the status page
            // neither moves the pager nor changes the title.
            if (quizStep >= getDataHolder().getViewsCount()) {
                return false;
            }
            viewPager.setCurrentItem(quizStep);
            getPerformer().fireEvent(new UpdateActivityTitleEvent(this, getDataHolder().getStepTitle()));
        }
        return false;
    }

    protected abstract class PagerAdapterImpl extends PagerAdapter {

        /**
         * The array is sized from the view count when the adapter is created and holds every
         * inflated page by position.
         */
        private final View[] views = new View[getDataHolder().getViewsCount()];
        private final LayoutInflater inflater = LayoutInflater.from(getContext());

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        public View getView(int position) {
            return views[position];
        }

        @Override
        public int getCount() {
            return getDataHolder().getViewsCount();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int itemLayout;
            // The last position uses the status layout, and every earlier position uses the
            // question layout.
            if (position == getCount() - 1) {
                itemLayout = R.layout.De;
            } else {
                itemLayout = R.layout.Fe;
            }

            views[position] = inflater.inflate(itemLayout, null);
            // The holder for the page is stored as the view's tag, which keeps a reference to it
            // for as long as the view exists.
            views[position].setTag(getCurrentHolder(views, position));
            container.addView(views[position]);

            return views[position];
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so comparing by identity matches a
            // view to its item.
            return view == object;
        }

        public abstract GenericViewHolder getCurrentHolder(@NonNull View[] views, int position);
    }
}
