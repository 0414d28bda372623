/*
 * Controls the partial sign-up screen. It builds the pager and footer around one shared
 * next-button object, and turns next, previous, back and finish events into server requests or
 * step moves on the partial data holder. Each server call sends a clone of the sign-up TO through
 * MarketsSignUpAction and reacts in dataChanged: on success it moves forward or closes the
 * fragment, and on failure it stays on a step or returns to one. The holder's started flag is set
 * in onStart and cleared only after a successful finish.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpAction;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFooterViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpUtils;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpViewController;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SocialSignUpFinishEvent;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.mobtr.model.LiveObject;
import com.fullstory.FS;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class PartialSignUpViewController extends SignUpViewController {
    @Override
    protected PartialSignUpDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreatePartialSignUpDataHolder(getApp());
    }

    public PartialSignUpViewController(Context context) {
        super(context);
    }

    /**
     * Each of the four fields is changed only when its screen is hidden and it differs from its
     * neutral value, so visible answers are never altered.
     */
    private void correctSignUpTO(){
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        //Отправить на сервер Industry - NotRelevant, если мы его не вводили на экране
        if (!registrationModel.isIndustryVisible() && !registrationModel.getIndustry().equals(MarketsIndustryEnum.NOT_RELEVANT)){
            registrationModel.setIndustry(MarketsIndustryEnum.NOT_RELEVANT);
        }
        //То же самое с IndustryDetails
        if (!registrationModel.isIndustryDetailsVisible() && !registrationModel.getIndustryDetails().equals("")){
            registrationModel.setIndustryDetails("");
        }
        //То же самое с IncomeSource
        if (!registrationModel.isIncomeSourceVisible() && !registrationModel.getIncomeSource().equals(MarketsIncomeSourceEnum.NOT_RELEVANT)) {
            registrationModel.setIncomeSource(MarketsIncomeSourceEnum.NOT_RELEVANT);
        }
        //То же самое с IncomeSourceDetails
        if (!registrationModel.isIncomeSourceDetailsVisible() && !registrationModel.getIncomeSourceDetails().equals("")){
            registrationModel.setIncomeSourceDetails("");
        }
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View rootView) {
        // One next-button instance goes to both the pager and the footer, so both act on the same
        // object.
        PartialSignUpNextBtn nextBtn = new PartialSignUpNextBtn(getApp(), getDataHolder());
        return new GenericViewHolder[]{new PartialSignUpViewPagerHolder(getContext(), rootView, this, nextBtn),
                new SignUpFooterViewHolder(getContext(), rootView, this, nextBtn)};
    }

    @Override
    public boolean onBackPressed() {
        // Back is routed through the previous-step event instead of the default handling;
        // returning true consumes the press, and the screen is closed only when no earlier step is
        // available.
        onEvent(new SignUpPreviousStepEvent(this));
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getDataHolder().setStarted(true);
    }

    /**
     * Social sign-up finish events are ignored in this flow.
     */
    @Override
    protected void processSocialSignInEvent(SocialSignUpFinishEvent event) {
    }

    @Override
    protected void processSignUpFinishEvent() {
        final MarketsSignUpTO signUpTO = getDataHolder().getSignUpTO();
        // The corrections are applied before the clone below is taken, so the request snapshot is
        // made after them.
        correctSignUpTO();
        // The final step is written on the live TO itself, unlike the next-step path, which sets
        // the step only on its clone.
        signUpTO.setSignUpStep(MarketsSignUpStepEnum.STEP_4);
        MarketsSignUpAction signUpAction = new MarketsSignUpAction(getContext(), getPerformer(), new IndicationViewController.SimpleIndicationActionListener() {
            @Override
            public void dataChanged(LiveObject modelObject) {
                MarketsSignUpActionResponseTO response = (MarketsSignUpActionResponseTO) modelObject.getCurrent();
                // On success, analytics is notified, the started flag is cleared and the fragment
                // is closed; on an error, the message is shown and the flow restarts from the
                // first step.
                if (response.getError().isEmpty()) {
                    getApp().getVendorFactory().getAnalyticsManager().trackDeltaRegStep2ScreenCompletedEvent();
                    getDataHolder().setStarted(false);
                    getPerformer().fireEvent(new CloseFragmentEvent(this, true));
                } else {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(response.getError());
                    getDataHolder().goToFirstSignUpStep();
                }
            }
        }, (MarketsSignUpTO) signUpTO.clone());
        signUpAction.execute();
    }

    @Override
    protected void processSignUpNextStepEvent() {
        // The step below is set only on this clone, which leaves the shared TO's own step
        // untouched.
        final MarketsSignUpTO signUpRequest = (MarketsSignUpTO) getDataHolder().getSignUpTO().clone(); //making clone of TO
        MarketsSignUpStepEnum step = SignUpUtils.getStep(getDataHolder());
        signUpRequest.setSignUpStep(step);

        MarketsSignUpAction signUpAction =
                new MarketsSignUpAction(getContext(), getPerformer(),
                        new IndicationViewController.SimpleIndicationActionListener() {
                            @Override
                            public void dataChanged(LiveObject modelObject) {
                                MarketsSignUpActionResponseTO response = (MarketsSignUpActionResponseTO) modelObject.getCurrent();
                                // Success is tested against ErrorTO.EMPTY here, whereas the finish
                                // path uses isEmpty(); on an error the pager is reset to the
                                // current step and the failure is logged.
                                if (ErrorTO.EMPTY.equals(response.getError())) {
                                    DataHolderHelper.Companion.getOrCreatePartialSignUpDataHolder(getApp()).goToNextSignUpStep();
                                } else {
                                    DataHolderHelper.Companion.getOrCreatePartialSignUpDataHolder(getApp()).goToCurrentSignUpStep();
                                    FS.log_e("badData", "Error on server side");
                                }
                            }
                        }, signUpRequest);
        signUpAction.execute();
    }

    @Override
    protected void processSignUpPreviousStepEvent() {
        // When goToPreviousSignUpStep returns false, there is no step to move back to, so the
        // whole screen is closed instead.
        if (!getDataHolder().goToPreviousSignUpStep()) {
            getPerformer().fireEvent(new MarketsCloseScreenEvent(this));
        }
    }


}
