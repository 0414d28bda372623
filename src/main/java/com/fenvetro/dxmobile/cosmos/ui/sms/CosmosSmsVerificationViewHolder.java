/*
 * Runs the phone-verification screen: it binds the layout's fields and buttons, copies every edit
 * of country code, phone and bonus code into a shared CosmosSmsVerificationDataHolder, and fires
 * SendPhoneVerificationEvent or ValidateBonusCodeEvent through the performer when the buttons are
 * pressed. After each country code or phone edit, the combined number is checked with
 * libphonenumber. That result decides whether the send buttons look and act clickable, and it
 * gates the submit button. When the SMS verification bonus is active for the user, a terms
 * checkbox is shown and its state also gates submit and the bonus code field. Otherwise the
 * checkbox is hidden and alternative texts are used. The footer is hidden while the soft keyboard
 * is visible.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.SendPhoneVerificationEvent;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.ValidateBonusCodeEvent;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.ralmetro.android.R;

/**
 * View holder for the SMS phone verification screen.
 */
public class CosmosSmsVerificationViewHolder extends SimpleViewHolder implements DXMarketApplication.KeyboardListener {

    /**
     * Hidden while the soft keyboard is shown and restored when it closes.
     */
    private final View footerContainer;

    private final TextView digitsTitleId;

    private final TextView phoneTitle;

    /**
     * Wraps the terms checkbox and is visible only when the SMS verification bonus is active.
     */
    private final LinearLayout checkBoxTermsAndCoLayout;

    private final EditText countryCodeView;

    private final EditText phoneView;

    private final EditText bonusCodeView;

    private final CheckBox verificationCheckbox;

    private final Button submitButton;

    private final Button sendSmsCodeButton;

    private final Button requestCallButton;

    /**
     * Narrows the application type with a cast, which throws ClassCastException if the app is not
     * a CosmosApplication.
     */
    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public CosmosSmsVerificationViewHolder(Context context, View rootView, UIEventListener eventListener) {
        super(context, rootView, eventListener);

        footerContainer = rootView.findViewById(R.id.Qz);
        submitButton = (Button) rootView.findViewById(R.id.Uz);
        sendSmsCodeButton = (Button) rootView.findViewById(R.id.Tz);
        requestCallButton = (Button) rootView.findViewById(R.id.Sz);
        phoneTitle = (TextView) rootView.findViewById(R.id.Vz);

        countryCodeView = (EditText) rootView.findViewById(R.id.Oz);
        phoneView = (EditText) rootView.findViewById(R.id.Rz);
        bonusCodeView = (EditText) rootView.findViewById(R.id.Nz);
        digitsTitleId = (TextView) rootView.findViewById(R.id.Pz);
        verificationCheckbox = (CheckBox) rootView.findViewById(R.id.Kz);
        checkBoxTermsAndCoLayout = (LinearLayout) rootView.findViewById(R.id.Lz);

        // The title comes from localized HTML, and LinkMovementMethod makes any links in it
        // tappable.
        TextView checkboxTitleView = (TextView) rootView.findViewById(R.id.Mz);
        checkboxTitleView.setText(Utils.fromHtml(getApp().getLocalizationManager().getSmsVerificationCheckboxTitle()));
        checkboxTitleView.setMovementMethod(LinkMovementMethod.getInstance());

        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        userInfoLO.getUserInfo();

        // Without the bonus, the titles and the bonus field hint switch to alternative strings.
        if (!isSMSVerificationBonusRequired()) {
            digitsTitleId.setText(R.string.x70);
            phoneTitle.setText(R.string.A70);
            bonusCodeView.setHint(R.string.z70);
        }

        bonusCodeView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action hides the keyboard and clicks submit only when it is
                // enabled. Returning true consumes the action, while other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    getApp().hideKeyboard(bonusCodeView);
                    if (submitButton.isEnabled()) submitButton.performClick();
                    return true;
                }
                return false;
            }
        });

        // The watchers below write into this holder, and checkNumber reads the same holder back,
        // so each value must be stored before validity is checked.
        final CosmosSmsVerificationDataHolder dataHolder = getDataHolder(CosmosSmsVerificationDataHolder.class);
        dataHolder.addListener(this);

        countryCodeView.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // If the text does not parse as an integer, for example an empty field, the
                    // send buttons are made inactive and the holder keeps its previous country
                    // code.
                    int countryCode = Integer.parseInt(CosmosUtils.validateCountryCodeField(countryCodeView, s.toString()));
                    dataHolder.setCountryCode(countryCode);
                    applyBonusCodeButtonActive(isNumberValid());
                } catch (NumberFormatException e) {
                    applyBonusCodeButtonActive(false);
                }
            }
        });

        phoneView.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The phone is stored first because isNumberValid reads it from the holder.
                dataHolder.setPhone(s.toString());
                applyBonusCodeButtonActive(isNumberValid());
            }
        });

        bonusCodeView.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Bonus code edits only update the holder and do not change any button state.
                dataHolder.setBonusCode(s.toString());
            }
        });

        // Both send buttons read phone and country code from the holder at click time. This one
        // requests an SMS (viaCall false).
        sendSmsCodeButton.setOnClickListener(v -> getPerformer().fireEvent(
                new SendPhoneVerificationEvent(this,
                        dataHolder.getPhone(),
                        dataHolder.getCountryCode(),
                        false)));

        // Same event as the SMS button but with viaCall true.
        requestCallButton.setOnClickListener(v -> getPerformer().fireEvent(
                new SendPhoneVerificationEvent(this,
                        dataHolder.getPhone(),
                        dataHolder.getCountryCode(),
                        true)));

        // Ticking the box passes its state straight to setSubmitActive, so submit still needs a
        // valid number.
        verificationCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> setSubmitActive(isChecked));

        submitButton.setOnClickListener(v -> {
            // An empty or null bonus code shows a message and fires no event.
            if (TextUtils.isEmpty(dataHolder.getBonusCode())) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(R.string.y70);
                return;
            }
            getPerformer().fireEvent(new ValidateBonusCodeEvent(this,
                    dataHolder.getBonusCode(),
                    dataHolder.getCountryCode(),
                    dataHolder.getPhone()));
        });

        // Registers for keyboard changes so onKeyboardStateChanged can toggle the footer.
        getApp().addKeyboardListener(this);

        // Order matters: setBonusCodeButtonActive(false) also disables submit and the bonus field,
        // and the next line then sets them from the bonus and checkbox state.
        setBonusCodeButtonActive(false);
        setSubmitActive(!isSMSVerificationBonusRequired() || verificationCheckbox.isChecked());
        checkBoxTermsAndCoLayout.setVisibility(isSMSVerificationBonusRequired() ? View.VISIBLE : View.GONE);
        
        // The call button is hidden regardless of the other state, although its click handler is
        // still set.
        requestCallButton.setVisibility(View.GONE);
    }

    /**
     * Builds an international number such as country code 44 and phone 7911123456 into
     * "+447911123456". Parse errors count as invalid.
     */
    private boolean checkNumber() {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        CosmosSmsVerificationDataHolder dataHolder = getDataHolder(CosmosSmsVerificationDataHolder.class);
        String phoneNumber = "+" + dataHolder.getCountryCode() + dataHolder.getPhone();
        try {
            return phoneUtil.isValidNumber(phoneUtil.parse(phoneNumber, ""));
        } catch (NumberParseException e) {
            return false;
        }
    }

    private boolean isNumberValid() {
        return checkNumber();
    }

    /**
     * Reads the current user's bonus configuration from the registry on every call.
     */
    private boolean isSMSVerificationBonusRequired() {
        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());

        return BonusUtils.isBonusActive((userInfoLO.getUserInfo().getBonusMap().getBonusConfiguration()), BonusType.SMS_VERIFICATION_BONUS);
    }

    private void applyBonusCodeButtonActive(boolean active) {
        setBonusCodeButtonActive(active);
    }

    /**
     * The send buttons are toggled through clickability and text colour, not setEnabled.
     */
    private void setBonusCodeButtonActive(boolean active) {
        sendSmsCodeButton.setClickable(active);
        requestCallButton.setClickable(active);

        sendSmsCodeButton.setTextColor(getContext().getResources().getColor(
                active
                        ? R.color.W1
                        : R.color.X1));

        requestCallButton.setTextColor(getContext().getResources().getColor(
                active
                        ? R.color.W1
                        : R.color.X1));
        // Submit becomes active only with a valid number and, when the bonus is required, a ticked
        // checkbox.
        setSubmitActive(active && (!isSMSVerificationBonusRequired() || verificationCheckbox.isChecked()));
    }

    /**
     * Submit also rechecks the number itself, but the bonus field follows isActive alone.
     */
    private void setSubmitActive(boolean isActive) {
        submitButton.setEnabled(isNumberValid() && isActive);
        submitButton.setFocusable(submitButton.isEnabled());
        bonusCodeView.setEnabled(isActive);
    }

    /**
     * Hides the footer while the keyboard is visible.
     */
    @Override
    public void onKeyboardStateChanged(boolean isVisible, int keyboardHeight) {
        footerContainer.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }
}
