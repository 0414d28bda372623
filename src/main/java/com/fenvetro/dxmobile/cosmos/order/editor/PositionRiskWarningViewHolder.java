/*
 * Drives a risk-warning screen shown before an order is issued: the user must type a statement,
 * chosen by whether their score level is HIGH, and then confirm. The constructor binds the views,
 * reads the score, builds the validator, fills the texts and only then attaches listeners, because
 * the listeners use the validator. Confirm sends the typed statement as a client signature, issues
 * the pending order from the shared OrderEditorDataHolder and closes the screen. Cancel resets
 * that holder, destroys its model and closes.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.ui.order.action.IssueOrderAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.EventsHubUtils;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.actions.CosmosClientSignatureAction;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.validation.CosmosEditTextFieldContainer;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.RiskWarningTypeStatementValidator;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.GASubmitOrderEvent;
import ua.ralnorex.cosmos.core.error.ErrorMessageProviderKt;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class PositionRiskWarningViewHolder extends SimpleViewHolder {
    private final TextView cancelBtn;
    private final TextView confirmBtn;
    private final ButtonEditText riskWarningInputField;
    private final TextView riskWarningClickHelp;
    private final TextView riskWarningHeader;
    private final TextView riskWarningInfo;
    private final TextView riskWarningHint;
    private final TextView riskWarningText;
    /**
     * Assigned in initValidation, which the constructor calls, and used by both the text watcher
     * and the confirm button.
     */
    private FieldValueContainer riskWarningValidator;
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);

    /**
     * Decided once, at construction, so the texts and the expected statement do not follow later
     * changes to the score.
     */
    private final boolean isHighScore;

    public PositionRiskWarningViewHolder(Context context, View rootView, UIEventListener uiEventListener) {
        super(context, rootView, uiEventListener);
        riskWarningHeader = (TextView) rootView.findViewById(R.id.Ms);
        riskWarningInfo = (TextView) rootView.findViewById(R.id.Os);
        riskWarningText = (TextView) rootView.findViewById(R.id.Ss);
        riskWarningHint = (TextView) rootView.findViewById(R.id.Ns);
        riskWarningInputField = (ButtonEditText) rootView.findViewById(R.id.Ps);
        riskWarningClickHelp = (TextView) rootView.findViewById(R.id.Ls);
        confirmBtn = (TextView) rootView.findViewById(R.id.Rs);
        cancelBtn = (TextView) rootView.findViewById(R.id.Ks);
        // Must be set before initValidation and fillData, which both choose their texts by it.
        isHighScore = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getScoreLevel() == MarketsScoreLevelEnum.HIGH;
        initValidation(rootView);
        fillData();
        initListeners();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Resets the submit and risk-warning flags on the shared order editor holder and destroys its
     * model, so neither the flags nor the order model outlive this screen.
     */
    private void clearDataHolder() {
        BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).setSubmitted(false);
        BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).setMakeOrderAfterRiskWarning(false);
        BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel().destroy();
    }

    private void fillData() {
        cancelBtn.setText(getApp().getLocalizationManager().getText(R.string.Lc));

        riskWarningHeader.setText(getItemText(R.string.v20, R.string.A20));
        riskWarningInfo.setText(getItemText(R.string.x20, R.string.C20));
        riskWarningText.setText(getItemText(R.string.y20, R.string.D20));
        riskWarningHint.setText(getItemText(R.string.w20, R.string.B20));
        riskWarningClickHelp.setText(getItemText(R.string.u20, R.string.z20));
    }

    /**
     * Returns the high-score or the low-score localized string, parsed as HTML.
     */
    private Spanned getItemText(@StringRes Integer highScoreValue, @StringRes Integer lowScoreValue) {
        return Utils.fromHtml(isHighScore ? getApp().getLocalizationManager().getText(highScoreValue) : getApp().getLocalizationManager().getText(lowScoreValue));
    }

    private void initListeners() {
        riskWarningInputField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Compares the lowercase input with the lowercase hint, which shows the statement
                // with its punctuation. An empty field counts as a prefix and so clears the error.
                String h = riskWarningHint.getText().toString().toLowerCase();
                String input = riskWarningInputField.getText().toString().toLowerCase();
                // a correct prefix of the statement is not reported as an error while typing
                if (h.startsWith(input)) {
                    riskWarningValidator.clearError();
                } else {
                    riskWarningValidator.validate();
                }
            }
        });

        // A feature flag in the app properties controls whether pasting into the protected input
        // is allowed.
        boolean allowPaste = getApp().getProperties().isFeatureEnabled("protected_input.allow_paste.enabled");
        MarketsTextFieldUtils.protectedInputAllowPaste(riskWarningInputField, allowPaste);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (riskWarningValidator.validate()) {
                    String riskWarningText = riskWarningInputField.getText().toString().trim();
                    // The signature action starts before the order is submitted; submitOrder then
                    // issues the order only if the editor model holds valid data.
                    new CosmosClientSignatureAction(getContext(), getPerformer(), null, riskWarningText).execute();
                    submitOrder();
                    // The close event follows submitOrder directly, whether or not the order data
                    // was valid.
                    onEvent(new CloseFragmentEvent(this, false));
                }

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resets the holder at once, whereas after confirm the reset runs from the
                // issue action's listener.
                clearDataHolder();
                onEvent(new CloseFragmentEvent(this, false));
            }
        });
    }

    private void initValidation(final View rootView) {
        // The expected answer is the same localized statement as the hint, chosen by score level.
        final String answer = getItemText(R.string.w20, R.string.B20).toString();
        MarketsFieldValidationErrorStringProvider errorProvider = new MarketsFieldValidationErrorStringProvider() {
            @Override
            public String getRiskWarningTypeStatementError() {
                // The error message embeds the expected statement, so the user sees what to type.
                return getApp().getLocalizationManager().getText(ErrorMessageProviderKt.getErrorMessageRes(getContext(), R.string.E20), answer);
            }
        };
        TextView riskWarningErrorTextView = (TextView) rootView.findViewById(R.id.Qs);

        riskWarningValidator = new CosmosEditTextFieldContainer(riskWarningInputField, riskWarningErrorTextView, true, R.drawable.C0) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new RiskWarningTypeStatementValidator(errorProvider,
                                answer.replaceAll("[.,\"“”«»„“]", "").toLowerCase()
                        )
                };
            }
        };
    }

    private void submitOrder() {
        // The submit event is tracked before the validity check, so it is recorded even when no
        // order is issued.
        baseAnalyticsManager.getValue().trackEvent(GASubmitOrderEvent.INSTANCE);

        OrderEditorDataHolder dataHolder = BaseDataHolderHelper.getOrderEditorDataHolder(getApp());
        // Invalid order data stops here, and the holder is not cleared.
        if (!dataHolder.getModel().isOrderDataValid()) {
            return;
        }

        // The order details and the open-position source data go to the events hub before the
        // issue action is created.
        EventsHubUtils.sendOrderDataToEventsHub(getApp(), dataHolder, DataHolderHelper.Companion.getOrCreateOpenPositionSourceDataHolder(getApp()));

        new IssueOrderAction(getContext(), getPerformer(), new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObj) {
                // The holder is cleared once the issue action reports a data change through this
                // listener.
                clearDataHolder();
            }
        }, dataHolder.getModel()).execute();
    }
}
