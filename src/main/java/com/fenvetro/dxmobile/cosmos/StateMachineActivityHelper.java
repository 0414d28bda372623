/*
 * Handles UI events for StateMachineIntermediateActivity through one nested processor whose
 * overrides read user info and feature flags, then either open a fragment, start a registration
 * activity, end the activity with a result code, or ask it to advance the state machine. The
 * deposit handlers work as a loop: a DepositRequestedEvent without a URL raises a
 * DepositUrlRequestEvent, whose fetch action feeds the fetched URL back as a new
 * DepositRequestedEvent. The quiz handler fetches questions for the user's current stage, stores
 * them in a QuizDataHolder and only then opens the quiz fragment. Back-press listeners are kept in
 * the inherited listener collection.
 */
package com.fenvetro.dxmobile.cosmos;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LoginRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DepositSuccessfulEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.FirstDepositBonusEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.signup.DepositSignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.deposit.signup.DepositSignUpFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFirstDepositFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFullSignUpFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosQuizFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosSmsVerificationFragment;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.quiz.QuizDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.OpenPdfDocumentEvent;
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestionsResponse;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.QuizQuestionsAction;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.utils.StringUtilsKt;
import ua.gartevan.cosmos.ui.registration.DynamicLinearRegistrationActivity;
import ua.gartevan.cosmos.utils.DataHolderHelper;

class StateMachineActivityHelper extends AbstractActivityHelper<StateMachineIntermediateActivity> {

    /**
     * The same processor instance is returned on every getProcessor call, so the activity's event
     * handling always goes through the overrides in SubProcessor.
     */
    private final SubProcessor processor = new SubProcessor();

    @Override
    protected CosmosApplication getApp() {
        // The cast throws ClassCastException if the application object is not a CosmosApplication.
        return (CosmosApplication) super.getApp();
    }

    public StateMachineActivityHelper(StateMachineIntermediateActivity activity) {
        super(activity);
    }

    @Override
    public UIEventProcessor getProcessor() {
        return processor;
    }

    @Override
    public boolean onOptionsItemSelected(GenericFragment fragment, MenuItem item) {
        // The current fragment handles the menu item; when this returns false, the activity falls
        // back to its own handling of the home button and then to the base class.
        return fragment.onOptionsItemSelected(item);
    }

    /**
     * Every override here returns true after acting, including the branches that finish the
     * activity.
     */
    private class SubProcessor extends DefaultCosmosEventProcessor {

        @Override
        public boolean process(OpenFullRegistrationEvent event) {
            // Only events raised from a StateMachineActionContext open a registration screen; from
            // any other source the activity moves on to the next state machine step, or finishes
            // if there is none.
            if (event.getSource() instanceof StateMachineActionContext) {
                PropertiesDataHolder propertiesDataHolder = DataHolderHelper.Companion.getOrCreatePropertiesDataHolder(getApp());
                DepositSignUpDataHolder dataHolder = DataHolderHelper.Companion.getOrCreateDepositSignUpDataHolder(getApp());
                // Deposit sign-up is chosen only when personal data is required and a deposit
                // amount was requested; an empty requested amount falls through to the
                // registration choice below.
                if (dataHolder.isPersonalDataRequired() && !dataHolder.getRequestedDepositAmount().isEmpty()) {
                    mActivity.open(new DepositSignUpFragment());
                } else {
                    // The linear flag is checked first, so when both flags are on, the linear
                    // activity is started; both dynamic variants use request code 8192.
                    if (propertiesDataHolder.isFeatureEnabled("dynamic.registration.linear.view.enabled")) {
                        Intent startLinearIntent = new Intent(mActivity, DynamicLinearRegistrationActivity.class);
                        mActivity.startActivityForResult(startLinearIntent, 8192);
                        return true;
                    } else if (propertiesDataHolder.isFeatureEnabled("dynamic.registration.enabled")) {
                        Intent startIntent = new Intent(mActivity, CosmosDynamicRegistrationActivity.class);
                        mActivity.startActivityForResult(startIntent, 8192);
                        return true;
                    } else {
                        // Neither dynamic registration flag is on, so the full sign-up fragment
                        // opens inside this activity.
                        mActivity.open(new CosmosFullSignUpFragment());
                    }
                }
            } else {
                mActivity.tryNextStepOrFinish();
            }

            return true;
        }

        @Override
        public boolean process(FirstDepositBonusEvent event) {
            final UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
            // When deposits are disabled for the user, the activity ends with result 8194 instead
            // of showing the first-deposit screen.
            if (!userInfoLO.getUserInfo().isDepositEnabled()) {
                mActivity.setResult(8194);
                mActivity.finish();
                return true;
            }

            mActivity.open(new CosmosFirstDepositFragment());
            return true;
        }

        @Override
        public boolean process(final DepositUrlRequestEvent event) {
            // Runs the URL fetch with the amount, bonus flag and account from the event; when the
            // live object changes, its current value is cast to DepositUrlResponseTO and its URL
            // is posted back as a DepositRequestedEvent.
            new CosmosDepositUrlAction(mActivity,
                    new FifoUIEventPerformer(),
                    event.getOpenAmount(),
                    event.isBonusApproval(),
                    event.getTradingAccountId(),
                    new SimpleLiveObjectListener() {
                        @Override
                        public void dataChanged(LiveObject source) {
                            DepositUrlResponseTO depositUrlResponseTO =
                                    (DepositUrlResponseTO) source.getCurrent();
                            mActivity.onEvent(new DepositRequestedEvent(this, depositUrlResponseTO.getDepositUrl()));
                        }
                    }
            ).execute();
            return true;
        }

        @Override
        public boolean process(DepositRequestedEvent event) {
            // The checks run in order: deposits disabled ends with 8194, a deposit that is not the
            // first ends with 8196, a missing URL starts a fetch, and only then is the deposit
            // fragment opened.
            final UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();

            if (!userInfoResponse.isDepositEnabled()) {
                mActivity.setResult(8194);
                mActivity.finish();
                return true;
            }

            if (!userInfoResponse.isFirstDeposit()) {
                mActivity.setResult(8196);
                mActivity.finish();
                return true;
            }

            // TextUtils.isEmpty covers both null and "", so either one starts the fetch in
            // process(DepositUrlRequestEvent), which comes back here with the fetched URL.
            if (TextUtils.isEmpty(event.getUrl())) {
                mActivity.onEvent(new DepositUrlRequestEvent(this));
                return true;
            }

            // The brand resource provider supplies the fragment that shows the deposit page for
            // this URL and amount.
            GenericFragment fragment = getApp()
                    .getBrandResourceProvider()
                    .getDepositFragment(R.string.deposit_title,
                    event.getUrl(),
                    event.getAmount());

            mActivity.open(fragment);
            return true;
        }

        @Override
        public boolean process(OpenSmsVerificationEvent event) {
            mActivity.open(new CosmosSmsVerificationFragment());
            return true;
        }

        @Override
        public boolean process(CloseFragmentEvent event) {
            // A value of -1 means no explicit outcome, so the flow advances; any other value
            // becomes the activity's result code and the activity finishes.
            int desiredFragmentAction = event.getDesiredFragmentAction();
            if (desiredFragmentAction != -1) {
                mActivity.finishWithResult(desiredFragmentAction);
            } else {
                mActivity.tryNextStepOrFinish();
            }
            return true;
        }

        @Override
        public boolean process(DepositSuccessfulEvent event) {
            UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
            // After a successful deposit, a banner action of UPLOAD_DOCUMENTS ends the activity
            // with 8195; any other action advances to the next step.
            if (userInfo.getStateMachine().getBannerAction().getAction() == StateMachineActionEnum.UPLOAD_DOCUMENTS) {
                mActivity.finishWithResult(8195);
            } else {
                mActivity.tryNextStepOrFinish();
            }
            return true;
        }

        @Override
        public boolean process(DataHolderRequest request) {
            // Resolves the holder through the inherited getDataHolder, keyed by the requested
            // class and the request's source, and hands it back through the request.
            request.setHolder(getDataHolder(request.getHolderClass(),
                    request.getSource()));
            return true;
        }

        @Override
        public boolean process(LoginRequestedEvent event) {
            // A login request does not show a login screen here; it only advances or finishes the
            // state machine flow.
            mActivity.tryNextStepOrFinish();
            return true;
        }

        @Override
        public boolean process(RegisterBackPressListenerEvent event) {
            // Registration and removal are keyed by the event source, so a listener must
            // unregister with the same source object it registered with.
            mOnBackPressListeners.add(event.getSource());
            return true;
        }

        @Override
        public boolean process(UnregisterBackPressListenerEvent event) {
            mOnBackPressListeners.remove(event.getSource());
            return true;
        }

        @Override
        public boolean process(OpenPdfDocumentEvent event) {
            DefaultWebFragment webFragment = new DefaultWebFragment();
            // Converts the document URL into a viewer URL, so the PDF is shown in the web fragment
            // rather than opened directly.
            String url = StringUtilsKt.buildGoogleDocsViewerUrl(event.getUrl());

            webFragment.setArguments(DefaultWebFragment.prepareArguments(event.getTitleId(), url));
            mActivity.open(webFragment);

            return true;
        }

        @Override
        public boolean process(OpenQuizEvent event) {
            UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
            // The stage is read once and captured by the listener. It is sent as the request
            // parameter and, as a string, is also the key into the response's quizzes map, so
            // stage 2 selects entry "2".
            int stage = userInfoLO.getUserInfo().getQuizStage();

            // The logo and title are cleared before the quiz fragment opens, so no step title
            // remains shown while the questions load.
            mActivity.getActionBarHelper().setDisplayUseLogoEnabled(false);
            mActivity.setTitle("");

            QuizQuestionsAction questionsAction = new QuizQuestionsAction(new AndroidActionData(getApp().getApplicationContext(), null),
                    new SimpleLiveObjectListener() {
                        @Override
                        public void dataChanged(LiveObject source) {
                            // The listener removes itself on the first change, so one request
                            // opens the quiz fragment at most once.
                            source.removeLiveObjectListener(this);
                            QuizQuestionsResponse response = (QuizQuestionsResponse) source.getCurrent();
                            // Only an empty error string counts as success; when there is an
                            // error, nothing is opened and the current screen stays.
                            if (response.getError().isEmpty()) {
                                QuizDataHolder holder = (QuizDataHolder) getDataHolder(QuizDataHolder.class, this);
                                ListTO quiz = (ListTO) response.getQuizzes().get(String.valueOf(stage));

                                holder.setQuiz(quiz);
                                mActivity.open(new CosmosQuizFragment());
                            }
                        }
                    }, stage);
            questionsAction.execute();

            return true;
        }
    }
}
