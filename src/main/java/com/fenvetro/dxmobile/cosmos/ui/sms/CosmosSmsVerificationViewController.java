/*
 * Controls the phone-verification screen. On start it attaches a keyboard layout listener and
 * fires a title event. The title mentions the SMS bonus amount only when that bonus is active and
 * the user is outside the bonus-restricted countries. Incoming events go first to an inner
 * processor. SendPhoneVerificationEvent requests a code by SMS or call, and on success stores the
 * phone and country code in CosmosSmsVerificationDataHolder. ValidateBonusCodeEvent checks the
 * entered code, and on success shares the full sign-up data holder and shows a confirmation whose
 * button closes the screen and may open special offers. Both requests show a progress dialog, and
 * server errors go to the default message displayer.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.misc.KeyboardGlobalLayoutListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.SpecialOffersEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.sms.action.CosmosCheckBonusCodeAction;
import com.fenvetro.dxmobile.cosmos.ui.sms.action.CosmosSendVerifySmsAction;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.SendPhoneVerificationEvent;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.ValidateBonusCodeEvent;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionResponseTO;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionResponseTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.events.GAPhoneVerificationSmsSentEvent;
import ua.ralnorex.cosmos.analytics.events.OldFirebaseEvent;

public class CosmosSmsVerificationViewController extends DetailsViewController {

    /**
     * Built once in the constructor and bound to this controller.
     */
    private final IndicationManager mIndicationManager;
    /**
     * Kept in a field so that onStop removes the same instance that onStart added.
     */
    private KeyboardGlobalLayoutListener keyboardListener;

    public CosmosSmsVerificationViewController(Context context) {
        super(context);
        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    protected CosmosApplication getApp() {
        // The cast requires the running application to be a CosmosApplication; any other type
        // throws ClassCastException.
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bh;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View generalView) {
        // A single view holder bound to this controller, so its events come back through onEvent.
        return new GenericViewHolder[] {new CosmosSmsVerificationViewHolder(getContext(), generalView, this)};
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The processor gets the first chance, and super runs only when it returns false. Both
        // process overrides return true, so those two event kinds never reach super.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new listener is made on each start. onStop removes it, so repeated starts do not stack
        // listeners.
        keyboardListener = new KeyboardGlobalLayoutListener(getContext(), getView());
        getView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        // The title is recomputed on every start, so it follows the current bonus configuration.
        updateActivityTitle();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getView().getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
    }

    private void updateActivityTitle() {
        String actiovityTitle;
        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        MapTO bonusConfig = userInfo.getBonusMap().getBonusConfiguration();
        // Both conditions must hold. Example: an active SMS bonus for a user in a restricted
        // country still gets the plain title.
        if (BonusUtils.isBonusActive(bonusConfig, BonusType.SMS_VERIFICATION_BONUS) &&
                !userInfo.isInBonusRestrictedCountries()) {
            // The two format arguments are the bonus amount formatted in the account currency and
            // an empty string.
            actiovityTitle = getApp().getLocalizationManager().getFormattedTextForKey(R.string.D70,
                    new String[] {getApp().getAccount().formatCurrency(BonusUtils.getBonusAmount(bonusConfig, BonusType.SMS_VERIFICATION_BONUS)),
                    ""});
        } else {
            actiovityTitle = getApp().getLocalizationManager().getText(R.string.E70);
        }
        // The title is passed on as an event rather than set directly.
        getPerformer().fireEvent(new UpdateActivityTitleEvent(this, actiovityTitle));
    }

    /**
     * Created as a field initializer, and it holds onto this controller through the anonymous
     * class.
     */
    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(SendPhoneVerificationEvent event) {

            // A fresh dialog per request. It is shown on becomeNotUpToDate and dismissed on
            // becomeInactive or dataChanged.
            final AlertDialog progressDialog = new CosmosProgressDialog(getContext());
            progressDialog.setMessage(getApp().getLocalizationManager().getText(R.string.FT));

            new CosmosSendVerifySmsAction(getContext(), getPerformer(), new SimpleLiveObjectListener() {

                @Override
                public void becomeInactive(LiveObject lo) {
                    progressDialog.dismiss();
                }

                @Override
                public void becomeNotUpToDate(LiveObject lo) {
                    progressDialog.show();
                }

                @Override
                public void dataChanged(LiveObject lo) {
                    progressDialog.dismiss();

                    VerifySmsActionResponseTO response = (VerifySmsActionResponseTO) lo.getCurrent();
                    // An empty error means the code was sent.
                    if (response.getError().isEmpty()) {

                        // Two analytics events are recorded for each successful send.
                        getApp().getVendorFactory().getBaseAnalyticsManager().trackEvent(GAPhoneVerificationSmsSentEvent.INSTANCE);
                        getApp().getVendorFactory().getBaseAnalyticsManager().trackEvent(new OldFirebaseEvent(R.string.Ow, null, null));

                        new MaterialAlertDialogBuilder(getContext())
                                .setTitle(getApp().getLocalizationManager().getText(R.string.C70))
                                .setMessage(getApp().getLocalizationManager().getText(R.string.B70))
                                .setPositiveButton(getApp().getLocalizationManager().getText(R.string.HN), (dialog, which) -> dialog.dismiss())
                                .setCancelable(false)
                                .show();

                        // The phone and country code are stored only on success, so a failed send
                        // leaves the holder unchanged.
                        CosmosSmsVerificationDataHolder dataHolder = getDataHolder(CosmosSmsVerificationDataHolder.class);
                        dataHolder.setCountryCode(event.getCountryCode());
                        dataHolder.setPhone(event.getPhone());
                    } else {
                        // The server's error is shown and nothing is stored.
                        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(response.getError());
                    }
                }
            }, event.getCountryCode(), event.getPhone(), event.isViaCall()).execute();
            // The keyboard is hidden once the action has been started, not when the response
            // arrives.
            getApp().hideKeyboard(getView());
            return true;
        }

        @Override
        public boolean process(final ValidateBonusCodeEvent event) {

            // Same dialog pattern as the send request, but here the keyboard is hidden when
            // loading starts.
            final AlertDialog progressDialog = new CosmosProgressDialog(getContext());
            progressDialog.setMessage(getApp().getLocalizationManager().getText(R.string.FT));

            new CosmosCheckBonusCodeAction(getContext(), getPerformer(), new SimpleLiveObjectListener() {

                @Override
                public void becomeInactive(LiveObject lo) {
                    progressDialog.dismiss();
                }

                @Override
                public void becomeNotUpToDate(LiveObject lo) {
                    getApp().hideKeyboard(getView());
                    progressDialog.show();
                }

                @Override
                public void dataChanged(LiveObject lo) {
                    progressDialog.dismiss();

                    ValidateBonusCodeActionResponseTO response = (ValidateBonusCodeActionResponseTO) lo.getCurrent();
                    ErrorTO error = response.getError();
                    if (error.isEmpty()) {

                        getApp().getVendorFactory().getAnalyticsManager().trackPhoneVerificationCodeApproved();

                        // The brand's full sign-up data holder is registered with the app as a
                        // shared holder before the confirmation is shown.
                        getApp().addSharedHolder(getDataHolder(getApp().getBrandSignUpDataProvider().getFullSignUpDataHolderClass()));

                        new MaterialAlertDialogBuilder(getContext())
                                .setTitle(getApp().getLocalizationManager().getText(R.string.w70))
                                .setMessage(getApp().getLocalizationManager().getText(R.string.v70))
                                .setPositiveButton(getApp().getLocalizationManager().getText(R.string.HN), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Show special offers when requested and bonuses are allowed for the user, otherwise just close
                                        CosmosSmsVerificationDataHolder dataHolder = getDataHolder(CosmosSmsVerificationDataHolder.class);
                                        // The flag and the country restriction are read when the
                                        // button is clicked, not when the response arrives.
                                        if (dataHolder.isShowBonusOffersAfterPhoneVerification() &&
                                                !UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().isInBonusRestrictedCountries()) {
                                            // The close event is fired before the offers event,
                                            // through the same performer.
                                            getPerformer().fireEvent(new CloseFragmentEvent(CosmosSmsVerificationViewController.this, false));
                                            getPerformer().fireEvent(new SpecialOffersEvent(CosmosSmsVerificationViewController.this));
                                        } else {
                                            getPerformer().fireEvent(new CloseFragmentEvent(CosmosSmsVerificationViewController.this, false));
                                        }
                                        dialog.dismiss();

                                    }
                                })
                                .setCancelable(false)
                                .show();
                    } else {
                        // On error the message is shown and the screen stays open.
                        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(error);
                    }
                }

            }, event.getBonusCode(), event.getCountryCode(), event.getPhone()).execute();
            // The event is always reported as handled, whatever the response turns out to be.
            return true;
        }
    };
}
