/*
 * Builds the form items of a sign-up quiz page: a policy-acceptance checkbox and five spinner
 * questions. Each item is inflated from its own layout and given a validator through the base
 * holder's helpers. Each selection is written straight into the data holder, the checkbox into its
 * policy flag and each spinner into the registration model, and then that field's error is
 * cleared. Two of the questions, leverage max position and CFD trade, take their options and
 * titles from variants chosen by getDataHolder().isTradetechAlphaCompany(). The protected init
 * methods create the items, and the matching terminate methods release them and clear the fields.
 * The policy text is localized HTML, reloaded when an "UpdatePageContentEvent" data change
 * arrives.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.QuizApple;
import com.fenvetro.dxmobile.cosmos.common.util.QuizCFDTrade;
import com.fenvetro.dxmobile.cosmos.common.util.QuizFb;
import com.fenvetro.dxmobile.cosmos.common.util.QuizLeverageBehavior;
import com.fenvetro.dxmobile.cosmos.common.util.QuizLeverageMaxPosition;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionAppleEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionCFDTradingEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionFacebookEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageBehaviorEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageMaxPositionEnum;
import com.fenvetro.mobtr.api.BaseEnum;
import com.ralmetro.android.R;

public abstract class SignUpQuizViewHolder extends SignUpPageViewHolder {

    /**
     * The policy checkbox, its inflated row and its HTML description, all set by initPolicyItem;
     * terminatePolicyCheckbox clears only the first two.
     */
    protected CheckBox policyCheckBox;
    protected View policyContainer;
    protected TextView policyDescTextView;

    /**
     * One spinner per quiz question, each assigned from addSpinnerField's return in its init
     * method and set back to null by its terminate method.
     */
    protected Spinner leverageMaxPositionSpinner;
    protected Spinner leverageBehaviorSpinner;
    protected Spinner cfdTradeSpinner;
    protected Spinner appleTradeSpinner;
    protected Spinner fbTradeSpinner;

    public SignUpQuizViewHolder(Context context, View container, UIEventListener nextListener,
            SignUpNextBtnInterface nextBtnInterface) {
        super(context, container, nextListener, nextBtnInterface);
    }

    protected void initPolicyItem(LayoutInflater lf) {
        // The row is inflated without a parent, so it is attached to itemsContainer explicitly a
        // few steps below.
        policyContainer = lf.inflate(R.layout.kg, null);
        int policyCheckBoxId = R.id.Ix;
        int policyTextDescriptionId = R.id.Jx;
        int policyErrorId = R.id.Lx;

        itemsContainer.addView(policyContainer);

        policyCheckBox = (CheckBox) policyContainer.findViewById(policyCheckBoxId);
        policyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // The flag is stored on every toggle, but the error is cleared only when the box
                // becomes checked; unchecking raises no error here.
                getDataHolder().setPolicyAccepted(isChecked);
                if (isChecked) {
                    // The checkbox validator is looked up by the CheckBox object itself, whereas
                    // each spinner validator below is looked up by the spinner's view id.
                    validatorMap.get(policyCheckBox).clearError();
                }
            }
        });

        policyDescTextView = ((TextView) policyContainer.findViewById(policyTextDescriptionId));
        // The policy text is HTML, and LinkMovementMethod makes the links inside it respond to
        // taps.
        policyDescTextView.setText(Utils.fromHtml(getApp().getLocalizationManager().getSignUpPolicyText()));
        policyDescTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Registers the checkbox with the accept-terms error message, shown in the error view of
        // this row.
        addCheckBoxFieldValidator(policyCheckBox, policyErrorId, errorProvider.getAcceptTermsError());
    }

    protected void initQuizLeverageMaxPositionItem(LayoutInflater lf) {
        View canBuyOverheadPositionContainer = lf.inflate(R.layout.tg, null);
        ((TextView) canBuyOverheadPositionContainer.findViewById(R.id.Ow)).setText(getApp()
                .getLocalizationManager().getText(R.string.O00));
        int leverageMaxPositionSpinnerId = R.id.Nw;
        int leverageMaxPositionErrorId = R.id.Mw;
        // The options list and the title map are both picked by the same isTradetechAlphaCompany
        // flag, so every listed value should be a key of the map; a missing key would make get
        // return null, and unboxing that to int throws.
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(final BaseEnum value) {
                // The generic BaseEnum is cast back to this question's enum type before it is
                // stored on the registration model.
                getDataHolder().getRegistrationModel().setQuizLeverageMaxPositionAnswer(
                        (MarketsQuestionLeverageMaxPositionEnum) value);
                validatorMap.get(leverageMaxPositionSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(final BaseEnum value) {
                return QuizLeverageMaxPosition.getQuizLeverageMaxPositionMap(getDataHolder()
                        .isTradetechAlphaCompany()).get(value);
            }
        };

        // The spinner returned by addSpinnerField is kept in the field so the callback above and
        // terminateLeverageMaxPositionSpinner can reach it.
        leverageMaxPositionSpinner = addSpinnerField(canBuyOverheadPositionContainer, leverageMaxPositionSpinnerId,
                QuizLeverageMaxPosition.getQuizLeverageMaxPositionList(getDataHolder().isTradetechAlphaCompany()),
                callBack);
        addSpinnerFieldValidator(leverageMaxPositionSpinner, leverageMaxPositionErrorId, -1);

    }

    protected void initQuizLeverageBehaviorItem(LayoutInflater lf) {
        View leverageBehaviorContainer = lf.inflate(R.layout.sg, null);
        int leverageBehaviorSpinnerId = R.id.Hw;
        int leverageBehaviorErrorId = R.id.Gw;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(final BaseEnum value) {
                getDataHolder().getRegistrationModel().setQuizLeverageBehaviorAnswer(
                        (MarketsQuestionLeverageBehaviorEnum) value);
                validatorMap.get(leverageBehaviorSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(final BaseEnum value) {
                // Unlike the max-position and CFD questions, this one uses a fixed map and list
                // that do not depend on the company flag.
                return QuizLeverageBehavior.QUIZ_LEVERAGE_BEHAVIOR.get(value);
            }
        };

        leverageBehaviorSpinner = addSpinnerField(leverageBehaviorContainer, leverageBehaviorSpinnerId,
                QuizLeverageBehavior.QUIZ_LEVERAGE_BEHAVIOR_LIST, callBack);
        addSpinnerFieldValidator(leverageBehaviorSpinner, leverageBehaviorErrorId, -1);
    }

    protected void initQuizCFDTradeItem(LayoutInflater lf) {
        View cfdTradeContainer = lf.inflate(R.layout.qg, null);
        ((TextView) cfdTradeContainer.findViewById(R.id.Lu)).setText(getApp().getLocalizationManager().getText(
                R.string.I00));
        int cfdTradeSpinnerId = R.id.Ku;
        int cfdTradeErrorId = R.id.Ju;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(final BaseEnum value) {
                getDataHolder().getRegistrationModel().setQuizCFDTradeAnswer(
                        (MarketsQuestionCFDTradingEnum) value);
                validatorMap.get(cfdTradeSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(final BaseEnum value) {
                // Titles come from QuizCFDTrade's getQuizLeverageMaxPositionMap, selected by the
                // same company flag as the statement list passed to addSpinnerField below.
                return QuizCFDTrade.getQuizLeverageMaxPositionMap(getDataHolder().isTradetechAlphaCompany()).get(
                        value);
            }
        };

        cfdTradeSpinner = addSpinnerField(cfdTradeContainer, cfdTradeSpinnerId, QuizCFDTrade
                .getQuizCfdTradingStatementList(getDataHolder().isTradetechAlphaCompany()), callBack);
        addSpinnerFieldValidator(cfdTradeSpinner, cfdTradeErrorId, -1);
    }

    protected void initQuizAppleItem(LayoutInflater lf) {
        View appleTradeContainer = lf.inflate(R.layout.pg, null);
        ((TextView) appleTradeContainer.findViewById(R.id.Hu)).setText(getApp().getLocalizationManager().getText(
                R.string.H00));
        int appleTradeSpinnerId = R.id.Gu;
        int appleTradeErrorId = R.id.Fu;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(final BaseEnum value) {
                getDataHolder().getRegistrationModel().setQuizAppleAnswer((MarketsQuestionAppleEnum) value);
                validatorMap.get(appleTradeSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(final BaseEnum value) {
                // Fixed map and list again, independent of the company flag.
                return QuizApple.QUIZ_APPLE.get(value);
            }
        };
        appleTradeSpinner = addSpinnerField(appleTradeContainer, appleTradeSpinnerId, QuizApple.QUIZ_APPLE_LIST,
                callBack);
        addSpinnerFieldValidator(appleTradeSpinner, appleTradeErrorId, -1);
    }

    protected void initQuizFbItem(LayoutInflater lf) {
        View fbTradeContainer = lf.inflate(R.layout.rg, null);
        ((TextView) fbTradeContainer.findViewById(R.id.Nv)).setText(getApp().getLocalizationManager()
                .getText(R.string.L00));
        int fbTradeSpinnerId = R.id.Mv;
        int fbTradeErrorId = R.id.Lv;
        // This question uses the string variant of the callback: getTitleId returns -1 in place of
        // a resource id, and getTitle looks up the option's localization key in
        // QuizFb.QUIZ_FACEBOOK and resolves it through the localization manager.
        MarketsTextFieldUtils.SpinnerSelectStringCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectStringCallBack() {
            @Override
            public void onItemSelected(final BaseEnum value) {
                getDataHolder().getRegistrationModel().setQuizFbAnswer((MarketsQuestionFacebookEnum) value);
                validatorMap.get(fbTradeSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(final BaseEnum value) {
                return -1;
            }

            @Override
            public String getTitle(final BaseEnum value) {
                return getApp().getLocalizationManager().getTextForKey(QuizFb.QUIZ_FACEBOOK.get(value));
            }
        };
        fbTradeSpinner = addSpinnerField(fbTradeContainer, fbTradeSpinnerId, QuizFb.QUIZ_FACEBOOK_LIST, callBack);
        addSpinnerFieldValidator(fbTradeSpinner, fbTradeErrorId, -1);
    }

    @Override
    public boolean onEvent(final UIEvent event) {
        // Only a DataHolderChangedEvent whose data name is "UpdatePageContentEvent" reloads the
        // policy text, so the view shows the current localized version; policyDescTextView must
        // already be set by initPolicyItem when such an event arrives.
        if ((event instanceof DataHolderChangedEvent)
                && ("UpdatePageContentEvent".equals(((DataHolderChangedEvent) event).getDataName()))) {
            policyDescTextView.setText(Utils.fromHtml(getApp().getLocalizationManager().getSignUpPolicyText()));
        }
        // Every event, matched or not, is still passed to the base class, and its result is what
        // this method returns.
        return super.onEvent(event);
    }

    protected void terminatePolicyCheckbox() {
        // The views go to the base helper before the references are dropped; policyDescTextView is
        // left set and is still dereferenced by onEvent.
        terminateCheckBoxField(policyCheckBox, policyContainer);
        policyCheckBox = null;
        policyContainer = null;
    }

    protected void terminateLeverageMaxPositionSpinner() {
        // Each spinner terminate method follows the same order: pass the spinner to
        // terminateSpinnerField, then drop the reference.
        terminateSpinnerField(leverageMaxPositionSpinner);
        leverageMaxPositionSpinner = null;
    }

    protected void terminateLeverageBehaviorSpinner() {
        terminateSpinnerField(leverageBehaviorSpinner);
        leverageBehaviorSpinner = null;
    }

    protected void terminateCfdTradeSpinner() {
        terminateSpinnerField(cfdTradeSpinner);
        cfdTradeSpinner = null;
    }

    protected void terminateAppleTradeSpinner() {
        terminateSpinnerField(appleTradeSpinner);
        appleTradeSpinner = null;
    }

    protected void terminateFbTradeSpinner() {
        terminateSpinnerField(fbTradeSpinner);
        fbTradeSpinner = null;
    }

}
