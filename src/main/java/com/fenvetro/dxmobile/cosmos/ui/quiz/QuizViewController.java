/*
 * Runs the multi-step quiz screen: it routes quiz events from its view holders to handlers that
 * move between steps, submit answers, and close the quiz fragment when the status changes. On
 * finish it sends the answers for the user's current quiz stage, stores the returned status, and
 * then either advances to the last (status) page or first waits for a delayed compliance refresh
 * when the lab-groups feature flag is on. All step state is in the shared QuizDataHolder that the
 * pager and status holders also listen to. Back presses are handled only between onStart and
 * onStop, when the controller is registered as a listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosQuizFragment;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizFinishEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizStatusChangedEvent;
import com.fenvetro.dxmobile.markets.api.quiz.QuizAnswersResponse;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.QuizAnswersAction;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class QuizViewController extends DetailsViewController implements OnBackPressedListener {

    /**
     * Each override returns true, which marks the event as consumed so onEvent does not also pass
     * it to the superclass.
     */
    private final DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(QuizFinishEvent event) {
            handleQuizFinishEvent(QuizViewController.this);
            return true;
        }

        @Override
        public boolean process(QuizNextStepEvent event) {
            handleQuizNextStepEvent(QuizViewController.this);
            return true;
        }

        @Override
        public boolean process(QuizPreviousStepEvent event) {
            handleQuizPreviousStepEvent(QuizViewController.this);
            return true;
        }

        @Override
        public boolean process(QuizStatusChangedEvent event) {
            handleQuizStatusChangedEvent(QuizViewController.this);
            return true;
        }
    };

    private final IndicationManager indicationManager;

    /**
     * Delay in milliseconds before the user info refresh is requested during the lab-groups
     * compliance check.
     */
    private static final int LAB_GROUPS_CHECK_DELAY = 5000;

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public QuizViewController(@NonNull Context context) {
        super(context);
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    /**
     * True on the last page, which the pager fills with QuizStatusViewHolder; with 6 views this is
     * step 5.
     */
    private boolean isCongratulationsScreen() {
        return getDataHolder().getQuizStep() == getDataHolder().getViewsCount() - 1;
    }

    static void runLabGroupsComplianceCheck(@NonNull QuizViewController controller) {
        controller.checkLabGroupsComplianceStatus();
    }

    /**
     * Shows the loading indication, waits LAB_GROUPS_CHECK_DELAY, asks UserInfoLO for a state
     * machine update, and listens until the data is up to date. It then hides the indication,
     * stores the compliance result and advances to the next step. The Handler is tied to the
     * looper of the thread that calls this method.
     */
    private void checkLabGroupsComplianceStatus() {
        getIndicationManager().showDefaultIndication();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
                userInfoLO.requestStateMachineUpdate();
                userInfoLO.addLiveObjectListener(new SimpleLiveObjectListener() {
                    @Override
                    public void dataChanged(@NonNull LiveObject liveObject) {
                        // Notifications that arrive before the data is up to date are ignored, and
                        // the listener stays attached until an up-to-date one arrives.
                        if (liveObject.isUpToDate()) {
                            getIndicationManager().hideDefaultIndication();

                            // Compliance is stored before the step advances because the status
                            // page renders again on the page change and reads this flag.
                            getDataHolder().setIsCompliant(isUserCompliant(QuizViewController.this, (UserInfoLO) liveObject));
                            liveObject.removeLiveObjectListener(this);

                            getDataHolder().goToNextQuizStep();
                        }
                    }
                });
            }
        }, LAB_GROUPS_CHECK_DELAY);
    }

    static boolean isUserCompliant(@NonNull QuizViewController controller, @NonNull UserInfoLO userInfoLO) {
        return controller.isCompliant(userInfoLO);
    }

    /**
     * Only compliance stage 1 counts as compliant; every other value gives false.
     */
    private boolean isCompliant(@NonNull UserInfoLO userInfoLO) {
        final UserInfoResponse userInfo = userInfoLO.getUserInfo();
        return userInfo.getComplianceStage() == 1;
    }

    /**
     * The action code goes with the close event for the fragment's receiver; the fragment is
     * closed with the flag set to false in both variants.
     */
    private void closeQuizWithAction(int action) {
        getPerformer().fireEvent(new CloseFragmentEvent(this,
                CosmosQuizFragment.class.getName(), false, action));
    }

    private void closeQuizWithoutAction() {
        getPerformer().fireEvent(new CloseFragmentEvent(this,
                CosmosQuizFragment.class.getName(), false));
    }

    static void handleQuizFinishEvent(@NonNull QuizViewController controller) {
        controller.processQuizFinishEvent();
    }

    static void handleQuizNextStepEvent(@NonNull QuizViewController controller) {
        controller.processQuizNextStepEvent();
    }

    static void handleQuizPreviousStepEvent(@NonNull QuizViewController controller) {
        controller.processQuizPreviousStepEvent();
    }

    static void handleQuizStatusChangedEvent(@NonNull QuizViewController controller) {
        controller.processQuizStatusChangedEvent();
    }

    static boolean isLabGroupCheckRequired(@NonNull QuizViewController controller) {
        return controller.isLabGroupComplianceCheckRequired();
    }

    private boolean isLabGroupComplianceCheckRequired() {
        return DataHolderHelper.Companion.getOrCreatePropertiesDataHolder(getApp()).isFeatureEnabled("lab.groups.compliance.enabled");
    }

    /**
     * Sends the answer list together with the user's current quiz stage. The response listener
     * removes itself first, so only one response is handled per execution.
     */
    private void processQuizFinishEvent() {
        final UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        final UserInfoResponse userInfo = userInfoLO.getUserInfo();

        final QuizAnswersAction action = new QuizAnswersAction(new AndroidActionData(getContext(), null), new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(@NonNull LiveObject liveObject) {
                liveObject.removeLiveObjectListener(this);
                final QuizAnswersResponse response = (QuizAnswersResponse) liveObject.getCurrent();

                // With a non-empty error nothing changes, so the user stays on the current step
                // with the same status.
                if (response.getError().isEmpty()) {
                    getDataHolder().setQuizStatus(response.getQuizStatus());

                    // The early return skips the immediate update and advance because the
                    // compliance check does both itself after the delay.
                    if (isLabGroupCheckRequired(QuizViewController.this)) {
                        runLabGroupsComplianceCheck(QuizViewController.this);
                        return;
                    }

                    // The status is set before the step advances, so the status page shows the new
                    // result when it renders on the page change.
                    userInfoLO.requestStateMachineUpdate();
                    getDataHolder().goToNextQuizStep();
                }
            }
        }, userInfo.getQuizStage(), getDataHolder().getAnswersList());

        action.execute();
    }

    private void processQuizNextStepEvent() {
        // On the last question the answers are submitted instead of moving on; with 5 answers,
        // step 4 fires the finish event and steps 0 to 3 advance.
        if (getDataHolder().getAnswersList().size() == getDataHolder().getQuizStep() + 1) {
            // Goes through onEvent so the finish is handled by the processor, just like a
            // QuizFinishEvent raised by a view holder.
            onEvent(new QuizFinishEvent(this));
        } else {
            getDataHolder().goToNextQuizStep();
        }
    }

    private void processQuizPreviousStepEvent() {
        getDataHolder().goToPreviousQuizStep();
    }

    /**
     * INCOMPLETE and COMPLETE close the quiz, with the action code depending on compliance for
     * COMPLETE. FAILED and any other status leave the quiz open.
     */
    private void processQuizStatusChangedEvent() {
        if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.INCOMPLETE)) {
            closeQuizWithAction(8199);
        }

        if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.COMPLETE)) {
            if (getDataHolder().isCompliant()) {
                closeQuizWithoutAction();
            } else {
                closeQuizWithAction(8195);
            }
        }
    }

    public QuizDataHolder getDataHolder() {
        return getDataHolder(QuizDataHolder.class);
    }

    @NonNull
    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.Ce;
    }

    @NonNull
    @Override
    protected GenericViewHolder[] newViewHolders(@NonNull View container) {
        // Both holders are built on the same container and share the controller as their event
        // parent.
        return new GenericViewHolder[]{new QuizViewPagerHolder(getContext(), container, this),
                new QuizControlsViewHolder(getContext(), container, this)};
    }

    @Override
    public boolean onBackPressed() {
        // Expects the context to be an AppCompatActivity, because the cast is made on the last
        // page.
        if (isCongratulationsScreen()) {
            //make back button same as close button if we are at congratulations (status) screen
            ((AppCompatActivity) getContext()).finish();
            return true;
        }
        // On any other page, back moves one step back and returns whatever goToPreviousQuizStep
        // reports as the handled flag.
        return getDataHolder().goToPreviousQuizStep();
    }

    @Override
    public boolean onEvent(@NonNull UIEvent event) {
        // The quiz processor is tried first, and only events it does not consume reach the
        // superclass handler.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here is paired with the unregistration in onStop, so back presses reach
        // this controller only while it is started.
        getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
    }
}
