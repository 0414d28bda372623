/*
 * Drives the company-change check during sign-up. sendCountryToGateway posts the country's ISO
 * code to a probe endpoint and parses the JSON reply into a CompanyChangeDetailsModel. It then
 * either forwards the sign-up data straight to the listener or shows one of two dialogs. Dialog
 * buttons lead to handleCompanyChangeResponse, which may post a confirm or reject call; on an
 * error-free reply it marks the change confirmed in the shared SignUpDataHolder and forwards the
 * data. Feature flags and the holder's sign-up step decide which dialog appears and whether
 * anything is sent, and message keys try a country-specific form first.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.localization.LocalizationKeys;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction;
import com.fenvetro.dxmobile.cosmos.rest.model.companychange.CompanyChangeDetailsModel;
import com.fenvetro.dxmobile.cosmos.ui.signup.listeners.SignUpDataSendListener;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.compliance.companychange.CompanyMismatchStatusEnum;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.google.gson.Gson;
import com.ralmetro.android.R;

public class SignUpCompanyChangeManager {
    private final Context context;
    protected CosmosApplication app;
    private final SignUpDataHolder dataHolder;
    /**
     * Created once in the constructor for this context and used only as the source of dialog
     * builders.
     */
    private final MessageDisplayer messageDisplayer;
    /**
     * May be null; each use is guarded, so with no listener the data is simply not forwarded.
     */
    private final SignUpDataSendListener listener;

    public SignUpCompanyChangeManager(CosmosApplication app, Context context,
                                      SignUpDataHolder dataHolder, SignUpDataSendListener listener) {
        this.app = app;
        this.context = context;
        this.dataHolder = dataHolder;
        this.listener = listener;
        this.messageDisplayer = app.getVendorFactory().newDefaultMessageDisplayer(context);
    }

    /**
     * For text "A" and regulation type "B" the label is "A B"; if the type-specific text is empty
     * or null, the default text is used alone, without the regulation type.
     */
    private String getDialogBtnText(@StringRes Integer typeDialogRes, @StringRes Integer defaultRes, String regulationType) {
        String typeDialog = app.getLocalizationManager().getText(typeDialogRes);
        return !TextUtils.isEmpty(typeDialog)
                ? typeDialog + " " + regulationType
                : app.getLocalizationManager().getText(defaultRes);
    }

    /**
     * A request is posted only if the customer pre-selected a company, or the confirm feature is
     * on and the user agreed, or the one-button flag is on. For example, a rejection with only the
     * confirm flag on sends nothing and does not forward the data.
     */
    private void handleCompanyChangeResponse(boolean isUserAgree, MarketsSignUpTO markets) {
        if (isCustomerPreSelectCompany() ||
                (isCompanyChangedEnabled() && isUserAgree) ||
                app.getProperties().isFeatureEnabled("registration.company_change.confirm_one_btn_enabled")) {
            String action = isUserAgree
                    ? "/dxmobile/companyChangeConfirmCall"
                    : "/dxmobile/companyChangeRejectCall";

            // The confirm and reject calls both carry an empty parameter map.
            MapTO params = new MapTO();

            new FreeFormAction(new AndroidActionData(context, new FifoUIEventPerformer()), new SimpleLiveObjectListener() {
                @Override
                public void dataChanged(LiveObject liveObject) {
                    FreeFormResponse freeFormResponse = (FreeFormResponse) liveObject.getCurrent();
                    // The confirmed flag is set and the data forwarded only on an error-free
                    // reply, for both the confirm and the reject path; any error leaves the
                    // callback doing nothing.
                    if (freeFormResponse.getErrorTO().equals(ErrorTO.EMPTY)) {
                        dataHolder.setCompanyChangeConfirmed(true);
                        if (listener != null) {
                            listener.sendDataToGateway(markets);
                        }
                    }
                }
            }).setRequestPath(action)
                    .setParams(params)
                    .execute();
        }
    }

    /**
     * Sets a fixed 10 sp, the unit setTextSize(float) uses, without reading the button's current
     * size.
     */
    private void increaseDialogBtn(Button positiveButton) {
        positiveButton.setTextSize(10);
    }

    /**
     * The key comes from the new partner company key plus a fixed prefix, and unlike
     * prepareCompanyChangeMessage no country-specific key is tried.
     */
    private String prepareCompanyChangeDefaultMessage(CompanyChangeDetailsModel data) {
        String companyChangedText = data.getNewPartnerCompanyNameKey();
        companyChangedText = LocalizationKeys.generateLocalizationKeyWithPrefix(companyChangedText,
                "registration_popup_confirm_company_change_text");

        return app.getLocalizationManager().getTextForKey(companyChangedText);
    }

    /**
     * Tries "<ISO>.<message>.<postfix>" first and then "<message>.<postfix>" if that is empty or
     * null; ISO "DE", message "co1" and postfix "p" try "DE.co1.p" and then "co1.p". The result
     * can still be empty if both miss.
     */
    private String prepareCompanyChangeMessage(String message, String keyPostfix) {
        String localizedMessage = String.format("%s.%s.%s", Countries.getCountryISO(dataHolder.getRegistrationModel().getCountry()),
                message, keyPostfix);
        localizedMessage = app.getLocalizationManager().getTextForKey(localizedMessage);

        if (TextUtils.isEmpty(localizedMessage)) {
            localizedMessage = String.format("%s.%s", message, keyPostfix);
            localizedMessage = app.getLocalizationManager().getTextForKey(localizedMessage);
        }
        return localizedMessage;
    }

    /**
     * The pre-select case builds its text from the current partner company key; otherwise the new
     * partner key with the default prefix is used.
     */
    private String prepareCompanyChangeText(CompanyChangeDetailsModel data) {
        if (isCustomerPreSelectCompany()) {
            return prepareCompanyPreSelectChangeMessage(data);
        } else {
            return prepareCompanyChangeDefaultMessage(data);
        }
    }

    /**
     * The flag passed in becomes isUserAgree. The restricted case passes false, so it posts a
     * reject only under the pre-select or one-button conditions, while the one-button mismatch
     * case passes true and always posts a confirm.
     */
    private void showCompanyConfirmPopup(MarketsSignUpTO result, CompanyChangeDetailsModel companyChangedDetailsModel, boolean isEnabledCloseDialog) {
        AlertDialog alertDialog = messageDisplayer.getDialogBuilder()
                .setMessage(Utils.fromHtml(prepareCompanyChangeNotifyText(companyChangedDetailsModel)))
                .setPositiveButtonMessage(app.getLocalizationManager().getText(R.string.Tc))
                .setPositiveButtonClickHandler((dialogInterface, i) -> {
                    handleCompanyChangeResponse(isEnabledCloseDialog, result);
                })
                .setCancelable(false)
                .setNegativeButtonClickHandler(null)
                .setNegativeButtonMessage(null)
                .build();

        // Outside taps cannot dismiss the dialog, so it closes only through its button.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // AlertDialog creates its buttons during show(), so the button is fetched and styled only
        // after that call; setAllCaps(false) keeps the localized casing.
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setAllCaps(false);
    }

    /**
     * Two-button choice: the positive button, labelled with the current regulation type, agrees;
     * the negative button, labelled with the new regulation type, rejects.
     */
    private void showNewCompanyApprovalPopup(MarketsSignUpTO result, CompanyChangeDetailsModel companyChangedDetailsModel) {
        AlertDialog alertDialog = this.messageDisplayer.getDialogBuilder()
                .setMessage(Utils.fromHtml(prepareCompanyChangeText(companyChangedDetailsModel)))
                .setPositiveButtonMessage(getDialogBtnText(R.string.c, R.string.kW, companyChangedDetailsModel.getCurrentRegulationType()))
                .setPositiveButtonClickHandler((dialogInterface, i) -> {
                    handleCompanyChangeResponse(true, result);
                })
                .setNegativeButtonMessage(getDialogBtnText(R.string.b, R.string.Lc, companyChangedDetailsModel.getNewRegulationType()))
                .setNegativeButtonClickHandler((dialogInterface, i) -> {
                    handleCompanyChangeResponse(false, result);
                })
                .setCancelable(false)
                .build();

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // Fetched after show() for the same reason as in the one-button dialog; both buttons get
        // the same fixed size.
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        increaseDialogBtn(positiveButton);
        increaseDialogBtn(negativeButton);
    }

    /**
     * True only at sign-up step 0 with the confirm feature on; at any later step an agree click
     * relies on the other conditions in handleCompanyChangeResponse.
     */
    public boolean isCompanyChangedEnabled() {
        return this.app.getProperties().isFeatureEnabled("registration.company_change.confirm.enabled")
                && dataHolder.getSignUpStep() == 0;
    }

    /**
     * All four conditions must hold. The flag and step are checked before the company-change
     * details, so those details are read only when both pass, though the user info itself is
     * always fetched.
     */
    public boolean isCustomerPreSelectCompany() {
        UserInfoResponse userInfo = UserInfoLO.getInstance(app.getRegistry()).getUserInfo();
        return this.app.getProperties().isFeatureEnabled("registration.customer_selected_company.enabled") &&
                dataHolder.getSignUpStep() == 0 &&
                userInfo.getCompanyChangeTO().getCompanyMismatchStatusEnum() == CompanyMismatchStatusEnum.PENDING &&
                userInfo.getCompanyChangeTO().isRegistrationCompanySelection();
    }

    /**
     * Built from the new partner company key with a country-specific key tried first; used for the
     * one-button dialog.
     */
    protected String prepareCompanyChangeNotifyText(CompanyChangeDetailsModel data) {
        String companyChangedText = data.getNewPartnerCompanyNameKey();
        return prepareCompanyChangeMessage(companyChangedText, "registration_popup_notify_company_changed_text");
    }

    /**
     * Unlike the notify text, this uses the current partner company key, the company already
     * selected during registration.
     */
    protected String prepareCompanyPreSelectChangeMessage(CompanyChangeDetailsModel data) {
        String companyChangedText = data.getCurrentPartnerCompanyNameKey();
        return prepareCompanyChangeMessage(companyChangedText, "registration_popup_customer_selected_company_text");
    }

    /**
     * Entry point of the flow: the sign-up country is converted to its ISO code and sent as the
     * only parameter of the probe call.
     */
    public void sendCountryToGateway(MarketsSignUpTO markets) {
        String countryISO = Countries.getCountryISO(markets.getCountry());
        MapTO params = new MapTO();
        params.put("country", StringTO.of(countryISO));

        new FreeFormAction(new AndroidActionData(context, new FifoUIEventPerformer()), new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                FreeFormResponse freeFormResponse = (FreeFormResponse) liveObject.getCurrent();
                if (freeFormResponse.getErrorTO().equals(ErrorTO.EMPTY)) {
                    String body = freeFormResponse.getBody();
                    // A reply with an error skips all of this, so neither a dialog nor any
                    // forwarding happens.
                    CompanyChangeDetailsModel companyChangedResponse = new Gson().fromJson(body, CompanyChangeDetailsModel.class);

                    // Restricted takes precedence: a restricted reply shows the one-button dialog
                    // with agree false even if a mismatch is also flagged.
                    if (companyChangedResponse.isRestricted()) {
                        showCompanyConfirmPopup(markets, companyChangedResponse, false);
                    } else if (companyChangedResponse.isCompanyMismatch()) {
                        // The one-button confirm dialog is used for a mismatch only without
                        // pre-selection and with the one-button flag on; every other mismatch gets
                        // the two-button dialog.
                        if (!isCustomerPreSelectCompany() && app.getProperties().isFeatureEnabled("registration.company_change.confirm_one_btn_enabled")) {
                            showCompanyConfirmPopup(markets, companyChangedResponse, true);
                        } else {
                            showNewCompanyApprovalPopup(markets, companyChangedResponse);
                        }
                    } else if (null != listener) {
                        listener.sendDataToGateway(markets);
                    }
                }
            }
        })
                .setRequestPath("/dxmobile/companyProbeCall")
                .setParams(params)
                .execute();

    }
}
