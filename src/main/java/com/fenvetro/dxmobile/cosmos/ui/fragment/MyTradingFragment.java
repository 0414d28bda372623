/*
 * Runs the trading main screen as a view-controller fragment whose state lives in a shared trading
 * data holder that is fetched or created through DataHolderHelper on each use. onCreate restores
 * that holder from the saved bundle, empties the favorites list and builds a gyroscope observer.
 * onActivityCreated builds the modal progress indicator and message bar that the observer and
 * listeners read. onResume fires a pending event or subscribes the observer, and onPause disposes
 * it. UI events reach the private processor before the superclass, and two live-object listeners
 * drive progress indication and error messages for order cancel and position close.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.order.AbstractOrderEditorResponseTO;
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO;
import com.fenvetro.dxmarket.api.position.PositionActionResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;
import com.fenvetro.dxmarket.client.ui.quote.details.Gyroscope;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingViewController;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.TradingInstrumentsListView;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowChartPromptEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseFinishedEvent;
import com.fenvetro.dxmobile.cosmos.ui.order.action.CancelOrderAction;
import com.fenvetro.dxmobile.cosmos.ui.position.details.action.PositionCloseAction;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fullstory.FS;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

import net.simonvt.messagebar.MessageBar;

import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class MyTradingFragment extends ViewControllerFragment {
    /**
     * Bundle key for the trading holder's state, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String MY_TRADING_HOLDER_KEY = "MTDH";
    /**
     * User preference key that defaults to true, so the chart prompt appears once and is then
     * stored as false.
     */
    private final static String CHART_PROMPT = ".chart_prompt";
    /**
     * Created with no Looper argument, so it posts to the thread that built the fragment; used for
     * the delayed login-messages run.
     */
    private final Handler handler = new Handler();
    /**
     * While the cancel response is not up to date the cancel progress indication is shown; it is
     * hidden once up to date or inactive, and new data ends pending actions and reports any error.
     */
    private final LiveObjectListener cancelListener = new LiveObjectListener() {
        @Override
        public void dataChanged(LiveObject liveObject) {
            // Runs before the error check, so confirmation dialogs are dismissed on success as
            // well as on failure.
            stopActions();
            final AbstractOrderEditorResponseTO response = (OrderIssueResponseTO) liveObject.getCurrent();
            // An empty error string means nothing is shown; getError must not return null here or
            // isEmpty throws.
            if (!response.getError().isEmpty()) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getActivity())
                        .showMessage(getString(R.string.vP), response.getError());
            }
        }

        @Override
        public void becomeNotUpToDate(LiveObject liveObject) {
            dialogHolder.show(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
        }

        @Override
        public void becomeUpToDate(LiveObject liveObject) {
            dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
        }

        @Override
        public void becomeInactive(LiveObject liveObject) {
            dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
        }
    };

    /**
     * Same flow as cancelListener, but for the position-close response, its own indication type
     * and its own message title.
     */
    private final LiveObjectListener closeListener = new LiveObjectListener() {
        @Override
        public void dataChanged(LiveObject liveObject) {
            stopActions();
            final PositionActionResponseTO response = (PositionActionResponseTO) liveObject.getCurrent();
            if (!response.getError().isEmpty()) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getActivity())
                        .showMessage(getString(R.string.uV), response.getError());
            }
        }

        @Override
        public void becomeNotUpToDate(LiveObject liveObject) {
            dialogHolder.show(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }

        @Override
        public void becomeUpToDate(LiveObject liveObject) {
            dialogHolder.hide(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }

        @Override
        public void becomeInactive(LiveObject liveObject) {
            dialogHolder.hide(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }
    };
    private MessageBar messageBar;
    private Gyroscope.IObserver gyroscopeObserver;
    private IndicationModel dialogHolder;
    /**
     * Set by result code 100; while true, landscape events are skipped until a non-landscape
     * orientation arrives and clears it.
     */
    private boolean ignoreOrientationUntilBackToPortrait;
    /**
     * Set in onActivityResult, fired once on the next onResume, then cleared.
     */
    private UIEvent eventToThrow;
    /**
     * Posted one second after each resume; only while the fragment is visible it focuses the root
     * view and asks the activity's dialogs manager to run its action, which requires the host to
     * be a UIConnectorActivity.
     */
    Runnable loginMessagesRunnable = () -> {
        try {
            if (isVisible()) {
                getView().requestFocus();
                (((UIConnectorActivity) getActivity()).getDialogsController()).getManager().executeAction();
            }
        } catch (NullPointerException npe) {
            // ignored when the view or activity is already gone
        }
    };

    /**
     * Pending actions whose confirmation dialogs stopActions dismisses; null when none is pending.
     */
    private PositionCloseAction positionCloseAction;
    private CancelOrderAction cancelOrderAction;

    /**
     * Requires the host activity to be an AbstractActionBarActivity, or the cast throws.
     */
    private ActionBarHelper getActionBarHelper() {
        return ((AbstractActionBarActivity) getActivity()).getActionBarHelper();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.Yv;
    }

    @Override
    public boolean isShowCustomView() {
        // Same main-screen test that onStart uses before it installs the custom action bar view.
        return (MyTradingUtils.isMainScreen(DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp())));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result codes 100 and 104 have an effect; any other code is ignored.
        if (resultCode == 100) {
            ignoreOrientationUntilBackToPortrait = true;
        } else if (resultCode == 104) {
            // The instrument is read from the chart holder now, but the event is fired in
            // onResume, after the fragment is back in the foreground.
            eventToThrow = new OpenQuotesDetailsEvent(this,
                    DataHolderHelper.Companion.getOrCreateChartDataHolder(getApp()).getParams().getInstrument());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate; the instance is retained across configuration changes, so
        // fields such as the flag and pending event survive rotation.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(MY_TRADING_HOLDER_KEY)) {
                DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).restore(savedInstanceState.getBundle(MY_TRADING_HOLDER_KEY));
            }
        }
        // On every create, the favorites trading live object is reset to an empty instrument list.
        final List<InstrumentTO> emptyList = new ArrayList<>();
        final ListTO emptyListTO = new ListTO(emptyList);
        MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.FAVORITES).setInstruments(emptyListTO);
        // If the flag is set and a non-landscape orientation arrives, the flag is cleared and that
        // event is consumed; for example, after result 100, landscape events stay ignored, the
        // first portrait event clears the flag, and only the next landscape event can pass the
        // checks below.
        gyroscopeObserver = orientation -> {
            if (ignoreOrientationUntilBackToPortrait && orientation != Configuration.ORIENTATION_LANDSCAPE) {
                ignoreOrientationUntilBackToPortrait = false;
                return;
            }
            DataHolderHelper.Companion companion = DataHolderHelper.Companion;
            // Every condition must hold: full screen allowed, the boolean resource false,
            // landscape, a selected instrument other than EMPTY, the view shown, no indication
            // showing, and the flag clear; then the message bar is cleared and the chart and
            // trading holders are shared with the app.
            if ((companion.getOrCreateFullscreenChartDataHolder(getApp())).isAllowFullScreen()
                    && !getResources().getBoolean(R.bool.f)
                    && orientation == Configuration.ORIENTATION_LANDSCAPE
                    && !InstrumentTO.EMPTY.equals(companion.getOrCreateMyTradingDataHolder(getApp())
                    .getInstrument())
                    && getView() != null
                    && getView().isShown()
                    && !dialogHolder.isIndicationShown()
                    && !ignoreOrientationUntilBackToPortrait) {
                messageBar.clear();
                getApp().addSharedHolder(companion.getOrCreateChartDataHolder(getApp()));
                getApp().addSharedHolder(companion.getOrCreateMyTradingDataHolder(getApp()));
            }
        };
        getActionBarHelper().updateTitleText(R.string.AT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The indicator wraps a modal progress holder tied to this fragment's performer; the
        // listeners and the observer call it, so it has to exist before they run.
        dialogHolder = new IndicationModel(getApp(),
                getApp().getVendorFactory().newModalProgressViewHolder(getActivity(),
                        new ModalProgressViewHolder.DefaultPerformerListener(getPerformer())));
        // Built for each new activity; the gyroscope observer is only subscribed in onResume, so
        // messageBar is set before it can run.
        messageBar = new MessageBar(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view controller is destroyed together with the view, after the superclass has run.
        getViewController().onDestroy();
    }

    @Override
    public boolean onEvent(final UIEvent event) {
        // The private processor gets first claim; events it does not handle go to the superclass.
        if (event.processBy(processor)) {
            return true;
        } else {
            return super.onEvent(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume, so orientation changes are not handled while
        // paused.
        getApp().getGyroscope().dispose(gyroscopeObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a pending event exists it is fired instead, and the observer is not subscribed for
        // this resume.
        if (eventToThrow != null) {
            getPerformer().fireEvent(eventToThrow);
            eventToThrow = null;
        } else {
            getApp().getGyroscope().subscribe(gyroscopeObserver);
        }
        // The title is recomputed from the trading holder on every resume.
        getActivity().setTitle(MyTradingUtils.getTitle(DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()), getActivity()));
        UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
        // Every resume posts another delayed run; the run itself checks visibility before doing
        // anything.
        handler.postDelayed(loginMessagesRunnable, 1000);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves under the same key that onCreate checks before restoring.
        outState.putBundle(MY_TRADING_HOLDER_KEY, DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).save());
    }


    @Override
    public void onStart() {
        super.onStart();
        // Only on the main screen, a custom title view is inflated, given the bundled font if it
        // is a TextView, and installed with wrap-content width.
        if (MyTradingUtils.isMainScreen(DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()))) {
            final View customView = LayoutInflater.from(getActivity()).inflate(R.layout.a, null);
            if (customView instanceof TextView) {
                final Typeface type = FS.typefaceCreateFromAsset(getActivity().getAssets(), "fonts/brandon.ttf");
                ((TextView) customView).setTypeface(type);
            }
            getActionBarHelper().setCustomView(customView, ActionBar.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected IndicationViewController newViewController() {
        return new MyTradingViewController(getActivity());
    }

    /**
     * Dismisses and forgets any pending close or cancel confirmation; both listeners call it when
     * a response arrives.
     */
    private void stopActions() {
        if (positionCloseAction != null) {
            positionCloseAction.dismissConfirmationDialog();
            positionCloseAction = null;
        }

        if (cancelOrderAction != null) {
            cancelOrderAction.dismissConfirmationDialog();
            cancelOrderAction = null;
        }
    }

    /**
     * Handles chart prompt, showcase finished, list click and holder request events; each of them
     * returns true when handled.
     */
    private final UIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(ShowChartPromptEvent event) {
            final SharedPreferences userSharedPreferences = getApp().getUserSharedPreferences();
            // The prompt shows at most once: only when the boolean resource is false, the
            // preference is still true, and full screen is allowed, and the preference is set to
            // false before the bar is shown.
            if (!getResources().getBoolean(R.bool.f) && userSharedPreferences.getBoolean(CHART_PROMPT, true)
                    && (DataHolderHelper.Companion.getOrCreateFullscreenChartDataHolder(getApp())).isAllowFullScreen()) {
                userSharedPreferences.edit().putBoolean(CHART_PROMPT, false).apply();
                messageBar.show(getString(R.string.Ma));
            }
            return true;
        }

        @Override
        public boolean process(ShowcaseFinishedEvent event) {
            // A chart prompt is first routed through this fragment's own onEvent, so the processor
            // above handles it, and then a new showcase event is fired through the performer.
            onEvent(new ShowChartPromptEvent(MyTradingFragment.this));
            getPerformer().fireEvent(new ShowcaseFinishedEvent(MyTradingFragment.this));
            return true;
        }

        @Override
        public boolean process(TradingInstrumentsListView.MyTradingListClickedEvent event) {
            // The clicked item's instrument becomes the selected instrument in the trading holder.
            DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).setInstrumentTO(event
                    .getItemClicked().getQuote().getInstrument());
            return true;
        }

        @Override
        public boolean process(DataHolderRequest request) {
            // For trading-holder requests, a new request sourced from this fragment is fired
            // through the performer, and the holder it returns is copied into the original
            // request; requests for any other holder class go to the default processor.
            if (request.getHolderClass() == MyTradingDataHolder.class) {
                final DataHolderRequest holderRequest = new DataHolderRequest(MyTradingFragment.this,
                        MyTradingDataHolder.class);
                getPerformer().fireEvent(holderRequest);
                request.setHolder(holderRequest.getHolder());
                return true;
            }
            return super.process(request);
        }
    };

}
