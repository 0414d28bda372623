/*
 * Builds and validates the personal-info step of a sign-up form. Each init method inflates or
 * finds a field inside itemsContainer and wires a text watcher, spinner callback or checked
 * listener that writes the value into the data holder's shared RegistrationModel. It then
 * registers validators that show and clear an inline error, keyed by view in validatorMap.
 * Conditional fields (TIN number, absence reason and details, secondary TIN, US TIN, Italian
 * fiscal code, politically-exposed details) are added by init methods and removed by terminate
 * methods. The matching on...Changed handlers drive them by asking the model whether a visibility
 * flag changed, and each handler's onInit flag forces that check. The nullable view fields serve
 * as "already shown" guards, so init methods run at most once until the matching terminate clears
 * them.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.MaritalStatus;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.SecurityQuestions;
import com.fenvetro.dxmobile.cosmos.common.util.TradeTinAbsenceReasons;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsMaritalStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.AddressValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.CityValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.PromoCodeValueSizeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ZipCodeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.tin.ItalianFiscalCodeValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.ralmetro.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public abstract class SignUpPersonalInfoViewHolder extends SignUpPageViewHolder {
    /**
     * Inclusive length bounds for a promo code. The watcher in initPromoCodeItem and
     * PromoCodeValueSizeValidator both use them, so a code of 2 to 20 characters reaches the model
     * and any shorter or longer text is sent as an empty string.
     */
    public static final int MAX_PROMO_CODE_LENGTH = 20;
    public static final int MIN_PROMO_CODE_LENGTH = 2;
    /**
     * Display pattern for the chosen birth date: day 7 of month 3 in year Y shows as 03/07/Y.
     * Locale.US keeps digits and order fixed whatever the device locale. The model gets the date
     * as separate numbers, not as this text.
     */
    protected final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    protected Spinner citizenshipSpinner;
    protected EditText countryCodeView;
    protected EditText phoneView;
    /**
     * Built once by initBirthDayPicker and shown again on every tap of dateOfBirth. Its upper
     * limit is therefore the one computed when it was built.
     */
    private DatePickerDialog birthDateDialog;
    protected EditText dateOfBirth;
    protected Spinner placeOfBirthSpinner;
    protected Spinner nationalitySpinner;
    protected Spinner countrySpinner;
    protected EditText city;
    protected EditText zipCode;
    protected EditText address;
    protected EditText firstNameView;
    protected EditText lastNameView;
    protected EditText securityQuestionAnswerView;
    protected RadioButton usaTinYes;
    protected RadioButton usaTinNo;
    private RadioGroup usaTinRadioGroup;
    protected CheckBox policyCheckBox;
    protected CheckBox messagesAndUpdatesCheckBox;
    protected TextView policyDescTextView;
    protected EditText provideUsaTinView;
    protected RadioButton maintainTinNo;
    protected RadioButton maintainTinYes;
    private RadioGroup maintainTinRadioGroup;
    protected EditText provideTinDetailsView;
    protected Spinner tradeTinAbsenceSpinner;
    protected Spinner secondaryTinCountrySpinner;
    protected EditText provideSecondaryTinView;
    protected Spinner securityQuestionSpinner;
    protected Spinner maritalStatusSpinner;
    protected EditText italianFiscalCode;
    protected EditText promoCodeView;
    /**
     * Anchor taken from the citizenship item; onCitizenshipChanged inserts the Italian fiscal code
     * item one position after it.
     */
    private View citizenshipTitle;
    protected View messagesAndUpdatesContainer;
    protected EditText homeTinAbsenceDetailsView;
    protected CheckBox haveMoreThanOneTINCheckBox;
    protected View haveMoreThanOneTINContainer;
    /**
     * Watchers of conditional fields are held in fields so the matching terminate method can pass
     * the same instance to terminateEditTextField. Each is nulled on termination and created again
     * on the next init.
     */
    private SimpleTextWatcher provideTinViewTW;
    private SimpleTextWatcher provideSecondaryTinViewTW;
    protected SimpleTextWatcher italianFiscalCodeTW;
    private SimpleTextWatcher homeTinAbsenceDetailsDetailsTW;
    protected RadioButton politicallyExposedYes;
    protected RadioButton politicallyExposedNo;
    private RadioGroup politicallyExposedRadioGroup;
    protected EditText politicallyExposedDetailsView;
    private SimpleTextWatcher politicallyExposedDetailsTW;
    /**
     * Anchor for TIN sub-items. The absence reason spinner and the secondary TIN country and
     * number are inserted directly after the position reported for it.
     */
    private View maintainTinTitleContainer;
    /**
     * Description text inside the Italian fiscal code item. It is shown when the item is built and
     * hidden by terminateItalianFiscalCode, which checks it for null because the item may never
     * have been built.
     */
    private View NCIdescriptionTxt;
    private SimpleTextWatcher provideUsaTinViewTW;

    public SignUpPersonalInfoViewHolder(Context context, View rootView, UIEventListener eventListener, SignUpNextBtnInterface nextBtn) {
        super(context, rootView, eventListener, nextBtn);
    }

    /**
     * Empty here, so this class places no fields by itself; the protected init builders are left
     * for other code to call in the order a page needs.
     */
    @Override
    protected void initSignUpStepItems() {
    }

    /**
     * Inflates the address item and appends it to itemsContainer. Each edit stores the text in the
     * model and hides any shown error. Its validators are listed with the empty check before
     * AddressValidator.
     */
    protected void initAddressItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.kf, null);
        final int addressFieldId = R.id.uu;
        final int addressErrorId = R.id.vu;
        itemsContainer.addView(item);
        address = (EditText) item.findViewById(addressFieldId);
        final SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getDataHolder().getRegistrationModel().setAddress(s.toString());
                // Clearing on every edit removes a stale error as soon as the user types. The
                // lookup depends on addEditTextFieldValidator below having put this view into
                // validatorMap before any text change, since the result is used without a null
                // check.
                validatorMap.get(address).clearError();
            }
        };
        FieldValueValidator[] addressValidators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.R40)),
                new AddressValidator(errorProvider)
        };
        addEditTextField(address, simpleTextWatcher);

        addEditTextFieldValidator(address, addressErrorId, addressValidators);
    }

    /**
     * The date field gets an empty-value check but no text watcher. Its text and model value are
     * both written by the picker's onDateSet, so validation sees whatever the picker last set.
     */
    protected void initDateOfBirthItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.xf, null);
        final int fieldId = R.id.mv;
        final int fieldErrorId = R.id.nv;
        itemsContainer.addView(item);
        dateOfBirth = (EditText) item.findViewById(fieldId);

        FieldValueValidator[] addressValidators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.U40))
        };
        addEditTextFieldValidator(dateOfBirth, fieldErrorId, addressValidators);
        // The picker is attached after the validator so its click and date-set handlers can look
        // up the container registered for dateOfBirth.
        initBirthDayPicker(getContext(), item);
    }

    /**
     * Same pattern as the address item: the text goes to setFirstName on every change, and
     * validation lists the empty check before ValueSizeValidator.
     */
    protected void initFirstNameItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.Hf, null);
        final int fieldId = R.id.Sv;
        final int fieldErrorId = R.id.Tv;
        itemsContainer.addView(item);
        firstNameView = (EditText) item.findViewById(fieldId);
        final SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getDataHolder().getRegistrationModel().setFirstName(s.toString());
                // Relies on the container that addEditTextFieldValidator registers for
                // firstNameView two lines below the watcher's creation.
                validatorMap.get(firstNameView).clearError();
            }
        };
        FieldValueValidator[] validators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.W40)),
                new ValueSizeValidator(errorProvider)
        };
        addEditTextField(firstNameView, simpleTextWatcher);
        addEditTextFieldValidator(firstNameView, fieldErrorId, validators);
    }

    /**
     * Mirror of initFirstNameItem for the last name, with its own layout, ids and empty-value
     * message, storing through setLastName.
     */
    protected void initLastNameItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.Pf, null);
        final int fieldId = R.id.Aw;
        final int fieldErrorId = R.id.Bw;
        itemsContainer.addView(item);
        lastNameView = (EditText) item.findViewById(fieldId);
        final SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getDataHolder().getRegistrationModel().setLastName(s.toString());
                validatorMap.get(lastNameView).clearError();
            }
        };
        FieldValueValidator[] validators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.X40)),
                new ValueSizeValidator(errorProvider)
        };
        addEditTextField(lastNameView, simpleTextWatcher);
        addEditTextFieldValidator(lastNameView, fieldErrorId, validators);
    }

    /**
     * Entry used by the citizenship spinner. It passes onInit false, so work happens only when the
     * model reports a change or the fiscal code is visible.
     */
    protected void onCitizenshipChanged() {
        onCitizenshipChanged(false);
    }

    protected void onCitizenshipChanged(boolean onInit) {
        final RegistrationModel rm = getDataHolder().getRegistrationModel();
        // A visible Italian fiscal code also forces the reset and re-check, not only a citizenship
        // change. onInit lets setup code run it once regardless of both flags.
        if (rm.citizenshipChanged() || rm.isProvideItalianFiscalCodeVisible() || onInit) {
            // TIN answers are tied to the previous citizenship, so the have-TIN choice, the home
            // TIN number and the absence reason are cleared before the fiscal code decision.
            resetTinData(rm);
            // The decision needs a feature flag from properties, so it runs in a ready listener
            // instead of now. The field is shown only when both the flag and the model's
            // visibility are true; in every other case any shown field is removed.
            getDataHolder().getProperties().addPropertiesReadyListener(() -> {
                if (getDataHolder().getProperties().isFeatureEnabled("compliance.national_country_identifier.enabled") &&
                        rm.isProvideItalianFiscalCodeVisible()) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Places the item right after the citizenship title: if getViewParentPosition
                    // reports 4, the item goes to index 5. initItalianFiscalCodeItem returns early
                    // when the field already exists, so repeated calls never add a second copy.
                    final int position = getViewParentPosition(citizenshipTitle) + 1;
                    initItalianFiscalCodeItem(inflater, position);
                } else {
                    terminateItalianFiscalCode();
                }
            });
        }
    }

    /**
     * Sets up the birth date dialog: a tap opens it, a chosen date is clamped to the 18-year limit
     * and written to the field and the model, and dismissal moves input on to the address field.
     */
    private void initBirthDayPicker(Context context, View item) {

        dateOfBirth = (EditText) item.findViewById(R.id.mv);
        // Tapping opens the dialog and hides any error at once, before a date is picked.
        dateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birthDateDialog.show();
                validatorMap.get(dateOfBirth).clearError();
            }
        });
        Calendar cal = Calendar.getInstance();
        // The latest allowed birth date is today's month and day, 18 years back, so no chosen date
        // can give an age under 18. For day 15 of month index 2 in year Y, maxDate is day 15,
        // month index 2, year Y - 18. GregorianCalendar is lenient by default, so February 29 in a
        // year Y - 18 that is not a leap year rolls over to March 1.
        final GregorianCalendar maxDate = new GregorianCalendar(cal.get(Calendar.YEAR) - 18, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // The dialog opens on today's month and day, 30 years back; the listener clamps the pick
        // and stores it.
        birthDateDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                GregorianCalendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                // A second guard beside setMaxDate below. A date past maxDate is replaced by
                // maxDate's year, month and day, and the picker is moved back so what it shows
                // matches what is stored.
                if (cal.getTimeInMillis() > maxDate.getTimeInMillis()) {
                    year = maxDate.get(Calendar.YEAR);
                    monthOfYear = maxDate.get(Calendar.MONTH);
                    dayOfMonth = maxDate.get(Calendar.DAY_OF_MONTH);
                    cal = maxDate;
                    view.updateDate(cal.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
                }
                // The model gets monthOfYear + 1 because Calendar and DatePicker count months from
                // 0; January arrives as 0 and is stored as 1.
                dateOfBirth.setText(dateFormat.format(cal.getTime()));
                getDataHolder().getRegistrationModel().setDateOfBirth(dayOfMonth, monthOfYear + 1, year);
                // Validates at once, unlike the text fields, which only clear errors. Since a date
                // is now filled in, an earlier empty-value error goes away here.
                validatorMap.get(dateOfBirth).validate();
            }
        }, cal.get(Calendar.YEAR) - 30, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // Stops the picker from scrolling past maxDate, so the clamp above only acts on values the
        // picker still lets through.
        birthDateDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

        birthDateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // After the dialog closes, focus and the keyboard move to the address field,
                // continuing the flow that started from the phone field's Next action. address
                // must already be built by initAddressItem, or this fails with a null reference.
                address.requestFocus();
                getApp().showKeyboard(address);
            }
        });
    }

    /**
     * City field: same watcher pattern, storing through setCity, with the empty check listed
     * before CityValidator.
     */
    protected void initCityItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.of, null);
        final int fieldId = R.id.Pu;
        final int fieldErrorId = R.id.Qu;
        itemsContainer.addView(item);
        city = (EditText) item.findViewById(fieldId);
        final SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getDataHolder().getRegistrationModel().setCity(s.toString());
                validatorMap.get(city).clearError();
            }
        };
        FieldValueValidator[] validators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.S40)),
                new CityValidator(errorProvider)
        };
        addEditTextField(city, simpleTextWatcher);
        addEditTextFieldValidator(city, fieldErrorId, validators);
    }

    /**
     * Zip code field: same watcher pattern, storing through setZipCode, with the empty check
     * listed before ZipCodeValidator.
     */
    protected void initZipCodeItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.Xg, null);
        final int zipCodeFieldId = R.id.Ez;
        final int zipCodeErrorId = R.id.Fz;
        itemsContainer.addView(item);
        zipCode = (EditText) item.findViewById(zipCodeFieldId);
        final SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getDataHolder().getRegistrationModel().setZipCode(s.toString());
                validatorMap.get(zipCode).clearError();
            }
        };
        FieldValueValidator[] zipCodeValidators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.c50)),
                new ZipCodeValidator(errorProvider)
        };
        addEditTextField(zipCode, simpleTextWatcher);
        addEditTextFieldValidator(zipCode, zipCodeErrorId, zipCodeValidators);
    }

    /**
     * Marketing consent checkbox. It writes the choice straight to the model and registers no
     * validator, so leaving it unchecked never blocks the step. Its label text takes the brand
     * name from the links provider as a format argument.
     */
    protected void initMessagesAndUpdatesItem(LayoutInflater inflater) {
        messagesAndUpdatesContainer = inflater.inflate(R.layout.Zf, null);
        final int checkBoxId = R.id.Zw;
        final int textId = R.id.ax;
        itemsContainer.addView(messagesAndUpdatesContainer);

        messagesAndUpdatesCheckBox = (CheckBox) messagesAndUpdatesContainer.findViewById(checkBoxId);
        messagesAndUpdatesCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                getDataHolder().getRegistrationModel().setMarketingAllowed(isChecked));
        ((TextView) messagesAndUpdatesContainer.findViewById(textId))
                .setText(getContext().getString(R.string.s50, getApp().getLinksProvider().getBrandName()));

    }

    /**
     * Terms checkbox. Every toggle writes the model, but the error is cleared only when checked,
     * so unchecking leaves a shown error in place. The description is HTML; LinkMovementMethod
     * makes its links tappable. The checkbox validator uses errorProvider's accept-terms message.
     */
    protected void initPolicyItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.kg, null);
        final int checkBoxId = R.id.Ix;
        final int textFieldId = R.id.Jx;
        final int policyErrorIconId = R.id.Lx;
        itemsContainer.addView(item);
        policyCheckBox = (CheckBox) item.findViewById(checkBoxId);
        policyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getDataHolder().getRegistrationModel().setFullRegistrationTermsAndConditions(isChecked);
            if (isChecked) {
                validatorMap.get(policyCheckBox).clearError();
            }
        });

        policyDescTextView = (TextView) item.findViewById(textFieldId);
        policyDescTextView.setText(Utils.fromHtml(getApp().getLocalizationManager().getSignUpPolicyText()));
        policyDescTextView.setMovementMethod(LinkMovementMethod.getInstance());
        addCheckBoxFieldValidator(policyCheckBox, policyErrorIconId, errorProvider.getAcceptTermsError());

    }

    /**
     * Phone item with two inputs, country code and number. Each has its own watcher, but both
     * share one validator container, built by addPhoneItemValidator.
     */
    protected void initPhoneItem(LayoutInflater inflatter) {
        View item = inflatter.inflate(R.layout.ig, null);
        final int countryCodeFieldId = R.id.Dx;
        final int phoneFieldId = R.id.Cx;
        final int phoneErrorId = R.id.Ex;
        itemsContainer.addView(item);
        countryCodeView = (EditText) item.findViewById(countryCodeFieldId);
        phoneView = (EditText) item.findViewById(phoneFieldId);
        final SimpleTextWatcher countryCodeSimpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The field and raw text go through CosmosUtils.validateCountryCodeField, and
                    // the result must parse as an int. On NumberFormatException, for example with
                    // empty text, the catch does nothing, so the model keeps the last parsed code
                    // and any error stays shown.
                    int countryCode = Integer.parseInt(CosmosUtils.validateCountryCodeField(countryCodeView, s.toString()));
                    getDataHolder().getRegistrationModel().setCountryCode(countryCode);
                    validatorMap.get(countryCodeView).clearError();
                } catch (NumberFormatException e) {
                }
            }
        };
        final SimpleTextWatcher phoneSimpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The number is stored as typed; the plus sign and country code are combined only
                // inside the validator.
                getDataHolder().getRegistrationModel().setPhone(s.toString());
                validatorMap.get(phoneView).clearError();
            }
        };
        addEditTextField(countryCodeView, countryCodeSimpleTextWatcher);
        addEditTextField(phoneView, phoneSimpleTextWatcher);

        phoneView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Next action on the phone field taps dateOfBirth, which opens the
                // birth date dialog, instead of moving focus. Returning true marks the action
                // handled; any other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    dateOfBirth.performClick();
                    return true;
                }
                return false;
            }
        });
        addPhoneItemValidator(phoneErrorId);
    }

    /**
     * Builds one container that validates country code and phone together and styles both inputs
     * as one field. It is registered for this step with the data holder.
     */
    private void addPhoneItemValidator(final int fieldErrorId) {
        final TextView errorPhoneTextField = (TextView) itemsContainer.findViewById(fieldErrorId);
        FieldValueContainer fieldValueContainer = new BaseFieldValueContainer<View>() {
            @Override
            public String getValue() {
                // Combines the parts in international form: country code 1 and phone 5550100 give
                // +15550100. The leading plus is what lets parse below succeed with an empty
                // default region.
                return "+" + countryCodeView.getText().toString() + phoneView.getText().toString();
            }

            @Override
            public FieldValueValidator[] getValidators() {
                // Order matters: validate pairs these by index with the country code text, the
                // phone text and the combined number. The first empty check therefore applies to
                // the country code and the second to the phone.
                FieldValueValidator[] validators = {
                        new EmptyValueValidator(errorProvider, SignUpPersonalInfoViewHolder.this.getContext().getString(R.string.T40)),
                        new EmptyValueValidator(errorProvider, SignUpPersonalInfoViewHolder.this.getContext().getString(R.string.Z40)),
                        new FieldValueValidator() {
                            @Override
                            public boolean validateValue(String value) {
                                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                                try {
                                    // With an empty default region, only text starting with a plus
                                    // can be parsed. A parse failure and a number that
                                    // libphonenumber rejects both count as a failed check.
                                    return phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(value, ""));
                                } catch (NumberParseException e) {
                                    return false;
                                }
                            }

                            @Override
                            public String getErrorString() {
                                return errorProvider.getPhoneError();
                            }
                        }
                };
                return validators;
            }

            @Override
            public void clearError() {
                // Both inputs share one error state, so clearing and showing always restyle both
                // backgrounds together and use the single error text found by id in
                // itemsContainer.
                phoneView.setBackgroundResource(R.drawable.G0);
                countryCodeView.setBackgroundResource(R.drawable.G0);
                errorPhoneTextField.setVisibility(View.GONE);
            }

            @Override
            public void showError(String errorString) {
                countryCodeView.setBackgroundResource(R.drawable.q);
                phoneView.setBackgroundResource(R.drawable.q);
                errorPhoneTextField.setText(errorString);
                errorPhoneTextField.setVisibility(View.VISIBLE);
            }

            @Override
            public View getView() {
                // The country code input represents the pair as the container's view.
                return countryCodeView;
            }

            @Override
            public boolean validate() {
                // each validator checks its own value: country code, phone, then the full number
                String[] values = {countryCodeView.getText().toString(), phoneView.getText().toString(), getValue()};
                FieldValueValidator[] validators = getValidators();
                int index = 0;
                for (FieldValueValidator validator : validators) {
                    // Stops at the first failing check and shows its message, so an empty country
                    // code fails at index 0 and the phone is never checked. clearError after each
                    // pass removes an earlier message before the next check.
                    if (!validator.validateValue(values[index])) {
                        showError(validator.getErrorString());
                        return false;
                    }
                    clearError();
                    index++;
                }
                return true;
            }
        };

        // Put into validatorMap under both inputs, so either watcher finds the same container when
        // clearing its error.
        getDataHolder().addValidationListener(getSignUpStepNumber(), fieldValueContainer);
        validatorMap.put(countryCodeView, fieldValueContainer);
        validatorMap.put(phoneView, fieldValueContainer);
    }

    /**
     * Spinner item. addSpinnerField gets the layout, spinner id, option list and callback. The
     * callback stores the chosen enum in the model and maps each enum to its title resource
     * through SecurityQuestions. emptyFieldErrorId is passed to the spinner validator as its
     * message resource.
     */
    protected void initSecurityQuestionItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.Bg, null);
        final int fieldId = R.id.yy;
        final int fieldErrorId = R.id.xy;
        final int emptyFieldErrorId = R.string.L50;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum enumValue) {
                getDataHolder().getRegistrationModel().setSecurityQuestion((MarketsSecurityQuestionEnum) enumValue);
            }

            @Override
            public int getTitleId(BaseEnum enumValue) {
                return SecurityQuestions.SECURITY_QUESTIONS.get(enumValue);
            }
        };
        securityQuestionSpinner = addSpinnerField(item, fieldId, SecurityQuestions.SECURITY_QUESTIONS_LIST, callBack);

        addSpinnerFieldValidator(securityQuestionSpinner, fieldErrorId, emptyFieldErrorId);
    }

    /**
     * Free-text answer to the chosen question, stored through setSecurityAnswer, with the empty
     * check listed before ValueSizeValidator.
     */
    protected void initSecurityQuestionAnswerItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.Ag, null);
        final int fieldId = R.id.wy;
        final int fieldErrorId = R.id.vy;
        itemsContainer.addView(item);
        securityQuestionAnswerView = (EditText) item.findViewById(fieldId);

        final SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getDataHolder().getRegistrationModel().setSecurityAnswer(s.toString());
                validatorMap.get(securityQuestionAnswerView).clearError();
            }
        };
        FieldValueValidator[] securityAnswerValidators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.M50)),
                new ValueSizeValidator(errorProvider)
        };
        addEditTextField(securityQuestionAnswerView, simpleTextWatcher);
        addEditTextFieldValidator(securityQuestionAnswerView, fieldErrorId, securityAnswerValidators);
    }

    /**
     * Country of residence spinner; a choice here can reset TIN answers through onCountryChanged.
     */
    protected void initCountryItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.uf, null);
        final int fieldId = R.id.kv;
        final int fieldErrorId = R.id.fv;
        final int emptyFieldErrorId = R.string.C40;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum enumValue) {
                // The model takes the new country first so that onCountryChanged can detect the
                // change. sync is called only after any TIN reset.
                getDataHolder().getRegistrationModel().setCountry((MarketsCountryEnum) enumValue);
                onCountryChanged();
                getDataHolder().getRegistrationModel().sync();
            }

            @Override
            public int getTitleId(BaseEnum enumValue) {
                return Countries.COUNTRIES.get(enumValue).getTitleId();
            }
        };

        // Offers only Countries.ALLOWED_COUNTRIES, while the nationality, place of birth and
        // citizenship spinners use the sorted full list.
        countrySpinner = addSpinnerField(item, fieldId, Countries.ALLOWED_COUNTRIES, callBack);
        addSpinnerFieldValidator(countrySpinner, fieldErrorId, emptyFieldErrorId);
        // With exactly one allowed country, that country is selected and the spinner locked, so it
        // can be neither left empty nor changed.
        if (countrySpinner.getAdapter().getCount() == 1) {
            countrySpinner.setSelection(0);
            countrySpinner.setEnabled(false);
        }
    }

    protected void onCountryChanged() {
        onCountryChanged(false);
    }

    /**
     * Clears TIN model values only when the model reports a country change, or always when onInit
     * is true.
     */
    protected void onCountryChanged(boolean onInit) {
        final RegistrationModel rm = getDataHolder().getRegistrationModel();
        if (rm.countryChanged() || onInit) {
            resetTinData(rm);
        }
    }

    /**
     * Clears model values only: have-TIN becomes unset, the home TIN number becomes an empty
     * string and the absence reason is reset. Views are added or removed separately by
     * onHaveTinChanged and the terminate methods.
     */
    private void resetTinData(RegistrationModel rm) {
        rm.resetHaveTin();
        rm.setHomeTinNumber("");
        rm.resetHomeTinAbsenceReason();
    }

    /**
     * Nationality spinner over the sorted country list; the callback only stores the choice and
     * triggers no other field.
     */
    protected void initNationalityItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.ag, null);
        final int fieldId = R.id.cx;
        final int fieldErrorId = R.id.bx;
        final int emptyFieldErrorId = R.string.t50;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum enumValue) {
                getDataHolder().getRegistrationModel().setNationality((MarketsCountryEnum) enumValue);
            }

            @Override
            public int getTitleId(BaseEnum enumValue) {
                return Countries.COUNTRIES.get(enumValue).getTitleId();
            }
        };
        nationalitySpinner = addSpinnerField(item, fieldId, Countries.SORTED_COUNTRIES, callBack);
        addSpinnerFieldValidator(nationalitySpinner, fieldErrorId, emptyFieldErrorId);
    }

    /**
     * Place of birth spinner. Its title is read from the localization manager for the same
     * resource that is passed as the spinner's empty-value message.
     */
    protected void initPlaceOfBirthItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.jg, null);
        final int fieldId = R.id.Hx;
        final int spinnerId = R.id.Gx;
        final int fieldErrorId = R.id.Fx;
        final int emptyFieldErrorId = R.string.l10;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum enumValue) {
                getDataHolder().getRegistrationModel().setPlaceOfBirth((MarketsCountryEnum) enumValue);
            }

            @Override
            public int getTitleId(BaseEnum enumValue) {
                return Countries.COUNTRIES.get(enumValue).getTitleId();
            }
        };
        ((TextView) item.findViewById(fieldId)).setText(getApp().getLocalizationManager().getText(R.string.l10));
        placeOfBirthSpinner = addSpinnerField(item, spinnerId, Countries.SORTED_COUNTRIES, callBack);
        addSpinnerFieldValidator(placeOfBirthSpinner, fieldErrorId, emptyFieldErrorId);
    }

    /**
     * Citizenship spinner. citizenshipTitle is captured from the item so onCitizenshipChanged has
     * a position to insert the fiscal code after.
     */
    protected void initCitizenshipItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.nf, null);
        final int fieldId = R.id.Nu;
        final int fieldErrorId = R.id.Mu;
        final int emptyFieldErrorId = R.string.v40;
        citizenshipTitle = item.findViewById(R.id.Ou);
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(final BaseEnum enumValue) {
                // Stores the choice before onCitizenshipChanged so the model can report the
                // change, then syncs.
                getDataHolder().getRegistrationModel().setCitizenship((MarketsCountryEnum) enumValue);
                onCitizenshipChanged();
                getDataHolder().getRegistrationModel().sync();
            }

            @Override
            public int getTitleId(final BaseEnum enumValue) {
                return Countries.COUNTRIES.get(enumValue).getTitleId();
            }
        };
        citizenshipSpinner = addSpinnerField(item, fieldId, Countries.SORTED_COUNTRIES, callBack);
        addSpinnerFieldValidator(citizenshipSpinner, fieldErrorId, emptyFieldErrorId);
    }


    protected void onHaveTinChanged() {
        onHaveTinChanged(false);
    }

    /**
     * Rebuilds TIN sub-items from the model's have-TIN state, but only when that value changed or
     * onInit is true. Each init and terminate call is guarded or null-tolerant through its own
     * field, so the branches can run again without duplicates.
     */
    protected void onHaveTinChanged(boolean onInit) {
        final RegistrationModel rm = getDataHolder().getRegistrationModel();
        if (rm.maintainTinValueChanged() || onInit) {


            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // No answer yet: every TIN sub-item is removed, leaving only the yes/no question.
            if (rm.getHaveTin() == BooleanTO.EMPTY) {
                terminateProvideTinItem();
                terminateTradeTinAbsenceItem();
                terminateSecondaryTinCountryItem();
                terminateProvideSecondaryTinItem();
                terminateHaveMoreThanOneTINItem();

            } else {
                // A TIN to provide shows the number field and the more-than-one checkbox. It also
                // removes the absence reason spinner, together with its details field through
                // terminateTradeTinAbsenceItem.
                if (rm.isProvideTinVisible()) {
                    initProvideTinItem();
                    initHaveMoreThanOneTINItem();
                    terminateTradeTinAbsenceItem();
                } else {
                    // No TIN: the number, secondary country, secondary number and checkbox are
                    // removed, and the absence reason spinner is inserted right after the
                    // maintain-TIN title. If the title is at 6, the spinner goes to 7.
                    terminateProvideTinItem();
                    terminateSecondaryTinCountryItem();
                    terminateProvideSecondaryTinItem();
                    terminateHaveMoreThanOneTINItem();
                    final int position = getViewParentPosition(maintainTinTitleContainer) + 1;
                    initTradeTinAbsenceItem(inflater, position);
                }
            }

        }
    }

    /**
     * US TIN yes/no group. A change stores the answer, updates the US TIN number field, syncs the
     * model and hides the error.
     */
    protected void initUsaTinItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.Ng, null);
        final int usaTinRadioGroupId = R.id.iz;
        final int usaTinYesId = R.id.hz;
        final int usaTinNoId = R.id.gz;
        final int errorIconId = R.id.fz;
        itemsContainer.addView(item);

        usaTinRadioGroup = (RadioGroup) item.findViewById(usaTinRadioGroupId);
        usaTinYes = (RadioButton) item.findViewById(usaTinYesId);
        usaTinNo = (RadioButton) item.findViewById(usaTinNoId);
        RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) -> {
            // Compares against the yes id only, so the no button or any other id stores false.
            getDataHolder().getRegistrationModel().setHaveUsaTin(checkedId == usaTinYesId);
            onHaveUsaTinChanged();
            getDataHolder().getRegistrationModel().sync();
            validatorMap.get(usaTinRadioGroup).clearError();
        };

        usaTinRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
        addUsaTinItemValidator(errorIconId);

        TextView learnMoreTextView = (TextView) item.findViewById(R.id.jz);
        // The learn-more text opens the FATCA link from the localization manager.
        View.OnClickListener clickListener = v -> openUrl(getApp().getLocalizationManager().getLinkFATCA());
        learnMoreTextView.setText(Utils.fromHtml(getContext().getString(R.string.R50)));
        learnMoreTextView.setOnClickListener(clickListener);
    }

    /**
     * Unlike inflated items, this field already sits in itemsContainer's layout; it is found by id
     * and made visible. The null check on provideUsaTinView makes repeated calls do nothing until
     * terminateProvideUsaTinItem clears it. Any number the model still holds is written back into
     * the field.
     */
    protected void initProvideUsaTinItem() {
        if (provideUsaTinView == null) {
            final int fieldId = R.id.ay;
            final int fieldErrorId = R.id.cy;
            provideUsaTinView = (EditText) itemsContainer.findViewById(fieldId);
            if (provideUsaTinViewTW == null) {
                provideUsaTinViewTW = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getDataHolder().getRegistrationModel().setUsaTinNumber(s.toString());
                        validatorMap.get(provideUsaTinView).clearError();
                    }
                };
            }
            FieldValueValidator[] usaTinValidators = {
                    new EmptyValueValidator(errorProvider, getContext().getString(R.string.c70)),
                    new ValueSizeValidator(errorProvider)
            };
            provideUsaTinView.setVisibility(View.VISIBLE);
            addEditTextField(provideUsaTinView, provideUsaTinViewTW);
            addEditTextFieldValidator(provideUsaTinView, fieldErrorId, usaTinValidators);
            final String usaTinNumber = getDataHolder().getRegistrationModel().getUsaTinNumber();
            if (!TextUtils.isEmpty(usaTinNumber)) {
                provideUsaTinView.setText(usaTinNumber);
            }
        }
    }

    /**
     * Detaches the field and watcher, then nulls both so the next initProvideUsaTinItem builds
     * them again. The model's US TIN number is left as it is.
     */
    protected void terminateProvideUsaTinItem() {
        terminateEditTextField(provideUsaTinView, provideUsaTinViewTW);
        provideUsaTinView = null;
        provideUsaTinViewTW = null;
    }

    protected void onHaveUsaTinChanged() {
        onHaveUsaTinChanged(false);
    }

    /**
     * Shows or removes the US TIN number field when the model reports a visibility change, or
     * always when onInit is true.
     */
    protected void onHaveUsaTinChanged(boolean onInit) {
        final RegistrationModel rm = getDataHolder().getRegistrationModel();
        if (rm.provideUsaTinVisibilityChanged() || onInit) {
            if (rm.isProvideUsaTinVisible()) {
                initProvideUsaTinItem();
            } else {
                terminateProvideUsaTinItem();
            }
        }
    }

    /**
     * Inflates the fiscal code item at the given index, or returns at once if it already exists.
     * Only ItalianFiscalCodeValidator is registered, with no separate empty check.
     */
    protected void initItalianFiscalCodeItem(LayoutInflater inflater, int position) {
        if (italianFiscalCode != null) {
            return;
        }
        View item = inflater.inflate(R.layout.Of, null);
        NCIdescriptionTxt = item.findViewById(R.id.zw);
        UIUtils.setVisible(NCIdescriptionTxt, true);
        final int fieldId = R.id.xw;
        final int fieldErrorId = R.id.yw;
        itemsContainer.addView(item, position);
        italianFiscalCode = (EditText) item.findViewById(fieldId);
        if (italianFiscalCodeTW == null) {
            italianFiscalCodeTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    getDataHolder().getRegistrationModel().setNationalCountryIdentifier(s.toString());
                    validatorMap.get(italianFiscalCode).clearError();
                }
            };
        }
        FieldValueValidator[] tinValidators = {
                new ItalianFiscalCodeValidator(errorProvider)
        };
        addEditTextField(italianFiscalCode, italianFiscalCodeTW);
        addEditTextFieldValidator(italianFiscalCode, fieldErrorId, tinValidators);
    }

    /**
     * Radio group check. getValue is always empty and ignored; the check passes when the group has
     * a checked button, because getCheckedRadioButtonId returns -1 when none is. The message
     * reuses errorProvider's empty-spinner error with an empty argument.
     */
    private void addMaintainTinItemValidator(final int fieldErrorId) {
        final TextView maintainTinRadioGroupError = (TextView) itemsContainer.findViewById(fieldErrorId);
        FieldValueContainer fieldValueContainer = new BaseFieldValueContainer<View>() {
            @Override
            public String getValue() {
                return "";
            }

            @Override
            public FieldValueValidator[] getValidators() {
                FieldValueValidator[] validators = {
                        new FieldValueValidator() {
                            @Override
                            public boolean validateValue(String value) {
                                return maintainTinRadioGroup.getCheckedRadioButtonId() != -1;
                            }

                            @Override
                            public String getErrorString() {
                                return errorProvider.getEmptySpinnerValueError("");
                            }
                        }
                };
                return validators;
            }

            @Override
            public void clearError() {
                maintainTinRadioGroupError.setVisibility(View.GONE);
            }

            @Override
            public void showError(String errorString) {
                maintainTinRadioGroupError.setText(errorString);
                maintainTinRadioGroupError.setVisibility(View.VISIBLE);
            }

            @Override
            public View getView() {
                return maintainTinRadioGroupError;
            }

            @Override
            public boolean validate() {
                // There is one validator, so validate runs it once: clear on pass, show its
                // message on failure.
                FieldValueValidator validator = getValidators()[0];
                boolean valid = validator.validateValue(getValue());
                if (valid) {
                    clearError();
                    return valid;
                }
                showError(validator.getErrorString());
                return valid;
            }
        };

        // Registered under maintainTinRadioGroup, which the group's checked listener uses to clear
        // the error.
        getDataHolder().addValidationListener(getSignUpStepNumber(), fieldValueContainer);
        validatorMap.put(maintainTinRadioGroup, fieldValueContainer);
    }

    /**
     * Same structure as the maintain-TIN validator, but it checks usaTinRadioGroup and is
     * registered under that group.
     */
    private void addUsaTinItemValidator(final int fieldErrorId) {
        final TextView usaTinRadioGroupError = (TextView) itemsContainer.findViewById(fieldErrorId);
        FieldValueContainer fieldValueContainer = new BaseFieldValueContainer<View>() {
            @Override
            public String getValue() {
                return "";
            }

            @Override
            public FieldValueValidator[] getValidators() {
                FieldValueValidator[] validators = {
                        new FieldValueValidator() {
                            @Override
                            public boolean validateValue(String value) {
                                return usaTinRadioGroup.getCheckedRadioButtonId() != -1;
                            }

                            @Override
                            public String getErrorString() {
                                return errorProvider.getEmptySpinnerValueError("");
                            }
                        }
                };
                return validators;
            }

            @Override
            public void clearError() {
                usaTinRadioGroupError.setVisibility(View.GONE);
            }

            @Override
            public void showError(String errorString) {
                usaTinRadioGroupError.setText(errorString);
                usaTinRadioGroupError.setVisibility(View.VISIBLE);
            }

            @Override
            public View getView() {
                return usaTinRadioGroupError;
            }

            @Override
            public boolean validate() {
                FieldValueValidator validator = getValidators()[0];
                boolean valid = validator.validateValue(getValue());
                if (valid) {
                    clearError();
                    return valid;
                }
                showError(validator.getErrorString());
                return valid;
            }
        };

        getDataHolder().addValidationListener(getSignUpStepNumber(), fieldValueContainer);
        validatorMap.put(usaTinRadioGroup, fieldValueContainer);
    }

    /**
     * Maintain-TIN yes/no question. maintainTinTitleContainer is captured here as the insertion
     * anchor for every TIN sub-item.
     */
    protected void initMaintainTinItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.Xf, null);
        final int maintainTinRadioGroupId = R.id.Tw;
        final int dontRenewTinId = R.id.Sw;
        final int renewTinId = R.id.Rw;
        final int errorIconId = R.id.Pw;
        maintainTinTitleContainer = item.findViewById(R.id.Vw);
        itemsContainer.addView(item);

        maintainTinRadioGroup = (RadioGroup) item.findViewById(maintainTinRadioGroupId);
        maintainTinYes = (RadioButton) item.findViewById(dontRenewTinId);
        maintainTinNo = (RadioButton) item.findViewById(renewTinId);
        RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // setHaveTin is true only for the button with dontRenewTinId, the one stored in
                // maintainTinYes. The handler then rebuilds the sub-items before sync.
                getDataHolder().getRegistrationModel().setHaveTin(checkedId == dontRenewTinId);
                onHaveTinChanged();
                getDataHolder().getRegistrationModel().sync();
                validatorMap.get(maintainTinRadioGroup).clearError();
            }
        };

        maintainTinRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
        addMaintainTinItemValidator(errorIconId);

        TextView learnMoreTextView = (TextView) item.findViewById(R.id.Ww);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The learn-more text opens the TIN information link from the localization
                // manager.
                openUrl(getApp().getLocalizationManager().getLinkTinLearnMore());
            }
        };
        learnMoreTextView.setText(Utils.fromHtml(getContext().getString(R.string.R50)));
        learnMoreTextView.setOnClickListener(clickListener);
    }

    /**
     * Shows the home TIN number field already present in the layout and wires it to
     * setHomeTinNumber. A null provideTinDetailsView is the only state that builds it. A number
     * the model still holds is restored into the field.
     */
    protected void initProvideTinItem() {
        if (provideTinDetailsView == null) {
            final int fieldId = R.id.Yx;
            final int fieldErrorId = R.id.Zx;
            provideTinDetailsView = (EditText) itemsContainer.findViewById(fieldId);
            if (provideTinViewTW == null) {
                provideTinViewTW = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getDataHolder().getRegistrationModel().setHomeTinNumber(s.toString());
                        validatorMap.get(provideTinDetailsView).clearError();
                    }
                };
            }
            FieldValueValidator[] tinValidators = {
                    new EmptyValueValidator(errorProvider, getContext().getString(R.string.c70)),
                    new ValueSizeValidator(errorProvider)
            };
            provideTinDetailsView.setVisibility(View.VISIBLE);
            addEditTextField(provideTinDetailsView, provideTinViewTW);
            addEditTextFieldValidator(provideTinDetailsView, fieldErrorId, tinValidators);
            final String tinNumber = getDataHolder().getRegistrationModel().getHomeTinNumber();
            if (!TextUtils.isEmpty(tinNumber)) {
                provideTinDetailsView.setText(tinNumber);
            }
        }
    }

    protected void terminateProvideTinItem() {
        terminateEditTextField(provideTinDetailsView, provideTinViewTW);
        provideTinDetailsView = null;
        provideTinViewTW = null;
    }

    /**
     * Inserts the TIN absence reason spinner at position through addSpinnerField's position
     * overload, or returns if it exists. A choice stores the reason, shows or hides the details
     * field, then syncs.
     */
    protected void initTradeTinAbsenceItem(LayoutInflater inflater, final int position) {
        if (tradeTinAbsenceSpinner != null) {
            return;
        }
        View item = inflater.inflate(R.layout.eg, null);
        final int fieldId = R.id.ux;
        final int fieldErrorId = R.id.sx;
        final int emptyFieldErrorId = R.string.L60;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum enumValue) {
                getDataHolder().getRegistrationModel().setHomeTinAbsenceReason((TradeTinAbsenceReasonEnum) enumValue);
                onHomeTinAbsenceReasonChanged();
                getDataHolder().getRegistrationModel().sync();
            }

            @Override
            public int getTitleId(BaseEnum enumValue) {
                return TradeTinAbsenceReasons.TRADE_TIN_ABSENSE_REASONS.get(enumValue);
            }
        };
        tradeTinAbsenceSpinner = addSpinnerField(item, fieldId, TradeTinAbsenceReasons.TRADE_TIN_ABSENSE_REASONS_LIST, position, callBack);
        addSpinnerFieldValidator(tradeTinAbsenceSpinner, fieldErrorId, emptyFieldErrorId);
    }

    /**
     * Removing the spinner also resets the reason in the model and removes the details field,
     * since the details field is driven by the reason.
     */
    protected void terminateTradeTinAbsenceItem() {
        terminateSpinnerField(tradeTinAbsenceSpinner);
        tradeTinAbsenceSpinner = null;
        getDataHolder().getRegistrationModel().resetHomeTinAbsenceReason();
        terminateHomeTinAbsenceReasonDetailsItem();
    }

    /**
     * The secondary TIN country spinner lists every country except the model's current country,
     * computed when the item is built.
     */
    protected void initSecondaryTinCountryItem(LayoutInflater inflater, int position) {
        if (secondaryTinCountrySpinner != null) {
            return;
        }
        View item = inflater.inflate(R.layout.zg, null);
        final int fieldId = R.id.uy;
        final int fieldErrorId = R.id.ty;
        final int emptyFieldErrorId = R.string.I60;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum enumValue) {
                getDataHolder().getRegistrationModel().setSecondaryTinCountry((MarketsCountryEnum) enumValue);
            }

            @Override
            public int getTitleId(BaseEnum enumValue) {
                return Countries.COUNTRIES.get(enumValue).getTitleId();
            }
        };
        secondaryTinCountrySpinner = addSpinnerField(item, fieldId,
                Countries.excludeCountryList(getDataHolder().getRegistrationModel().getCountry()), position, callBack);
        addSpinnerFieldValidator(secondaryTinCountrySpinner, fieldErrorId, emptyFieldErrorId);
    }

    protected void terminateSecondaryTinCountryItem() {
        terminateSpinnerField(secondaryTinCountrySpinner);
        secondaryTinCountrySpinner = null;
    }

    /**
     * Inflated and inserted at position instead of found in the layout like the primary TIN field;
     * the early return keeps a single copy. A number still held by the model is restored.
     */
    protected void initProvideSecondaryTinItem(LayoutInflater inflater, int position) {
        if (provideSecondaryTinView != null) {
            return;
        }
        View item = inflater.inflate(R.layout.ng, null);
        final int fieldId = R.id.Xx;
        final int fieldErrorId = R.id.Wx;
        itemsContainer.addView(item, position);
        provideSecondaryTinView = (EditText) item.findViewById(fieldId);
        if (provideSecondaryTinViewTW == null) {
            provideSecondaryTinViewTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    getDataHolder().getRegistrationModel().setSecondaryTinNumber(s.toString());
                    validatorMap.get(provideSecondaryTinView).clearError();
                }
            };
        }
        FieldValueValidator[] tinValidators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.b70)),
                new ValueSizeValidator(errorProvider)
        };
        addEditTextField(provideSecondaryTinView, provideSecondaryTinViewTW);
        addEditTextFieldValidator(provideSecondaryTinView, fieldErrorId, tinValidators);
        final String tinNumber = getDataHolder().getRegistrationModel().getSecondaryTinNumber();
        if (!TextUtils.isEmpty(tinNumber)) {
            provideSecondaryTinView.setText(tinNumber);
        }
    }

    /**
     * Detaches and nulls the secondary number field and its watcher; the model's secondary number
     * is not cleared here.
     */
    protected void terminateProvideSecondaryTinItem() {
        terminateEditTextField(provideSecondaryTinView, provideSecondaryTinViewTW);
        provideSecondaryTinView = null;
        provideSecondaryTinViewTW = null;

    }

    /**
     * Shows the absence details field already in the layout, guarded by homeTinAbsenceDetailsView.
     * Validation lists the empty check before ValueSizeValidator. Saved details are restored.
     */
    protected void initHomeTinAbsenceReasonDetailsItem() {
        if (homeTinAbsenceDetailsView != null) {
            return;
        }
        final int fieldId = R.id.qx;
        final int fieldErrorId = R.id.rx;
        homeTinAbsenceDetailsView = (EditText) itemsContainer.findViewById(fieldId);
        if (homeTinAbsenceDetailsDetailsTW == null) {
            homeTinAbsenceDetailsDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    getDataHolder().getRegistrationModel().setHomeTinAbsenceReasonDetails(s.toString());
                    // Unlike the other watchers, this one checks for a missing container, so an
                    // edit with no registered validator does not fail.
                    FieldValueContainer valueContainer = validatorMap.get(homeTinAbsenceDetailsView);
                    if (valueContainer != null) {
                        valueContainer.clearError();
                    }
                }
            };
        }
        FieldValueValidator[] tinValidators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.L60)),
                new ValueSizeValidator(errorProvider)
        };
        homeTinAbsenceDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(homeTinAbsenceDetailsView, homeTinAbsenceDetailsDetailsTW);
        addEditTextFieldValidator(homeTinAbsenceDetailsView, fieldErrorId, tinValidators);
        final String tinNumber = getDataHolder().getRegistrationModel().getHomeTinAbsenceReasonDetails();
        if (!TextUtils.isEmpty(tinNumber)) {
            homeTinAbsenceDetailsView.setText(tinNumber);
        }
    }

    protected void terminateHomeTinAbsenceReasonDetailsItem() {
        terminateEditTextField(homeTinAbsenceDetailsView, homeTinAbsenceDetailsDetailsTW);
        homeTinAbsenceDetailsView = null;
        homeTinAbsenceDetailsDetailsTW = null;
    }

    /**
     * The checkbox already exists in the layout; this attaches the listener and makes it visible.
     * The null guard keeps the listener from being set twice.
     */
    protected void initHaveMoreThanOneTINItem() {
        if (haveMoreThanOneTINCheckBox != null) {
            return;
        }
        final int checkBoxId = R.id.mw;
        haveMoreThanOneTINCheckBox = (CheckBox) itemsContainer.findViewById(checkBoxId);
        haveMoreThanOneTINCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the choice, adds or removes the secondary TIN items, then syncs, in the
                // same order as the other conditional handlers.
                getDataHolder().getRegistrationModel().setHaveSecondaryTin(isChecked);
                onHaveMoreThanOneTINChanged();
                getDataHolder().getRegistrationModel().sync();
            }
        });
        haveMoreThanOneTINCheckBox.setVisibility(View.VISIBLE);

    }

    protected void terminateHaveMoreThanOneTINItem() {
        terminateCheckBoxField(haveMoreThanOneTINCheckBox, haveMoreThanOneTINContainer);
        haveMoreThanOneTINCheckBox = null;
        haveMoreThanOneTINContainer = null;
    }

    protected void onHaveMoreThanOneTINChanged() {
        onHaveMoreThanOneTINChanged(false);
    }

    /**
     * Adds or removes the secondary TIN country and number when the model reports a visibility
     * change, or always when onInit is true.
     */
    protected void onHaveMoreThanOneTINChanged(boolean onInit) {
        final RegistrationModel rm = getDataHolder().getRegistrationModel();
        if (rm.provideSecondaryTinVisibilityChanged() || onInit) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (rm.isProvideSecondaryTinVisible()) {
                // Both items go just after the maintain-TIN title: if the title is at 6, the
                // country spinner goes to 7 and the number field to 8, keeping the country above
                // the number.
                final int tinCountryPosition = getViewParentPosition(maintainTinTitleContainer) + 1;
                final int tinAbsencePosition = tinCountryPosition + 1;
                initSecondaryTinCountryItem(inflater, tinCountryPosition);
                initProvideSecondaryTinItem(inflater, tinAbsencePosition);
            } else {
                // Removed in the reverse order of insertion.
                terminateProvideSecondaryTinItem();
                terminateSecondaryTinCountryItem();
            }
        }
    }

    protected void onHomeTinAbsenceReasonChanged() {
        onHomeTinAbsenceReasonChanged(false);
    }

    /**
     * Shows or removes the absence details field when the model reports a visibility change, or
     * always when onInit is true.
     */
    protected void onHomeTinAbsenceReasonChanged(boolean onInit) {
        final RegistrationModel rm = getDataHolder().getRegistrationModel();
        if (rm.homeTinAbsenceReasonDetailsVisibilityChanged() || onInit) {
            if (rm.isHomeTinAbsenceReasonDetailsVisible()) {
                initHomeTinAbsenceReasonDetailsItem();
            } else {
                terminateHomeTinAbsenceReasonDetailsItem();
            }
        }
    }

    /**
     * Detaches the fiscal code field, hides its description if one was built, and nulls the field
     * and watcher so initItalianFiscalCodeItem can build a fresh item.
     */
    protected void terminateItalianFiscalCode() {
        terminateEditTextField(italianFiscalCode, italianFiscalCodeTW);
        if (NCIdescriptionTxt != null) {
            UIUtils.setVisible(NCIdescriptionTxt, false);
        }
        italianFiscalCode = null;
        italianFiscalCodeTW = null;
    }

    /**
     * Optional promo code. The watcher sends the model only codes within the length bounds, and
     * the validator reports codes outside them.
     */
    protected void initPromoCodeItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.mg, null);
        final int fieldId = R.id.Vx;
        final int fieldErrorId = R.id.Ux;
        itemsContainer.addView(item);
        promoCodeView = (EditText) item.findViewById(fieldId);
        final SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String promoCode = s.toString();
                // Out-of-range text clears the applied code instead of keeping a previous one. "A"
                // applies an empty string, "AB" applies "AB", and 21 characters apply an empty
                // string.
                if (promoCode.length() < MIN_PROMO_CODE_LENGTH || promoCode.length() > MAX_PROMO_CODE_LENGTH) {
                    getDataHolder().getRegistrationModel().applyPromotionCode("");
                } else {
                    getDataHolder().getRegistrationModel().applyPromotionCode(s.toString());
                }

                validatorMap.get(promoCodeView).clearError();
            }
        };
        FieldValueValidator[] validators = {
                new PromoCodeValueSizeValidator(errorProvider, MIN_PROMO_CODE_LENGTH, MAX_PROMO_CODE_LENGTH)
        };
        addEditTextField(promoCodeView, simpleTextWatcher);
        addEditTextFieldValidator(promoCodeView, fieldErrorId, validators);
    }

    /**
     * Puts the model's marketing choice on the checkbox. If the transfer object's flag was never
     * set, the checkbox state is written back explicitly, because setChecked calls the change
     * listener only when the checked state actually changes.
     */
    protected void updateMessagesAndUpdatesCheckBox() {
        final RegistrationModel rm = getDataHolder().getRegistrationModel();
        messagesAndUpdatesCheckBox.setChecked(rm.isMarketingAllowed());
        if (!rm.getMarketsSignUpTO().getMarketingAllowed().isInited()) {
            rm.setMarketingAllowed(messagesAndUpdatesCheckBox.isChecked());
        }
    }

    /**
     * Marital status spinner; titles come from MaritalStatus and the choice is stored with no
     * effect on other fields.
     */
    protected void initMaritalStatusItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.Yf, null);
        final int fieldId = R.id.Yw;
        final int fieldErrorId = R.id.Xw;
        final int emptyFieldErrorId = R.string.q50;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum enumValue) {
                getDataHolder().getRegistrationModel().setMaritalStatus((MarketsMaritalStatusEnum) enumValue);
            }

            @Override
            public int getTitleId(BaseEnum enumValue) {
                return MaritalStatus.MARITAL_STATUS.get(enumValue);
            }
        };
        maritalStatusSpinner = addSpinnerField(item, fieldId, MaritalStatus.MARITAL_STATUS_LIST, callBack);
        addSpinnerFieldValidator(maritalStatusSpinner, fieldErrorId, emptyFieldErrorId);
    }

    /**
     * Politically exposed person yes/no group. A change stores the flag, shows or hides the
     * details field, syncs and hides the error; learn-more opens the link from the localization
     * manager.
     */
    protected void initPoliticallyExposedPersonItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.lg, null);
        final int radioGroupId = R.id.Rx;
        final int politicallyExposedYesId = R.id.Qx;
        final int politicallyExposedNoId = R.id.Px;
        final int errorIconId = R.id.Ox;
        itemsContainer.addView(item);

        politicallyExposedRadioGroup = (RadioGroup) item.findViewById(radioGroupId);
        politicallyExposedYes = (RadioButton) item.findViewById(politicallyExposedYesId);
        politicallyExposedNo = (RadioButton) item.findViewById(politicallyExposedNoId);
        final TextView infoText = (TextView) item.findViewById(R.id.Sx);
        infoText.setText(R.string.M60);
        RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the yes id stores true; any other checked id stores false.
                getDataHolder().getRegistrationModel().setPoliticallyExposedPersonFlag(checkedId == politicallyExposedYesId);
                onPoliticallyExposedPersonChanged();
                getDataHolder().getRegistrationModel().sync();
                validatorMap.get(politicallyExposedRadioGroup).clearError();
            }
        };

        politicallyExposedRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
        addPoliticallyExposedItemValidator(errorIconId);

        TextView learnMoreTextView = (TextView) item.findViewById(R.id.Tx);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(getApp().getLocalizationManager().getLinkPEP());
            }
        };
        learnMoreTextView.setText(Utils.fromHtml(getContext().getString(R.string.R50)));
        learnMoreTextView.setOnClickListener(clickListener);
    }

    /**
     * Same radio-group check as the TIN validators, applied to politicallyExposedRadioGroup and
     * registered under it.
     */
    private void addPoliticallyExposedItemValidator(final int fieldErrorId) {
        final TextView politicallyExposedRadioGroupError = (TextView) itemsContainer.findViewById(fieldErrorId);
        FieldValueContainer fieldValueContainer = new BaseFieldValueContainer<View>() {
            @Override
            public String getValue() {
                return "";
            }

            @Override
            public FieldValueValidator[] getValidators() {
                FieldValueValidator[] validators = {
                        new FieldValueValidator() {
                            @Override
                            public boolean validateValue(String value) {
                                return politicallyExposedRadioGroup.getCheckedRadioButtonId() != -1;
                            }

                            @Override
                            public String getErrorString() {
                                return errorProvider.getEmptySpinnerValueError("");
                            }
                        }
                };
                return validators;
            }

            @Override
            public void clearError() {
                politicallyExposedRadioGroupError.setVisibility(View.GONE);
            }

            @Override
            public void showError(String errorString) {
                politicallyExposedRadioGroupError.setText(errorString);
                politicallyExposedRadioGroupError.setVisibility(View.VISIBLE);
            }

            @Override
            public View getView() {
                return politicallyExposedRadioGroupError;
            }

            @Override
            public boolean validate() {
                FieldValueValidator validator = getValidators()[0];
                boolean valid = validator.validateValue(getValue());
                if (valid) {
                    clearError();
                    return valid;
                }
                showError(validator.getErrorString());
                return valid;
            }
        };

        getDataHolder().addValidationListener(getSignUpStepNumber(), fieldValueContainer);
        validatorMap.put(politicallyExposedRadioGroup, fieldValueContainer);
    }

    protected void onPoliticallyExposedPersonChanged() {
        onPoliticallyExposedPersonChanged(false);
    }

    /**
     * Shows or removes the details field when the model reports a change, or always when onInit is
     * true.
     */
    protected void onPoliticallyExposedPersonChanged(boolean onInit) {
        final RegistrationModel rm = getDataHolder().getRegistrationModel();
        if (rm.providePoliticallyExposedPersonDetailsChanged() || onInit) {
            if (rm.isProvidePoliticallyExposedPersonDetailsVisible()) {
                initPoliticallyExposedDetails();
            } else {
                terminatePoliticallyExposedDetails();
            }
        }
    }

    /**
     * Shows the details field already in the layout, guarded by politicallyExposedDetailsView, and
     * restores saved details from the model.
     */
    protected void initPoliticallyExposedDetails() {
        if (politicallyExposedDetailsView != null) {
            return;
        }
        final int fieldId = R.id.Mx;
        final int fieldErrorId = R.id.Nx;
        politicallyExposedDetailsView = (EditText) itemsContainer.findViewById(fieldId);
        if (politicallyExposedDetailsTW == null) {
            politicallyExposedDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    getDataHolder().getRegistrationModel().setPoliticallyExposedPersonDetails(s.toString());
                    validatorMap.get(politicallyExposedDetailsView).clearError();
                }
            };
        }
        // Details must pass the empty check and ValueSizeValidator with explicit bounds of 2 and
        // 1000.
        FieldValueValidator[] tinValidators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.b50)),
                new ValueSizeValidator(errorProvider, 2, 1000)
        };
        politicallyExposedDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(politicallyExposedDetailsView, politicallyExposedDetailsTW);
        addEditTextFieldValidator(politicallyExposedDetailsView, fieldErrorId, tinValidators);
        final String details = getDataHolder().getRegistrationModel().getPoliticallyExposedPersonDetails();
        if (!TextUtils.isEmpty(details)) {
            politicallyExposedDetailsView.setText(details);
        }

        // While the details field is touched, the parent is asked not to intercept touch events,
        // so the field's own scrolling is not taken over by an enclosing scroll view; the request
        // is released on ACTION_UP. Returning false leaves normal text handling to the field.
        politicallyExposedDetailsView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.Mx) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Detaches and nulls the details field and watcher; the model's details text is kept for when
     * the field returns.
     */
    protected void terminatePoliticallyExposedDetails() {
        terminateEditTextField(politicallyExposedDetailsView, politicallyExposedDetailsTW);
        politicallyExposedDetailsView = null;
        politicallyExposedDetailsTW = null;
    }
}
