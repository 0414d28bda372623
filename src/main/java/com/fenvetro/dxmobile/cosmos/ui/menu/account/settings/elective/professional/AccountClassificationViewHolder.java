/*
 * Renders an AccountClassificationResponse on the classification screen. The client classification
 * picks the account-type title and description. The questionnaire status picks which of the status
 * row, the additional description and the submit button are visible, and what they say.
 * getObjectFromUpdate returns null for any update object of another type. A tap on the submit
 * button fires OpenElectiveProfessionalDescEvent through the holder's event listener, whatever
 * status set the button's label.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireStatusEnum;
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse;
import com.fenvetro.dxmobile.markets.api.trading.professional.ClientClassificationEnum;
import com.ralmetro.android.R;

public class AccountClassificationViewHolder extends GenericViewHolder<AccountClassificationResponse> {

    private final TextView accountTitle;
    private final TextView accountType;
    private final TextView accountTypeDesc;
    private final TextView accountAdditionalDesc;
    private final TextView accountTypeDescLink;
    private final View appStatusContainer;
    private final TextView appStatusType;
    private final Button submitButton;
    private final LocalizationManager localizations;

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public AccountClassificationViewHolder(Context context, View rootView, UIEventListener uiEventListener) {
        super(context, rootView, uiEventListener);
        accountTitle = (TextView) rootView.findViewById(R.id.q);
        accountType = (TextView) rootView.findViewById(R.id.n);
        accountTypeDesc = (TextView) rootView.findViewById(R.id.o);
        accountTypeDescLink = (TextView) rootView.findViewById(R.id.p);
        appStatusContainer = rootView.findViewById(R.id.k);
        appStatusType = (TextView) rootView.findViewById(R.id.l);
        accountAdditionalDesc = (TextView) rootView.findViewById(R.id.j);
        submitButton = (Button) rootView.findViewById(R.id.m);

        // Read once here and reused for the localized texts below, except in the IN_PROGRESS
        // branch, which fetches it again through getApp().
        localizations = getApp().getLocalizationManager();

        // The click listener is attached once at construction, not on each data update.
        initListeners();
    }

    @Override
    protected AccountClassificationResponse getObjectFromUpdate(Object object) {
        // Any other object, null included, yields null, because instanceof is false for null.
        AccountClassificationResponse clientStageResponse = null;
        if (object instanceof AccountClassificationResponse) {
            clientStageResponse = (AccountClassificationResponse) object;
        }
        return clientStageResponse;
    }

    @Override
    public void setDataFromObject(AccountClassificationResponse data) {
        updateUI(data);
    }

    private void updateUI(AccountClassificationResponse accountClassification) {
        // The title is the same for every response, yet it is set again on each update.
        accountTitle.setText(localizations.getText(R.string.H));

        // Classification and status are applied separately, so each call changes only its own
        // views.
        updateAccountType(accountClassification.getClientClassification());
        updateQuestionnaireStatus(accountClassification.getStatus());
    }

    private void initListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the anonymous class, this is the OnClickListener, so the listener, not
                // the view holder, is passed as the event source.
                onEvent(new OpenElectiveProfessionalDescEvent(this));
            }
        });
    }

    private void updateAccountType(ClientClassificationEnum clientClassification) {
        // equals is called on the constant, so a null or unlisted classification matches neither
        // branch and leaves the earlier type texts in place, while the link text below is still
        // set.
        if (ClientClassificationEnum.RETAIL.equals(clientClassification)) {
            accountType.setText(localizations.getText(R.string.F));
            accountTypeDesc.setText(Utils.fromHtml(localizations.getText(R.string.G)));
        } else if (ClientClassificationEnum.ELECTIVE_PROFESSIONAL.equals(clientClassification)) {
            accountType.setText(localizations.getText(R.string.D));
            accountTypeDesc.setText(Utils.fromHtml(localizations.getText(R.string.E)));
        }

        // Set for every classification; LinkMovementMethod makes the links in the HTML text
        // respond to taps.
        accountTypeDescLink.setText(Utils.fromHtml(localizations.getText(R.string.C)));
        accountTypeDescLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updateQuestionnaireStatus(QuestionnaireStatusEnum questionnaireStatus) {
        // A null or unlisted status changes nothing. Each listed status sets the visibility of
        // the views it shows, so a GONE set by an earlier update does not stay.
        if (QuestionnaireStatusEnum.NOT_STARTED.equals(questionnaireStatus)) {
            // Render screen for not started an application
            appStatusContainer.setVisibility(View.GONE);
            accountAdditionalDesc.setVisibility(View.VISIBLE);
            // Text comes from LocalizationManager here, while REJECTED and IN_REVIEW pass resource
            // IDs straight to setText.
            accountAdditionalDesc.setText(localizations.getText(R.string.A));
            submitButton.setVisibility(View.VISIBLE);
            // setText(int) loads this label from Android resources, not from LocalizationManager.
            submitButton.setText(R.string.y);
        } else if (QuestionnaireStatusEnum.IN_PROGRESS.equals(questionnaireStatus)) {

            // With the flag off the status row is hidden; with it on, it is shown and its text
            // and colour are set.
            if (getApp().getProperties().isFeatureEnabled("application_status.in_progress.enabled")) {
                appStatusContainer.setVisibility(View.VISIBLE);
                appStatusType.setText(localizations.getText(R.string.u));
                // R.color.c is also the colour used for IN_REVIEW.
                appStatusType.setTextColor(getContext().getResources().getColor(R.color.c));
            } else {
                appStatusContainer.setVisibility(View.GONE);
            }

            // Unlike NOT_STARTED and REJECTED, this branch hides accountAdditionalDesc.
            accountAdditionalDesc.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setText(getApp().getLocalizationManager().getText(R.string.Tc));
        } else if (QuestionnaireStatusEnum.IN_REVIEW.equals(questionnaireStatus)) {
            // In review, as in approved, only the status row shows; there is no button to tap.
            submitButton.setVisibility(View.GONE);
            accountAdditionalDesc.setVisibility(View.GONE);
            appStatusContainer.setVisibility(View.VISIBLE);
            appStatusType.setText(R.string.v);
            appStatusType.setTextColor(getContext().getResources().getColor(R.color.c));
        } else if (QuestionnaireStatusEnum.REJECTED.equals(questionnaireStatus)) {
            appStatusContainer.setVisibility(View.VISIBLE);
            appStatusType.setText(R.string.w);
            // R.color.d is used only for the rejected status.
            appStatusType.setTextColor(getContext().getResources().getColor(R.color.d));

            accountAdditionalDesc.setVisibility(View.VISIBLE);
            accountAdditionalDesc.setText(R.string.B);

            submitButton.setVisibility(View.VISIBLE);
            // The button stays visible with another label, and a tap still fires the same
            // description event.
            submitButton.setText(R.string.x);
        } else if (QuestionnaireStatusEnum.APPROVED.equals(questionnaireStatus)) {
            submitButton.setVisibility(View.GONE);
            accountAdditionalDesc.setVisibility(View.GONE);
            appStatusContainer.setVisibility(View.VISIBLE);
            appStatusType.setText(R.string.t);
            // R.color.b is used only for the approved status.
            appStatusType.setTextColor(getContext().getResources().getColor(R.color.b));
        }
    }
}
