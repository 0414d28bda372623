/*
 * Abstract pager holder that shows one sign-up page at a time in a frame container, keeps a step
 * progress bar in sync and sends analytics on step changes. It listens on the data holder. A
 * page-number change swaps the shown view, moves the progress bar, updates the activity title and
 * tracks analytics. A content update rebuilds screen items, pages and the progress bar. Pages are
 * inflated by initPages, each tagged with the holder the subclass builds, and the constructor does
 * not call it.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.GAFullRegistrationStepEvent;
import ua.ralnorex.cosmos.analytics.events.OldPerformanceEvent;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;

public abstract class SignUpViewPagerHolder extends SimpleViewHolder {

    /**
     * Resolved through Koin lazily, on the first getValue call.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);
    private final FrameLayout container;
    private final Handler handler;
    protected final UIEventListener listener;
    private final LayoutInflater inflater;
    /**
     * One inflated page per screen item in step order; each view's tag holds its page holder.
     */
    private final List<View> views = new ArrayList<>();
    private final LinearLayout progressBarContainer;
    /**
     * Replaced each time initProgressBar inflates a fresh layout.
     */
    private StateProgressBar signUpstateProgressBar;

    public SignUpViewPagerHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);
        this.listener = listener;
        inflater = LayoutInflater.from(getContext());

        // Data holder changes arrive through onEvent below.
        getDataHolder().addListener(this);
        progressBarContainer = view.findViewById(R.id.Ny);
        initProgressBar();
        container = view.findViewById(R.id.kz);
        handler = new Handler();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public abstract GenericViewHolder getCurrentHolder(List<View> views, int position);

    protected abstract SignUpDataHolder getDataHolder();

    protected String getStepTitle(int position) {
        return getContext().getString(getDataHolder().getScreenItem(position).getScreenTitleId());
    }

    protected void initPages() {
        for (int i = 0; i < getDataHolder().getViewsCount(); i++) {
            views.add(inflater.inflate(R.layout.Hg, null));
            // The view is added to the list before its tag is set, so getCurrentHolder can find it
            // at index i in views.
            views.get(i).setTag(getCurrentHolder(views, i));
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            DataHolderChangedEvent dataHolderChangedEvent = (DataHolderChangedEvent) event;
            if ("sign_up_page_number_property".equals(dataHolderChangedEvent.getDataName())) {
                int currentPage = getDataHolder().getSignUpStep();
                // A step at or past the page count is ignored and reported unhandled. With 4
                // pages, step 4 leaves the shown page unchanged.
                if (currentPage >= getDataHolder().getViewsCount()) {
                    return false;
                }
                getApp().hideKeyboard(container);
                setCurrentItem(currentPage);
                updateProgress(currentPage);
                getPerformer().fireEvent(new UpdateActivityTitleEvent(this, getStepTitle(currentPage)));
                sendAnalyticsEvents(currentPage);
            } else if ("UpdatePageContentEvent".equals(dataHolderChangedEvent.getDataName())) {
                updatePageContent();
                // After the rebuild the current step is shown again from the new views list.
                setCurrentItem(getDataHolder().getSignUpStep());
            }
        }
        return false;
    }

    protected void sendAnalyticsEvents(int position) {
        CosmosAnalyticsManager analyticsManager = getApp().getVendorFactory().getAnalyticsManager();
        // The step-one tracker fires only for position 0, while the other events fire for every
        // step.
        if (position == 0) {
            analyticsManager.trackFullRegistrationStep1();
        }

        baseAnalyticsManager.getValue().trackEvent(new GAFullRegistrationStepEvent(getDataHolder().getScreenItem(position).getGAStepNameId()));
        // The step number in analytics is 1-based and comes from the data holder's step, not from
        // position: step index 2 is formatted as 3.
        String step = getApp().getString(R.string.O2, getDataHolder().getSignUpStep() + 1);
        baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createNamedEvent(getApp().getString(R.string.JN), getApp().getString(R.string.V00), step, null));
        baseAnalyticsManager.getValue().trackEvent(new OldPerformanceEvent(getApp().getString(R.string.V00), false,
                        List.of(step)));
        // Posted to the handler, so the Firebase screen name is set on a later pass of the looper,
        // after the current event handling finishes.
        handler.post(() -> analyticsManager.getFirebaseAnalyticsBuilder()
                .withName(getApp().getString(R.string.N20, getDataHolder().getSignUpStep() + 1))
                .setCurrentScreen());
    }

    protected void updatePageContent() {
        // Order matters. Old holders' listeners are detached and the views list emptied, screen
        // items are rebuilt, then pages are reinserted against the new items. Because views is
        // empty by then, fillMissingViews inflates every page from index 0.
        removeAllViews();
        getDataHolder().clearScreenItems();
        getDataHolder().initScreenItems();
        fillMissingViews();
        initProgressBar();
    }

    /**
     * Scans from index 0 for the first view whose holder's title id differs from the screen
     * item's, inserts a fresh page there and recurses. With 3 items and an empty list, it inserts
     * at 0, 1 and 2, and the fourth call stops. Extra views past the item count are not removed.
     */
    private void fillMissingViews() {
        int i = 0;
        while (i < views.size()){
            int screenTitleId = getDataHolder().getScreenItem(i).getScreenTitleId();
            int viewScreenTitleId = ((SignUpPageViewHolder) views.get(i).getTag()).getScreenTitleId();
            if (viewScreenTitleId != screenTitleId){
                break;
            }
            i++;
        }
        if (i < getDataHolder().getViewsCount()){
            views.add(i, inflater.inflate(R.layout.Hg, null));
            views.get(i).setTag(getCurrentHolder(views, i));
            fillMissingViews();
        }
    }

    private void initProgressBar() {
        progressBarContainer.removeAllViews();
        // Keeps the progress state across rebuilds by reading the old bar's state before inflating
        // a new one; on the first call it defaults to 1.
        int nextStep = 1;
        if (signUpstateProgressBar != null) {
            nextStep = signUpstateProgressBar.getCurrentStateNumber();
        }

        LayoutInflater.from(getContext()).inflate(R.layout.Gg, progressBarContainer);
        signUpstateProgressBar = progressBarContainer.findViewById(R.id.My);
        // StateNumber values are indexed from 0, so 4 registration steps select values()[3]. A
        // step count of 0 would index -1 and throw.
        signUpstateProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.values()[getDataHolder().getRegistrationSteps() - 1]);
        signUpstateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.values()[nextStep - 1]);
    }

    private void removeAllViews() {
        Iterator<View> iterator = views.iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            // Each page holder's validation listeners and data listener are detached from the data
            // holder before its view is dropped, so removed pages get no further notifications;
            // views with no tag are just removed.
            SignUpPageViewHolder signUpPageViewHolder = (SignUpPageViewHolder) view.getTag();
            if (signUpPageViewHolder != null) {
                getDataHolder().removeValidationListeners(signUpPageViewHolder.getScreenTitleId());
                getDataHolder().removeListener(signUpPageViewHolder);
            }
            iterator.remove();
        }
    }

    private void setCurrentItem(int currentSignUpPage) {
        // Swaps only when the target page is detached, so showing the current page again leaves
        // the container untouched.
        if (views.get(currentSignUpPage).getParent() == null) {
            container.removeAllViews();
            container.addView(views.get(currentSignUpPage));
        }
    }

    private void updateProgress(int currentPage) {
        // Takes the 0-based page index directly: page 0 selects values()[0], the same state
        // initProgressBar sets for step 1.
        signUpstateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.values()[currentPage]);
    }
}
