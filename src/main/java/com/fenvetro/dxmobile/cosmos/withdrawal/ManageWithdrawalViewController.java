/*
 * Drives a screen for managing saved withdrawal methods: it loads withdrawal info, adds a method
 * of a chosen type, revokes a method, and starts document selection. UI events go through an
 * anonymous event processor, which reads the user's input from per-method data holders and sends
 * server actions with this controller as the listener. Responses come back through
 * dataChangedImpl. A successful add clears the input holders and opens the make-withdrawal flow; a
 * successful revoke clears the revoke holders and reloads the info. The listener field is set only
 * between onStart and onStop, so actions built in that window report back to this controller.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddAstroPayMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddBitoloMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddCryptoMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddEeziePayMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddHappyPayMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddHelp2PayMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMoneyBookersMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMpesaMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddNetellerMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddOtherMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddPayPalMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddPaymentAsiaMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWireTransferMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWowsPayMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddZotaPayMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.RevokePaymentMethodResponse;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.event.ChooseDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddMethodRestoreDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.ManageWithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeBaseMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeMethodRestoreDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddAstroPayDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddBitoloDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddCryptoDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddEeziePayDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddHappyPayDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddHelp2PayDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddMpesaDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddNetellerDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddOtherMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddPayPalDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddPaymentAsiaDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddSkrillDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddWireTransferDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddWowsPayDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddZotaPayDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.AddMethodActionEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.BrowseWithdrawalDocumentEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalInfoEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenMakeWithdrawalEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.RevokeMethodActionEvent;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddAstroPayMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddBitoloMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddCryptoMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddEeziePayMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddHappyPayMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddHelp2PayMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddMoneyBookersMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddMpesaMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddNetellerMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddOtherMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddPayPalMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddPaymentAsiaMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddWireTransferMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddWowsPayMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddZotaPayMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.GetWithdrawalInfoAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.RevokeWithdrawalMethodAction;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.OldPaymentMethodEvent;
import ua.ralnorex.cosmos.common.logger.ErrorLogger;
import ua.gartevan.cosmos.utils.DataHolderHelper;

/**
 * Details controller whose loading indicator follows the live-object state callbacks and whose
 * responses are routed by their runtime type.
 */
class ManageWithdrawalViewController extends DetailsViewController {
    /**
     * Resolved through Koin only on the first getValue call, in sendPaymentMethodsEvent, so the
     * analytics manager is not looked up at construction.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);
    /**
     * Passed to every action; it is this controller after onStart and null after onStop, so
     * actions built while stopped carry no listener.
     */
    private LiveObjectListener listener;

    /**
     * Each override returns true, which makes onEvent skip super.onEvent for these four event
     * types.
     */
    private final UIEventProcessor processor = new DefaultCosmosEventProcessor() {

        // Starts a load of withdrawal info; onStart and a successful revoke both reach this
        // through onEvent.
        @Override
        public boolean process(GetWithdrawalInfoEvent event) {
            // A new ActionData is built for each call from the current context and performer.
            new GetWithdrawalInfoAction(new AndroidActionData(getContext(), getPerformer()), listener).execute();
            return true;
        }

        // Asks the user to confirm before revoking; nothing is sent unless the positive button is
        // pressed.
        @Override
        public boolean process(RevokeMethodActionEvent event) {

            // When display is not allowed, no dialog appears, so no revoke request or analytics
            // event is sent for this event.
            if (MessageDisplayer.isDisplayAllowed(getContext())) {
                CosmosApplication application = getApp();
                application.getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                        .setTitle(application.getLocalizationManager().getText(R.string.Xn0))
                        .setMessage(application.getLocalizationManager().getText(R.string.Un0))
                        .setPositiveButtonMessage(application.getLocalizationManager().getText(R.string.Ko0))
                        .setPositiveButtonClickHandler((dialog, which) -> {
                            // The request is sent before the analytics event, and the analytics
                            // event does not wait for the server response.
                            sendRevokeMethodRequest();
                            BaseEnum chosenMethodType = event.getChosenMethodType();
                            // A null method type still revokes, but it skips analytics because
                            // name() would need a non-null enum value.
                            if (chosenMethodType != null) {
                                // Locale.ROOT keeps the lowercasing independent of the device
                                // locale, so a name such as WIRE_TRANSFER always becomes
                                // "wire_transfer".
                                sendPaymentMethodsEvent(event.getChosenMethodType().name().toLowerCase(Locale.ROOT), "revoke");
                            }
                        })
                        .setNegativeButtonMessage(application.getLocalizationManager().getText(R.string.YL))
                        .build().show();
            }

            return true;
        }

        // Maps the chosen method type to the matching send method by checking the
        // WithdrawalMethodEnum constants in order; at most one branch runs.
        @Override
        public boolean process(AddMethodActionEvent event) {
            BaseEnum chosenMethodType = event.getChosenMethodType();
            // A null type sends neither a request nor an analytics event.
            if (chosenMethodType != null) {
                // MONEY_BOOKERS reads its input from AddSkrillDataHolder, as
                // sendAddMoneyBookersMethodRequest shows.
                if (WithdrawalMethodEnum.MONEY_BOOKERS.equals(chosenMethodType)) {
                    sendAddMoneyBookersMethodRequest();
                }
                else if (WithdrawalMethodEnum.NETELLER.equals(chosenMethodType)) {
                    sendAddNetTellerMethodRequest();
                }
                else if (WithdrawalMethodEnum.WIRE_TRANSFER.equals(chosenMethodType)) {
                    sendAddWireTransferMethodRequest();
                }
                else if (WithdrawalMethodEnum.PAY_PAL.equals(chosenMethodType)) {
                    sendAddPayPalMethodRequest();
                }
                else if (WithdrawalMethodEnum.MPESA.equals(chosenMethodType)) {
                    sendAddMpesaMethodRequest();
                }
                else if (WithdrawalMethodEnum.CRYPTO.equals(chosenMethodType)) {
                    sendAddCryptoMethodRequest();
                }
                else if (WithdrawalMethodEnum.HELP_2_PAY.equals(chosenMethodType)) {
                    sendAddHelp2PayMethodRequest();
                }
                else if (WithdrawalMethodEnum.WOWS_PAY.equals(chosenMethodType)) {
                    sendAddWowsPayMethodRequest();
                }
                else if (WithdrawalMethodEnum.EEZIE_PAY.equals(chosenMethodType)) {
                    sendAddEeziePayMethodRequest();
                }
                else if (WithdrawalMethodEnum.ZOTA_PAY.equals(chosenMethodType)) {
                    sendAddZotaPayMethodRequest();
                }
                else if (WithdrawalMethodEnum.HAPPY_PAY.equals(chosenMethodType)) {
                    sendAddHappyPayMethodRequest();
                }
                else if (WithdrawalMethodEnum.ASTRO_PAY.equals(chosenMethodType)) {
                    sendAddAstroPayMethodRequest();
                }
                else if (WithdrawalMethodEnum.BITOLO.equals(chosenMethodType)) {
                    sendAddBitoloMethodRequest();
                }
                else if (WithdrawalMethodEnum.PAYMENT_ASIA.equals(chosenMethodType)) {
                    sendAddPaymentAsiaMethodRequest();
                }
                else if (WithdrawalMethodEnum.OTHER.equals(chosenMethodType)) {
                    sendAddOtherMethodRequest();
                }
                // Runs for any non-null type, even one that matched no branch above, so analytics
                // records "new" whether or not a request went out.
                sendPaymentMethodsEvent(chosenMethodType.name().toLowerCase(Locale.ROOT), "new");
            }

            return true;
        }

        // Records the user's document choice in the shared documents data holder, then asks the
        // document screen to open.
        @Override
        public boolean process(BrowseWithdrawalDocumentEvent event) {
            // The stored document id is overwritten with an empty string before the new selection
            // is recorded.
            DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).setDocumentId("");
            DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).setSelectedDocument(event.getDocumentType());
            DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).setManual(event.isManual());
            // ManageWithdrawalFragment.TAG identifies this screen as the one that asked for the
            // document.
            getPerformer().fireEvent(new ChooseDocumentEvent(this, ManageWithdrawalFragment.TAG));
            return true;
        }

    };
    /**
     * Created once per controller and returned by getIndicationManager; the state callbacks query
     * it before showing or hiding the indication.
     */
    private final DefaultIndicationManagerImpl indicationManager = new DefaultIndicationManagerImpl(getContext(), this);

    public ManageWithdrawalViewController(Context context) {
        super(context);
    }

    /**
     * Looks up the document id for the given method in RevokeBaseMethodDataHolder; used only when
     * building the revoke request.
     */
    private String getRevokeDocumentId(WithdrawalMethodTO method) {
        return getDataHolder(RevokeBaseMethodDataHolder.class).getDocumentId(method);
    }

    /**
     * Shared failure path for every add-method response; the dialog text comes from
     * DynamicStringResourceSupplier mapping the ErrorTO.
     */
    private void handleAddMethodErrorResponse(ErrorTO error) {
        // When display is not allowed, the error is dropped with no message, and the entered data
        // stays in its holders.
        if (MessageDisplayer.isDisplayAllowed(getContext())) {
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                    .setTitle(getApp().getLocalizationManager().getText(R.string.x5))
                    .setMessage(DynamicStringResourceSupplier.getErrorString(getApp(), error))
                    .setDefaultPositiveButton()
                    .build().show();
        }
    }

    /**
     * Shared success path for every add-method response; it takes the type-specific holder so that
     * the entered values are cleared too.
     */
    private void handleAddMethodSuccessResponse(DataHolder dataHolder) {
        // Both generic add holders and the type-specific one are cleared, so a later add starts
        // empty.
        getDataHolder(AddMethodRestoreDataHolder.class).clear();
        getDataHolder(AddMethodDataHolder.class).clear();
        dataHolder.clear();
        // Fired last, after the holders are cleared, so the make-withdrawal flow opens with no
        // leftover add-method input.
        getPerformer().fireEvent(new OpenMakeWithdrawalEvent(this));
    }

    /**
     * Sends an AstroPay add request with the phone number, beneficiary name and comment from
     * AddAstroPayDataHolder.
     */
    private void sendAddAstroPayMethodRequest() {
        AddAstroPayDataHolder dataHolder = getDataHolder(AddAstroPayDataHolder.class);
        // The country code and number are joined after a plus sign, so a code of "44" and a number
        // of "7000000000" give "+447000000000".
        String phoneNumber = "+" + dataHolder.getCountryCode() + dataHolder.getPhoneNumber();
        new AddAstroPayMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setPhoneNumber(phoneNumber)
                .setBeneficiaryName(dataHolder.getBeneficiaryName())
                .setComment(dataHolder.getComment())
                .execute();
    }

    /**
     * Sends a Bitolo add request with the civil id number, pix key and comment from its holder.
     */
    private void sendAddBitoloMethodRequest() {
        AddBitoloDataHolder dataHolder = getDataHolder(AddBitoloDataHolder.class);
        new AddBitoloMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setCivilIdNumber(dataHolder.getCivilIdNumber())
                .setPixKey(dataHolder.getPixKey())
                .setComment(dataHolder.getComment())
                .execute();
    }

    /**
     * Sends a crypto add request with currency name, wallet id, document id and comment.
     */
    private void sendAddCryptoMethodRequest() {
        AddCryptoDataHolder dataHolder = getDataHolder(AddCryptoDataHolder.class);
        // The holder's currency value is used as a string resource id, and the text resolved by
        // the current context is sent as the currency name.
        new AddCryptoMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setCryptoCurrencyName(getContext().getText(dataHolder.getCryptoCurrencyName().getValue()).toString())
                .setCryptoWalletId(dataHolder.getCryptoWalletId())
                .setDocumentId(dataHolder.getDocumentId())
                .setComment(dataHolder.getComment())
                .execute();
    }

    /**
     * Sends an EeziePay add request with bank name, bank user name, document id and comment.
     */
    private void sendAddEeziePayMethodRequest() {
        AddEeziePayDataHolder dataHolder = getDataHolder(AddEeziePayDataHolder.class);
        new AddEeziePayMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setComment(dataHolder.getComment())
                .setBankName(dataHolder.getBankName())
                .setBankUserName(dataHolder.getBankUserName())
                .setDocumentId(dataHolder.getDocumentId())
                .execute();
    }

    /**
     * Sends a HappyPay add request; its fields match those of Help2Pay and PaymentAsia.
     */
    private void sendAddHappyPayMethodRequest() {
        AddHappyPayDataHolder dataHolder = getDataHolder(AddHappyPayDataHolder.class);
        new AddHappyPayMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setBankName(dataHolder.getBankName())
                .setBankUserName(dataHolder.getBankUserName())
                .setComment(dataHolder.getComment())
                .setDocumentId(dataHolder.getDocumentId())
                .execute();
    }

    /**
     * Sends a Help2Pay add request with bank name, bank user name, comment and document id.
     */
    private void sendAddHelp2PayMethodRequest() {
        AddHelp2PayDataHolder dataHolder = getDataHolder(AddHelp2PayDataHolder.class);
        new AddHelp2PayMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setBankName(dataHolder.getBankName())
                .setBankUserName(dataHolder.getBankUserName())
                .setComment(dataHolder.getComment())
                .setDocumentId(dataHolder.getDocumentId())
                .execute();
    }

    /**
     * Used for MONEY_BOOKERS but reads AddSkrillDataHolder, the same holder that the success path
     * clears for AddMoneyBookersMethodResponse.
     */
    private void sendAddMoneyBookersMethodRequest() {
        AddSkrillDataHolder data = getDataHolder(AddSkrillDataHolder.class);
        new AddMoneyBookersMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .seteMail(data.getEmail())
                .setBeneficiaryName(data.getBeneficiaryName()).setComment(data.getComment())
                .setDocumentId(data.getDocumentId())
                .execute();
    }

    /**
     * Sends an Mpesa add request with a full phone number built as in the AstroPay request, plus
     * beneficiary name, comment and document id.
     */
    private void sendAddMpesaMethodRequest() {
        AddMpesaDataHolder dataHolder = getDataHolder(AddMpesaDataHolder.class);
        String phoneNumber = "+" + dataHolder.getCountryCode() + dataHolder.getPhoneNumber();
        new AddMpesaMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setPhone(phoneNumber)
                .setBeneficiaryName(dataHolder.getBeneficiaryName())
                .setComment(dataHolder.getComment())
                .setDocumentId(dataHolder.getDocumentId())
                .execute();
    }

    /**
     * Sends a Neteller add request with the holder's id as the account id, beneficiary name,
     * comment and document id.
     */
    private void sendAddNetTellerMethodRequest() {
        AddNetellerDataHolder data = getDataHolder(AddNetellerDataHolder.class);
        new AddNetellerMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setNetTellerId(data.getId()).setBeneficiaryName(data.getBeneficiaryName()).setComment(data.getComment())
                .setDocumentId(data.getDocumentId())
                .execute();
    }

    /**
     * Sends an "other" add request, which carries only a comment and a document id.
     */
    private void sendAddOtherMethodRequest() {
        AddOtherMethodDataHolder data = getDataHolder(AddOtherMethodDataHolder.class);
        new AddOtherMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setComment(data.getComment())
                .setDocumentId(data.getDocumentId())
                .execute();
    }

    /**
     * Sends a PayPal add request with email, beneficiary name, comment and document id.
     */
    private void sendAddPayPalMethodRequest() {
        AddPayPalDataHolder data = getDataHolder(AddPayPalDataHolder.class);
        new AddPayPalMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setEmail(data.getEmail()).setBeneficiaryName(data.getBeneficiaryName()).setComment(data.getComment())
                .setDocumentId(data.getDocumentId())
                .execute();
    }

    /**
     * Sends a PaymentAsia add request with bank name, bank user name, comment and document id.
     */
    private void sendAddPaymentAsiaMethodRequest() {
        AddPaymentAsiaDataHolder dataHolder = getDataHolder(AddPaymentAsiaDataHolder.class);
        new AddPaymentAsiaMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setBankName(dataHolder.getBankName())
                .setBankUserName(dataHolder.getBankUserName())
                .setComment(dataHolder.getComment())
                .setDocumentId(dataHolder.getDocumentId())
                .execute();
    }
    /**
     * Sends a wire transfer add request with the full set of bank fields, beneficiary name,
     * comment and document id.
     */
    private void sendAddWireTransferMethodRequest() {
        AddWireTransferDataHolder data = getDataHolder(AddWireTransferDataHolder.class);
        // The stored bank country is used as a key into Countries.COUNTRIES, and the ISO code of
        // the found entry is sent.
        new AddWireTransferMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setAccountNumber(data.getAccountNumber())
                .setBankName(data.getBankName()).setBankAddress(data.getBankAddress())
                .setBankCountry(Countries.COUNTRIES.get(data.getBankCountry()).getIso())
                .setIban(data.getIban()).setAbaSwift(data.getAbaSwift())
                .setBeneficiaryName(data.getBeneficiaryName()).setComment(data.getComment())
                .setDocumentId(data.getDocumentId())
                .execute();
    }

    /**
     * Sends a WowsPay add request with bank name, card name, card number, remark, comment and
     * document id.
     */
    private void sendAddWowsPayMethodRequest() {
        AddWowsPayDataHolder dataHolder = getDataHolder(AddWowsPayDataHolder.class);
        new AddWowsPayMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setBankName(dataHolder.getBankName())
                .setCardName(dataHolder.getCardName())
                .setCardNumber(dataHolder.getCardNumber())
                .setRemark(dataHolder.getRemark())
                .setComment(dataHolder.getComment())
                .setDocumentId(dataHolder.getDocumentId())
                .execute();
    }


    /**
     * Sends a ZotaPay add request with beneficiary name, a phone number joined as in the AstroPay
     * request, and a comment.
     */
    private void sendAddZotaPayMethodRequest() {
        AddZotaPayDataHolder dataHolder = getDataHolder(AddZotaPayDataHolder.class);
        String phoneNumber = "+" + dataHolder.getCountryCode() + dataHolder.getPhoneNumber();
        new AddZotaPayMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setBeneficiaryName(dataHolder.getBeneficiaryName())
                .setPhoneNumber(phoneNumber)
                .setComment(dataHolder.getComment())
                .execute();
    }

    /**
     * Reports an add ("new") or revoke ("revoke") of a method type to analytics.
     */
    private void sendPaymentMethodsEvent(String methodType, String actionType) {
        // getValue resolves the injected manager on first use and returns the same instance
        // afterwards.
        baseAnalyticsManager.getValue().trackEvent(new OldPaymentMethodEvent(methodType, actionType));
    }

    /**
     * Builds the revoke request from the account and method kept in RevokeMethodDataHolder; both
     * must be set before confirmation, since their ids are read without checks.
     */
    private void sendRevokeMethodRequest() {
        RevokeMethodDataHolder dataHolder = getDataHolder(RevokeMethodDataHolder.class);
        // The result comes back as a RevokePaymentMethodResponse in dataChangedImpl.
        new RevokeWithdrawalMethodAction(new AndroidActionData(getContext(), getPerformer()), listener)
                .setAccountId(dataHolder.getAccount().getAccountId())
                .setMethodId(dataHolder.getMethod().getPaymentMethodId())
                .setDocumentId(getRevokeDocumentId(dataHolder.getMethod()))
                .execute();
    }

    /**
     * Shown when the revoke response carries an error; pressing the positive button closes the
     * current fragment.
     */
    private void showRevokeFailedPopup() {

        if (MessageDisplayer.isDisplayAllowed(getContext())) {
            CosmosApplication application = getApp();
            application.getVendorFactory().newDefaultMessageDisplayer(getContext())
                    .getDialogBuilder()
                    .setMessage(application.getLocalizationManager().getText(R.string.Vn0))
                    .setDefaultPositiveButton()
                    .setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The boolean passed to CloseFragmentEvent is set to true here; its
                            // meaning is defined by that event class.
                            getPerformer().fireEvent(new CloseFragmentEvent(this, true));
                        }
                    })
                    .build().show();
        }
    }

    /**
     * Hides the indication only when one is shown, so repeated inactive callbacks do not hide it
     * twice.
     */
    @Override
    public void becomeInactive(LiveObject lo) {
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    /**
     * Shows the indication only when none is shown, so repeated not-up-to-date callbacks do not
     * stack indications.
     */
    @Override
    public void becomeNotUpToDate(LiveObject lo) {
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    /**
     * Routes each server response by its runtime type after the base class handles it; at most one
     * branch runs per call.
     */
    @Override
    protected void dataChangedImpl(Object data) {
        // The base handling runs first, so its own processing of the data happens before the
        // branches below.
        super.dataChangedImpl(data);

        // A response counts as a success only when its error equals ErrorTO.EMPTY; any other error
        // is treated as a failure.
        if (data instanceof RevokePaymentMethodResponse) {
            ErrorTO error = ((RevokePaymentMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                // All four revoke-related holders are cleared so that stale method and account
                // data do not carry into the reload.
                getDataHolder(RevokeMethodDataHolder.class).clear();
                getDataHolder(RevokeMethodRestoreDataHolder.class).clear();
                getDataHolder(ManageWithdrawalDataHolder.class).clear();
                getDataHolder(RevokeBaseMethodDataHolder.class).clear();
                // Goes through onEvent, so the processor sends a fresh GetWithdrawalInfoAction and
                // the screen shows the updated method list.
                onEvent(new GetWithdrawalInfoEvent(this));
            } else {
                showRevokeFailedPopup();
            }
        }
        else if (data instanceof AddWireTransferMethodResponse) {
            ErrorTO error = ((AddWireTransferMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddWireTransferDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }
        }
        else if (data instanceof AddMoneyBookersMethodResponse) {
            // The Skrill holder is cleared here because sendAddMoneyBookersMethodRequest read from
            // it.
            ErrorTO error = ((AddMoneyBookersMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddSkrillDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }
        }
        else if (data instanceof AddNetellerMethodResponse) {
            ErrorTO error = ((AddNetellerMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddNetellerDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }
        }
        else if (data instanceof AddPayPalMethodResponse) {
            ErrorTO error = ((AddPayPalMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddPayPalDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }
        }
        else if (data instanceof AddMpesaMethodResponse) {
            ErrorTO error = ((AddMpesaMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddMpesaDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }
        }
        else if (data instanceof AddCryptoMethodResponse) {
            ErrorTO error = ((AddCryptoMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddCryptoDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }
        }
        else if (data instanceof AddHelp2PayMethodResponse) {
            ErrorTO error = ((AddHelp2PayMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddHelp2PayDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }
        }
        else if (data instanceof AddWowsPayMethodResponse) {
            ErrorTO error = ((AddWowsPayMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddWowsPayDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }
        }
        else if (data instanceof AddEeziePayMethodResponse) {
            ErrorTO error = ((AddEeziePayMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddEeziePayDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }
        }
        else if (data instanceof AddAstroPayMethodResponse) {
            ErrorTO error = ((AddAstroPayMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddAstroPayDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }

        }
        else if (data instanceof AddHappyPayMethodResponse) {
            ErrorTO error = ((AddHappyPayMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddHappyPayDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }

        }
        else if (data instanceof AddZotaPayMethodResponse) {
            ErrorTO error = ((AddZotaPayMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddZotaPayDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }
        }
        else if (data instanceof AddPaymentAsiaMethodResponse) {
            ErrorTO error = ((AddPaymentAsiaMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddPaymentAsiaDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }
        }
        else if (data instanceof AddBitoloMethodResponse) {
            ErrorTO error = ((AddBitoloMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddBitoloDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }
        }
        else if (data instanceof AddOtherMethodResponse) {
            ErrorTO error = ((AddOtherMethodResponse) data).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                handleAddMethodSuccessResponse(getDataHolder(AddOtherMethodDataHolder.class));
            } else {
                handleAddMethodErrorResponse(error);
            }
        }
        else if (data instanceof GetWithdrawalInfoResponse) {
            ErrorTO error = ((GetWithdrawalInfoResponse) data).getError();
            ErrorLogger.INSTANCE.logServerError(error, "EXCEPTION_LOG_TAG");
        }
    }

    /**
     * Gives the base class the same manager that the state callbacks check.
     */
    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dc;
    }

    /**
     * The screen uses a single view holder provider built from this controller and the inflated
     * view.
     */
    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{
                new ManageWithdrawalViewHolderProvider(getContext(), view, this)
        };
    }

    /**
     * The controller's own processor gets the event first, and super.onEvent runs only when the
     * processor returns false.
     */
    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || super.onEvent(event);
    }

    /**
     * The listener is set before the initial load so that the first info request already reports
     * to this controller.
     */
    @Override
    protected void onStart() {
        super.onStart();
        listener = this;
        // Each start reloads withdrawal info, so returning to the screen fetches fresh data.
        onEvent(new GetWithdrawalInfoEvent(this));
    }

    /**
     * Actions sent after this point get a null listener; the base stop logic runs before the
     * listener is dropped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        listener = null;
    }

    /**
     * Narrows the base getApp result to CosmosApplication for the vendor factory and localization
     * calls above.
     */
    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }



}
